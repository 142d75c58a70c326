// Stand-in for the snackbar's dismiss hook that a swipe-dismissed view reports to.
package visibility

interface VisibilityListener {
    fun onVisibilityChanged(event: Int)
}
