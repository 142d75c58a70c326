package app.main.actions

/**
 * Hides the loader, then runs the action with the stored flag.
 */
class LoaderAction(
    private val showLoader: (Boolean) -> Unit,
    private val action: (Boolean) -> Unit,
    private val value: Boolean,
) : (Any?) -> Unit {
    override fun invoke(input: Any?) {
        // The loader is hidden before the action runs; input is ignored.
        showLoader(false)
        action(value)
    }
}
