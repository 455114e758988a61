package unnamed

/**
 * What a web page asks of the screen that shows it: close (android.close/goBack), close with the
 * page's arguments (goBack(args)), and back (backPager).
 */
interface JsCallback {
    /**
     * The only member an implementer must supply; the others fall back to it.
     */
    fun onClose()

    /**
     * By default the page's arguments are dropped.
     */
    fun onClose(vararg args: String) {
        onClose()
    }

    fun onBackPager() {
        onClose()
    }

    /**
     * Does nothing unless overridden.
     */
    fun onCancel() {}
}
