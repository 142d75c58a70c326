package app.invite

import androidx.fragment.app.Fragment
import listeners.ShareSocialMediaListener

/**
 * The share row's listener on the invite page: the share button reaches the page through it.
 */
class InviteShareListener(val fragment: Fragment) : ShareSocialMediaListener
