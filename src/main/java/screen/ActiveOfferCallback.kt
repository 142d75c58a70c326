package screen

/**
 * The page behind the dashboard card: taps on its balance, total balance, units and loyalty
 * views, and the top-up and recharge screens they lead to.
 */
interface ActiveOfferCallback {
    fun onTotalBalanceClicked()
    fun onBalanceClicked()
    fun onGoUnitsClicked()
    fun onLoyaltyCardClicked()
    fun openTopUpScreen()
    fun openRechargeScreen()
}
