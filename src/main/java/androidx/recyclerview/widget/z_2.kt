package androidx.recyclerview.widget

typealias z_2 = SnapHelper
