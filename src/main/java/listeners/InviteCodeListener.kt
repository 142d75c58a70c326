package listeners

/** The invitation code view's listener; the copy action finds the screen through it. */
interface InviteCodeListener
