package rechargehistoryinjector

/**
 * Injector of RechargeHistoryFragment: the fragment component implements it, and Hilt_RechargeHistoryFragment casts its
 * generatedComponent() to it on attach.
 */
interface RechargeHistoryEntryPoint
