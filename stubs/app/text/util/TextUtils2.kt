// Stand-in for the crypto library's internal string helper that the project's copied keyset reader
// calls to build its error messages.
package app.text.util

object TextUtils2 {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }
}
