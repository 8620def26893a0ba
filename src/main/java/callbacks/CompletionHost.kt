package callbacks

/**
 * A screen that continues its start once the ads service has initialised (BaseActivity calls it).
 */
interface CompletionHost {
    /**
     * BaseActivity skips this call when the screen is already finishing.
     */
    fun onComplete()
}
