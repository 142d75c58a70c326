/*
 * Performs a swipe-dismiss as an accessibility action. When the behavior's s check accepts the
 * view, the command shifts the view one full width sideways, makes it transparent and notifies the
 * behavior's dispatcher. It returns whether it acted.
 */
package app.swipe;

import app.dispatch.TaggedDispatcher;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissAccessibilityCommand implements AccessibilityViewCommand {
    public final SwipeDismissBehavior behavior;

    public SwipeDismissAccessibilityCommand(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        if (!swipeDismissBehavior.s(view)) {
            return false;
        }
        // Layout direction 1 is ViewCompat's right-to-left constant.
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        // Direction 0 under RTL, or 1 under LTR, shifts the view left by its width, and every
        // other combination, direction 2 included, shifts it right. Example: width 300, direction
        // 1 and LTR give an offset of -300.
        int direction = swipeDismissBehavior.e;
        // Move the view fully out of sight in the allowed direction.
        ViewCompat.offsetLeftAndRight(view, (direction == 0 && isRtl) || (direction == 1 && !isRtl) ? -view.getWidth() : view.getWidth());
        view.setAlpha(0.0f);
        TaggedDispatcher taggedDispatcher = swipeDismissBehavior.b;
        // Without a dispatcher the view is still moved and hidden, and the action still reports
        // success.
        if (taggedDispatcher != null) {
            taggedDispatcher.hideView(view);
        }
        return true;
    }
}
