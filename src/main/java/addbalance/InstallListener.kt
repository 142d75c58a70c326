package addbalance

/**
 * Told the voucher number the user entered on the scratch-card sheet, to redeem it.
 */
interface InstallListener {
    fun redeemVoucher(voucherNumber: String)
}
