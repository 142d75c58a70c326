package app.listeners3

/** What the dashboard tiles report: a tap on the balance, loyalty, internet or voice tile. */
interface DashboardInteraction {
    fun onBalanceDetailsClicked()
    fun onLoyaltyPointsHistoryClicked()
    fun onBuyInternetClicked()
    fun onBuyVoiceClicked()
}
