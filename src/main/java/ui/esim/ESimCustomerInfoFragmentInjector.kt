package ui.esim

/**
 * Injector of ESimCustomerInfoFragment: the fragment component implements it, and Hilt_ESimCustomerInfoFragment casts its
 * generatedComponent() to it on attach.
 */
interface ESimCustomerInfoFragmentInjector
