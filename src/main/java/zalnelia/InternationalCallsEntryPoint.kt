package zalnelia

/**
 * Injector of InternationalCallsFragment: the fragment component implements it, and Hilt_InternationalCallsFragment casts its
 * generatedComponent() to it on attach.
 */
interface InternationalCallsEntryPoint
