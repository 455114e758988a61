package unnamed

/**
 * Mainland China mobile numbers: 11 digits, starting 13 to 19.
 */
object PhoneValidator {

    /**
     * Example: "13000000000" matches; "12000000000" and a 10-digit number do not.
     */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    fun isValid(phone: String): Boolean = MOBILE.matches(phone)
}
