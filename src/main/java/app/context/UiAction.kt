package app.context

/** An action that a view hands on to its screen. */
interface UiAction {
    /** Actions of the attachment list view. */
    sealed interface AddAttachment : UiAction {
        /** Its add button was tapped. */
        object Click : AddAttachment
    }
}
