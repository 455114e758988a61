package unnamed

/**
 * Plays the ad a page asks for (android.playAd).
 */
interface AdCallback {
    /**
     * Receives the page's argument as a string.
     */
    fun playAd(data: String)
}
