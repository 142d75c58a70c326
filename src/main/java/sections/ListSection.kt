package sections

/**
 * The pending result of a remote-configuration fetch, as the config helpers name its type.
 */
interface ListSection
