package androidx.lifecycle

typealias w_2<T> = MutableLiveData<T>
