/*
 * Works out a view's target size, optionally minus padding, and suspends until a pre-draw pass can
 * measure the view if it cannot be measured yet. measureView resolves each axis through
 * dimensionFor and returns null if either axis is unknown. resolveSize uses that result at once
 * when it is available. Otherwise it registers an OnPreDrawListener that retries on every frame,
 * resumes with the first size found and removes itself, and it also removes the listener on
 * cancellation.
 */
package app.sizing

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class ViewSizeResolver(val view: View, val includePadding: Boolean) : SizeResolver {
    /**
     * WRAP_CONTENT maps to OriginalSize. Otherwise a positive layout value minus padding wins,
     * then the measured size minus padding, then null. With MATCH_PARENT (-1), a measured width of
     * 500 and padding of 40, -41 is rejected and the result is 460.
     */
    fun dimensionFor(layoutParam: Int, viewSize: Int, paddingBoth: Int): Dimension? {
        if (layoutParam == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return OriginalSize
        }
        val newSize = layoutParam - paddingBoth
        if (newSize > 0) {
            return PixelSize(newSize)
        }
        // fall back to the measured view size
        val measuredSize = viewSize - paddingBoth
        if(measuredSize > 0)
            return PixelSize(measuredSize)
        return null
    }

    fun measureView(): SizeValue? {
        val view = view
        // A view without layout params counts as MATCH_PARENT (-1), so only its measured size can
        // supply a value.
        val horizontalResolver: Dimension = dimensionFor(
            layoutParam = (view.layoutParams?.width?: (-1)),
            view.width,
            paddingBoth = if(includePadding)view.paddingLeft + view.paddingRight else 0
        ) ?:return null
        val verticalSize: Dimension = dimensionFor(
            layoutParam =  (view.layoutParams?.height?: (-1)),
            view.height,
            paddingBoth = if(includePadding) view.paddingTop + view.paddingBottom else 0
        )?:return null
        return SizeValue(horizontalResolver, verticalSize)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is ViewSizeResolver
                && view == other.view
                && includePadding == other.includePadding
    }
    override suspend fun resolveSize():SizeValue= measureView() ?:suspendCancellableCoroutine {cont ->
        val view = view
        val viewTreeObserver = view.viewTreeObserver
        val listener = object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                val size: SizeValue? = measureView()
                // Until both axes resolve, the listener stays registered. The observer captured at
                // registration may no longer be alive, and in that case removal goes through the
                // view's current observer.
                if (size != null) {
                    (if (viewTreeObserver.isAlive) viewTreeObserver else view.viewTreeObserver)
                        .removeOnPreDrawListener(this)
                    cont.resume(size)
                }
                // Returning true lets every frame draw, including frames where no size could be
                // found yet.
                return true
            }
        }
        viewTreeObserver.addOnPreDrawListener(listener)
        // On cancellation the listener is removed the same way, so an abandoned wait leaves no
        // listener on the view.
        cont.invokeOnCancellation {
            if (viewTreeObserver.isAlive) {
                viewTreeObserver.removeOnPreDrawListener(listener)
            } else {
                view.viewTreeObserver.removeOnPreDrawListener(listener)
            }
        }
    }

    override fun hashCode(): Int {
        return view.hashCode() * 31 + includePadding.hashCode()
    }

}
