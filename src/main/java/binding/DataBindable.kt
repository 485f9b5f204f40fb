package binding

import data.DataReceiver

/** A view bound from its snippet data. */
interface DataBindable<T> : DataReceiver<T>
