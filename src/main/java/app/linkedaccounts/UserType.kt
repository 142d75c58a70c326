package app.linkedaccounts

/** Who uses the app; the code is what preferences keep under pref_user_type_key (3 when unset). */
enum class UserType(val type: Int) {
    SUBSCRIBER(1), GUEST(2), UNKOWN(3);

    val code: Int get() = type

    companion object {
        val allTypes = entries

        fun fromValue(code: Int): UserType? = entries.firstOrNull { it.type == code }

        fun fromInt(code: Int): UserType? = fromValue(code)

        fun fromCode(code: Int): UserType? = fromValue(code)

        fun getByCode(code: Int): UserType? = fromValue(code)
    }
}
