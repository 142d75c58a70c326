package app.compat

/** The CompatHelper kind that isSubtypeInstance() reports. */
open class ExtendedCompatHelper(type: Int) : CompatHelper(type)
