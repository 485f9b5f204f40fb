package data

/** A snippet view that is bound from its snippet data. */
interface SnippetDataReceiver<T> : DataReceiver<T>
