package errors

/**
 * How server error codes are grouped: each map goes from a code to its subcodes (null: all of
 * them), with the message shown for each group.
 */
class ErrorClassification(
    val notAuthorizedErrors: Map<Int, Set<Int>?>?,
    val otherErrors: Map<Int, Set<Int>?>?,
    val transientErrors: Map<Int, Set<Int>?>?,
    val otherRecoveryMessage: String?,
    val transientRecoveryMessage: String?,
    val loginRecoverableRecoveryMessage: String?
) {
    companion object {
        /** Built on first use by CompatHelper.getErrorClassification(). */
        @JvmStatic
        var defaultClassification: ErrorClassification? = null
    }
}
