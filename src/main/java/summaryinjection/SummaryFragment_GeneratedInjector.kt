package summaryinjection

/**
 * Injector of SummaryFragment: the fragment component implements it, and Hilt_SummaryFragment casts its
 * generatedComponent() to it on attach.
 */
interface SummaryFragment_GeneratedInjector
