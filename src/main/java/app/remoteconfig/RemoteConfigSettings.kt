package app.remoteconfig

/** Settings of a remote-config fetch, both in seconds. */
class RemoteConfigSettings {
    var fetchTimeoutInSeconds = 60L
    var minimumFetchIntervalInSeconds = 43200L
}
