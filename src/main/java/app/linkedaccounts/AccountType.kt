package app.linkedaccounts

/** The line's billing kind; the value is what preferences keep under pref_account_type_key (3 when unset). */
enum class AccountType(val value: Int) {
    PREPAID(1), POSTPAID(2), UNKOWN(3);

    companion object utils {
        fun fromValue(value: Int): AccountType = entries.find { it.value == value } ?: UNKOWN
    }
}
