package entertainmentpage

/**
 * Injector of EntertainmentFragment: the fragment component implements it, and Hilt_EntertainmentFragment casts its
 * generatedComponent() to it on attach.
 */
interface EntertainmentFragmentInjector
