package listeners

/** Told when the user closes a success dialog. */
interface PropertyRef {
    fun onClose()
}
