package unnamed

/**
 * The user's answer to the agreement dialogs.
 */
interface DialogSubmitListener {
    /**
     * Called when the user accepts the agreement.
     */
    fun onAgree()

    fun onReject()
}
