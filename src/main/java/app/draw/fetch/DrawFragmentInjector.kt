package app.draw.fetch

/**
 * Injector of DrawFragment: the fragment component implements it, and Hilt_DrawFragment casts its
 * generatedComponent() to it on attach.
 */
interface DrawFragmentInjector
