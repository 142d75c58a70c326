package internationalcalls

/**
 * Injector of InternationalCallsDetailsFragment: the fragment component implements it, and Hilt_InternationalCallsDetailsFragment casts its
 * generatedComponent() to it on attach.
 */
interface InternationalCallsDetailsFragmentInjector
