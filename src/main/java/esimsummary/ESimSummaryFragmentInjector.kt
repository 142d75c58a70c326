package esimsummary

/**
 * Injector of ESimSummaryFragment: the fragment component implements it, and Hilt_ESimSummaryFragment casts its
 * generatedComponent() to it on attach.
 */
interface ESimSummaryFragmentInjector
