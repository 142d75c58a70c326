package vasoffersinjection

/**
 * Injector of ActiveNorroLorFragment: the fragment component implements it, and Hilt_ActiveNorroLorFragment casts its
 * generatedComponent() to it on attach.
 */
interface ActiveNorroLorFragment_GeneratedInjector
