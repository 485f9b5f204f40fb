package n1

typealias BasePagerAdapter = androidx.viewpager.widget.PagerAdapter
