package offerhistoryinjection

/**
 * Injector of IxmeRixFragment: the fragment component implements it, and Hilt_IxmeRixFragment casts its
 * generatedComponent() to it on attach.
 */
interface IxmeRixFragment_GeneratedInjector
