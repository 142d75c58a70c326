package analytics.deprecation

/** An event that settings keep but with some of its parameters deprecated. */
class DeprecatedEventInfo(var eventName: String, var deprecateParams: List<String>)
