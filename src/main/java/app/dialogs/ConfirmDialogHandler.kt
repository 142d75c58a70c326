package app.dialogs

/**
 * Buttons of a confirmation dialog that a screen shows: the same handler as MultiTypeHandler,
 * built as (dialog, kind, screen). Kind 9 is the block question of the profile controls:
 * confirming blocks the typed number.
 */
typealias ConfirmDialogHandler = app.core.MultiTypeHandler
