/*
 * Wraps a BlueActionHost as a no-argument callback that forwards one fixed page action to it. Kind
 * 0 sends ViewPlansAction and any other kind sends ViewBundlesAction. Each call returns Unit.
 */
package app.blue.page;

import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BlueSectionAction implements Function0 {
    public final int kind;
    public final BlueActionHost host;

    public BlueSectionAction(BlueActionHost blueActionHost, int kind) {
        this.kind = kind;
        this.host = blueActionHost;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BlueActionHost blueActionHost = this.host;
                // A null host makes the call do nothing, and a non-null host must be a
                // BlueFragment or the cast throws.
                if (blueActionHost != null) {
                    ((BlueFragment) blueActionHost).handleAction(ViewPlansAction.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                BlueActionHost blueActionHost2 = this.host;
                if (blueActionHost2 != null) {
                    ((BlueFragment) blueActionHost2).handleAction(ViewBundlesAction.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }
}
