package app.linkedaccounts

/**
 * Who uses the app; the code is what preferences keep under pref_user_type_key (3 when unset):
 * skip login and a skipped profile page store 1 (guest), a verified sign-up code 2.
 */
enum class UserType(val type: Int) {
    SUBSCRIBER(2), GUEST(1), UNKOWN(3);

    val code: Int get() = type

    companion object {
        val allTypes = entries

        fun fromValue(code: Int): UserType? = entries.firstOrNull { it.type == code }

        fun fromInt(code: Int): UserType? = fromValue(code)

        fun fromCode(code: Int): UserType? = fromValue(code)

        fun getByCode(code: Int): UserType? = fromValue(code)
    }
}
