package data

/**
 * A general receiver of data.
 */
interface DataReceiver<T> {
    /**
     * Called with each new value for the receiver to show.
     */
    fun setData(data: T?)
}
