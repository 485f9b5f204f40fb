package j0

typealias b_2<F, S> = androidx.core.util.Pair<F, S>
