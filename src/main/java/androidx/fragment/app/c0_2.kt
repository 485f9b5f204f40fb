package androidx.fragment.app

typealias c0_2 = FragmentPagerAdapter
