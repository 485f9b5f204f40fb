package androidx.lifecycle

typealias u_2<T> = LiveData<T>
