package purchaseinjector

/**
 * Injector of PurchaseFragment: the fragment component implements it, and Hilt_PurchaseFragment casts its
 * generatedComponent() to it on attach.
 */
interface ClickListenerFactory
