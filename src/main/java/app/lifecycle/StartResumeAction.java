/*
 * Defers either onStart or onResume on the helper's delegate, chosen by the type code, and reports
 * the matching stage, 4 or 5.
 */
package app.lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class StartResumeAction implements LifecycleAction {
    // 0 runs onStart, anything else onResume.
    public final int type;
    public final DeferredLifecycleHelper helper;

    public StartResumeAction(DeferredLifecycleHelper deferredLifecycleHelper, int type) {
        this.type = type;
        this.helper = deferredLifecycleHelper;
    }

    @Override
    public final int getStage() {
        // Type 0 maps to stage 4 and every other value to 5, which mirrors the choice made in run,
        // so the two switches must change together.
        switch (this.type) {
            case 0:
                return 4;
            default:
                return 5;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                this.helper.a.onStart();
                break;
            default:
                this.helper.a.onResume();
                break;
        }
    }
}
