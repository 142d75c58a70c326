package app.linkedaccounts

/**
 * How an announcement's media shows (a media's idEvType is one of these codes).
 */
enum class EvType(val code: Int) {
    Dialog(1),
    Image(2),
    DontShow(3),
    WaveDialog(4)
}
