// Stand-in for the library's internal persisted-installation entry that the project's copied
// installation-file code writes and reads. Note the constructor takes expires before tokenCreation.
package persistence

class PersistedEntry(
    val fid: String?,
    val status: Int,
    val authToken: String?,
    val refreshToken: String?,
    expires: Long?,
    tokenCreation: Long?,
    val fisError: String?
) {
    val expiresInSecs: Long = expires ?: 0L
    val tokenCreationEpochInSecs: Long = tokenCreation ?: 0L
}
