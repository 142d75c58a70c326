package dispatch

import listeners.InviteCodeListener

/** The invitation code view's listener for the invite screen [owner]. */
class InviteCodeHandler(@JvmField val owner: Any?) : InviteCodeListener
