package voucherinjectors

/**
 * Injector of RedeemVoucherFragment: the fragment component implements it, and Hilt_RedeemVoucherFragment casts its
 * generatedComponent() to it on attach.
 */
interface RedeemVoucherFragment_GeneratedInjector
