package app.dialogs

import app.util2.AppUtils
import com.gardelia.korek.dialogs.ConfirmationDialog

/**
 * A confirmation dialog with [body] under [title]; [positiveButtonIcon] is shown as the dialog's
 * picture, and the cancel button only when [showNegativeButton] is set.
 */
fun createConfirmationDialog(
    title: String?,
    body: String,
    positiveButtonText: String,
    positiveButtonIcon: Int? = null,
    isCancelable: Boolean = true,
    showNegativeButton: Boolean = true,
    negativeButtonText: String? = null,
): ConfirmationDialog = AppUtils.createConfirmationDialog(
    title = title, description = body, image = positiveButtonIcon, okBtn = positiveButtonText,
    cancelBtn = negativeButtonText.takeIf { showNegativeButton }, dismissable = isCancelable
)
