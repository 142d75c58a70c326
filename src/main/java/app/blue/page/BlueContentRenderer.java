/*
 * Renders one of two composable bodies for the blue page, chosen by kind, when invoked with a
 * Composer and an integer flags value. Kind 0 draws a list through SectionListContent. Any other
 * kind draws a LoyaltyIntitRsp's draws and show-perk flag through DrawsContent. Both branches pass
 * the fragment along and return Unit.
 */
package app.blue.page;

import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp;
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment;

import java.util.List;

import androidx.compose.runtime.Composer;

import app.blue.content.DrawsContent;
import app.sections.SectionListContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BlueContentRenderer implements Function2 {
    public final int kind;
    public final Object data;
    public final BlueFragment fragment;

    public BlueContentRenderer(Object obj, BlueFragment blueFragment, int kind) {
        this.kind = kind;
        this.data = obj;
        this.fragment = blueFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The data cast depends on kind, so a mismatched data object throws ClassCastException at
        // render time.
        switch (this.kind) {
            case 0:
                // Rendering is skipped only when the flags masked with 11 equal 2 and the composer
                // reports skipping. For example, flags 2 with skipping true jumps to the group
                // end, while flags 3 renders.
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    List list = (List) this.data;
                    BlueFragment blueFragment = this.fragment;
                    SectionListContent.render(list, blueFragment, composer, 72);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) obj2).intValue() & 11) != 2 || !composer.getSkipping()) {
                    LoyaltyIntitRsp loyaltyIntitRsp = (LoyaltyIntitRsp) this.data;
                    DrawsContent.render(loyaltyIntitRsp.getDraws(), loyaltyIntitRsp.isShowPerk(), this.fragment, composer, 520);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
