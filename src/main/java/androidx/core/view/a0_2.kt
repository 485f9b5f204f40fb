package androidx.core.view

typealias a0_2 = ViewPropertyAnimatorCompat
