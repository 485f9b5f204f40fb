package kotlinx.coroutines.channels

typealias d_2<E> = Channel<E>
