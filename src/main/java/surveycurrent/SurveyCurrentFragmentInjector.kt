package surveycurrent

/**
 * Injector of SurveyCurrentFragment: the fragment component implements it, and Hilt_SurveyCurrentFragment casts its
 * generatedComponent() to it on attach.
 */
interface SurveyCurrentFragmentInjector
