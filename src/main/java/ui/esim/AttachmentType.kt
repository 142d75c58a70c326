package ui.esim

/**
 * Which picture of the customer's document the eSIM customer info screen asks for: the two sides
 * of an ID card, the page of a passport, or the customer's own photo. The screen keeps the type
 * while the picker is open and hands the picked path to the document view that asked.
 */
enum class AttachmentType {
    FRONT,
    BACK,
    FRONT_ID,
    BACK_ID,
    FRONT_PASSPORT,
    PHOTO,
}
