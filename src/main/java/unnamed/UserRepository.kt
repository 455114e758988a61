package unnamed

/**
 * Account deletion (Users/cancelAccount) of the current uid.
 */
class UserRepository : HttpRequest() {

    /** The callback hears of success only: its caller takes any value as "deleted". */
    fun clearUser(callback: ResultCallback<Any>) {
        // form() adds the stored uid, so the current user's account is the one deleted.
        send(api(AccountBindingApi::class.java).cancelAccount(header, form()), resultOf(callback, false))
    }
}
