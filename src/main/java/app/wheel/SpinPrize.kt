package app.wheel

/** A slot of the spin-and-win wheel: a prize, or a losing slot (id "fail"); the wheel draws its emoji and name. */
class SpinPrize {
    var id: String? = null
    var emoji: String? = null
    var name: String? = null

    override fun toString() = "$emoji $name"
}
