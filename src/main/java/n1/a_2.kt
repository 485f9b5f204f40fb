package n1

typealias a_2 = androidx.viewpager.widget.PagerAdapter
