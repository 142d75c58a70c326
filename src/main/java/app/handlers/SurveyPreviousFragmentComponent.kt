package app.handlers

/**
 * Injector of SurveyPreviousFragment: the fragment component implements it, and Hilt_SurveyPreviousFragment casts its
 * generatedComponent() to it on attach.
 */
interface SurveyPreviousFragmentComponent
