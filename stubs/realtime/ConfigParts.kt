// Stand-ins for the library's internal real-time config parts that the project's copied code hands
// to a StreamConnection.
package realtime

class ConfigFetcher

class CachedConfigs

class MetadataStore
