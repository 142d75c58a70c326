package app.bridge

/** A result handed on with the kind of source it came from (0 an open connection, 1 a cache entry). */
class CachedResult(val kind: Int, val value: Any)
