package listeners

import com.gardelia.korek.apis.models.accounts.Account

/**
 * What the switch-account sheet reports: [action] is one of the ACTION_ constants, with the
 * account it concerns where there is one. [primary] is the sheet and [secondary] the screen that
 * opened it.
 */
interface ClickListener {
    val primary: Any?
    val secondary: Any?

    fun onClick(action: Int, account: Account? = null)

    companion object {
        const val ACTION_ADD = 0
        const val ACTION_CREATE = 1
        const val ACTION_GO_TO_ACCOUNT = 2
        const val ACTION_DELETE = 3
    }
}
