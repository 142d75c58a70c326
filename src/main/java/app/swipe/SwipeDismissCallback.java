/*
 * Drives a horizontal swipe-to-dismiss drag for SwipeDismissBehavior. Capture records the pointer
 * and the starting left edge, clamping keeps movement on the allowed side or sides, position
 * changes fade the view out, and release decides on dismissal by fling direction or drag distance
 * before settling the view. Every callback after capture measures from originalLeft, and
 * activePointerId lets only one pointer hold the view at a time. Drag state changes go to the
 * dispatcher target's callback through q_2.
 */
package app.swipe;

import anim.SettleTask;

import app.dispatch.TaggedDispatcher;

import app.json.ActivityHelper;

import android.view.View;
import android.view.ViewParent;

import androidx.core.view.ViewCompat;

import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.messaging.q_2;

import views.InsetsState;

public final class SwipeDismissCallback extends ActivityHelper {
    /**
     * The view's left edge at capture time; clamping, fading and the dismissal targets are all
     * measured from it.
     */
    public int originalLeft;
    public final SwipeDismissBehavior behavior;
    /**
     * -1 means that no pointer currently holds the view.
     */
    public int activePointerId;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }

    @Override
    public final int clampViewPositionHorizontal(int left, View view) {
        boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
        int direction = this.behavior.e;
        int min;
        int max;
        // The allowed range depends on the swipe direction and the layout direction.
        if (direction == 0) {
            // Example: with originalLeft 10 and width 200, direction 0 allows 10..210 under LTR
            // and -190..10 under RTL, and direction 1 swaps the two ranges.
            if (isRtl) {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            } else {
                min = this.originalLeft;
                max = view.getWidth() + this.originalLeft;
            }
        } else if (direction == 1) {
            if (isRtl) {
                min = this.originalLeft;
                max = view.getWidth() + this.originalLeft;
            } else {
                min = this.originalLeft - view.getWidth();
                max = this.originalLeft;
            }
        } else {
            // Any other direction, such as 2, allows a full width of travel either way.
            min = this.originalLeft - view.getWidth();
            max = view.getWidth() + this.originalLeft;
        }
        // Example: for the range 10..210, a requested left of 250 becomes 210 and a requested left
        // of -5 becomes 10.
        return Math.min(Math.max(min, left), max);
    }

    @Override
    public final int clampViewPositionVertical(int top, View view) {
        // Returning the current top keeps the drag strictly horizontal.
        return view.getTop();
    }

    @Override
    public final int getViewHorizontalDragRange(View view) {
        return view.getWidth();
    }

    @Override
    public final void onViewCaptured(int pointerId, View view) {
        this.activePointerId = pointerId;
        this.originalLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // d is true only while requestDisallowInterceptTouchEvent runs and is reset
            // immediately afterwards, so only code reached during that call can see it set.
            swipeDismissBehavior.d = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.d = false;
        }
    }

    @Override
    public final void onViewDragStateChanged(int state) {
        TaggedDispatcher taggedDispatcher = this.behavior.b;
        if (taggedDispatcher != null) {
            InsetsState lifecycle = (InsetsState) taggedDispatcher.target;
            // State 0 is reported through L, states 1 and 2 through J, and any other value is
            // ignored.
            if (state == 0) {
                q_2.C().L(lifecycle.callback);
            } else {
                if (state != 1 && state != 2) {
                    return;
                }
                q_2.C().J(lifecycle.callback);
            }
        }
    }

    @Override
    public final void onViewPositionChanged(View view, int left, int top) {
        float width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // g and h are fractions of the width: the view stays fully opaque up to g times width, is
        // transparent from h times width, and fades linearly in between. Example: width 200, g 0.1
        // and h 0.6 give 20 and 120, so a 70 px drag yields alpha 0.5.
        float fadeStart = swipeDismissBehavior.g * width;
        float fadeEnd = view.getWidth() * swipeDismissBehavior.h;
        float abs = Math.abs(left - this.originalLeft);
        if (abs <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (abs >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            // Clamping to 0..1 keeps alpha in range even if the computed fraction overshoots.
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((abs - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void onViewReleased(View view, float xVelocity, float yVelocity) {
        // Freeing the pointer here lets tryCaptureView accept any pointer again.
        this.activePointerId = -1;
        int width = view.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        boolean dismiss;
        // Any nonzero horizontal velocity counts as a fling, however small.
        if (xVelocity != 0.0f) {
            // A fling dismisses when it points in an allowed direction.
            boolean isRtl = ViewCompat.getLayoutDirection(view) == 1;
            int direction = swipeDismissBehavior.e;
            // Direction 2 dismisses on any fling. Direction 0 needs motion toward the layout end
            // (right under LTR, left under RTL), direction 1 the opposite, and any other value
            // never dismisses by fling.
            if (direction == 2) {
                dismiss = true;
            } else if (direction == 0) {
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (direction == 1) {
                dismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        } else {
            // Without a fling the view must have been dragged far enough.
            int distance = view.getLeft() - this.originalLeft;
            // Example: width 200 and f 0.5 give a threshold of 100, so a 120 px drag in either
            // direction dismisses the view and an 80 px drag snaps it back.
            int threshold = Math.round(view.getWidth() * swipeDismissBehavior.f);
            dismiss = Math.abs(distance) >= threshold;
        }
        int targetLeft;
        if (dismiss) {
            // A leftward fling, or a view already left of its start, exits one width to the left;
            // otherwise the view exits one width to the right.
            if (xVelocity < 0.0f || view.getLeft() < this.originalLeft) {
                targetLeft = this.originalLeft - width;
            } else {
                targetLeft = this.originalLeft + width;
            }
        } else {
            targetLeft = this.originalLeft;
        }
        // When a.s returns true, a SettleTask is posted for the next animation frame; otherwise a
        // dismissal is reported to the dispatcher at once, and a snap-back needs nothing further.
        if (swipeDismissBehavior.a.s(targetLeft, view.getTop())) {
            ViewCompat.postOnAnimation(view, new SettleTask(1, swipeDismissBehavior, view, dismiss));
        } else if (dismiss) {
            TaggedDispatcher taggedDispatcher = swipeDismissBehavior.b;
            if (taggedDispatcher != null) {
                taggedDispatcher.hideView(view);
            }
        }
    }

    @Override
    public final boolean tryCaptureView(int pointerId, View view) {
        int current = this.activePointerId;
        // Capture is refused while a different pointer holds the view, and the behavior's s check
        // must also accept the view.
        return (current == -1 || current == pointerId) && this.behavior.s(view);
    }
}
