/*
 * Wraps a BlueActionHost as a no-argument callback that sends a DrawKey for one draw to the host.
 * Kind 0 uses the first item of the list and any other kind uses the second. The host must be a
 * BlueFragment. Each call returns Unit, and a null host makes it a no-op.
 */
package app.blue.page;

import com.gardelia.korek.apis.models.initBlueData.DrawItem;
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DrawClickAction implements Function0 {
    public final int kind;
    public final BlueActionHost host;
    public final List draws;

    public DrawClickAction(BlueActionHost blueActionHost, List list, int kind) {
        this.kind = kind;
        this.host = blueActionHost;
        this.draws = list;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BlueActionHost blueActionHost = this.host;
                if (blueActionHost != null) {
                    BlueFragment blueFragment = (BlueFragment) blueActionHost;
                    List<DrawItem> list = this.draws;
                    // A null or empty list yields a DrawKey holding a null id instead of failing.
                    DrawItem drawItem = list != null ? (DrawItem) CollectionsKt.firstOrNull(list) : null;
                    DrawKey drawKey = new DrawKey(drawItem != null ? drawItem.getId() : null);
                    blueFragment.handleAction(drawKey);
                }
                return Unit.INSTANCE;
            default:
                BlueActionHost blueActionHost2 = this.host;
                if (blueActionHost2 != null) {
                    BlueFragment blueFragment2 = (BlueFragment) blueActionHost2;
                    // Needs at least two items: a null list, or one with fewer than two entries,
                    // throws here.
                    String id = ((DrawItem) this.draws.get(1)).getId();
                    DrawKey drawKey2 = new DrawKey(id);
                    blueFragment2.handleAction(drawKey2);
                }
                return Unit.INSTANCE;
        }
    }
}
