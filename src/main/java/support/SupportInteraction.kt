package support

/**
 * Why the help sheet was opened (`kind`: 20 when a deep link opens it) and the sheet itself, which
 * the contact buttons start their email or dial intent from.
 */
class SupportInteraction(val kind: Int, val host: Any)
