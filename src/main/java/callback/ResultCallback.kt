package callback

/**
 * Hands a save result to the wrapped callback.
 */
class ResultCallback(private val onResult: (Boolean) -> Unit) {
    fun onResult(success: Boolean) {
        onResult.invoke(success)
    }
}
