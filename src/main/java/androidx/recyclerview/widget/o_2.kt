package androidx.recyclerview.widget

typealias o_2 = LinearLayoutManager
