package androidx.recyclerview.widget

typealias d_2 = DefaultItemAnimator
