package settingsrequest

/**
 * What the crash-report settings call sends: the app's ids and versions as headers, the build,
 * display version, source and instance id as query parameters.
 */
class AppSettingsRequest(
    val googleAppId: String?,
    val deviceModel: String?,
    val osBuildVersion: String?,
    val osDisplayVersion: String?,
    val installIdProvider: Any?,
    val instanceId: String?,
    val displayVersion: String?,
    val buildVersion: String?,
    val source: Int,
)
