package app.linkedaccounts

/**
 * What an announcement's media does when tapped (a media's idAcType is one of these codes).
 */
enum class AcType(val code: Int) {
    DataOffer(1),
    TopUp(2),
    Buy(3),
    Gift(4),
    WaveConnection(5)
}
