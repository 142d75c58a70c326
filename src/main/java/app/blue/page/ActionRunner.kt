/*
 * Wraps an action as a no-argument function.
 */
package app.blue.page

class ActionRunner(
    val action: Function0<Unit>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        // Every kind, including values other than 0, 1 and 2, runs the action exactly once.
        when (kind) {
            0 -> {
                action.invoke()
                return
            }
            1 -> {
                action.invoke()
                return
            }
            2 -> {
                action.invoke()
                return
            }
        }
        action.invoke()
    }
}
