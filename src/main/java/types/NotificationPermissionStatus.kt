package types

/** What the user answered to the notification permission prompt, as kept in the preferences. */
enum class NotificationPermissionStatus(val value: Int) {
    UNKNOWN(0),
    GRANTED(1),
    DENIED(2),
}
