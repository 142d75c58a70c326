package host

import android.app.Activity
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowActivity

/**
 * Robolectric's activity marks itself finishing on finishAffinity as on finish; this keeps which
 * ones asked to close the screens under them too, which the host does as it settles.
 */
@Implements(Activity::class)
class AffinityShadow : ShadowActivity() {
    @Implementation
    override fun finishAffinity() {
        super.finishAffinity()
        closingTask.add(realActivity)
    }

    companion object {
        val closingTask = HashSet<Activity>()
    }
}
