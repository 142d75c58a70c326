package pincode

/** Told when a pin field is filled in; returns whether the code was taken for checking. */
interface PinCodeListener {
    fun onPinCodeEntered(code: String): Boolean
}
