package app.ui.common

/**
 * Single callback invoked to signal completion to its implementer.
 */
interface FinishListener {
    fun onFinished()
}
