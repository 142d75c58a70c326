/*
 * Function0 whose invoke result is fixed by the index given at construction. It yields argument
 * key strings for payment, eSIM and feedback screens, Unit, or a list of view ids.
 */
package app.esim.payment;

import com.gardelia.korek.R;
import com.gardelia.korek.base.BaseActivity;
import com.gardelia.korek.mainPage.bottomsheet.payment_method.PaymentMethodsBottomSheet;
import com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimFragment;
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment;
import com.gardelia.korek.mainPage.otherFragments.feedback.details.FeedbackDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import helpers.ArrayHelper;

public final class ArgumentKeyProvider implements Function0 {
    /**
     * Chooses the branch in invoke; it cannot change after construction, so every call on one
     * instance returns the same value.
     */
    public final int switching_field;

    public ArgumentKeyProvider(int index) {
        this.switching_field = index;
    }

    // Each case yields an argument key, Unit, or a list of view ids.
    public final Object invoke() {
        int index = this.switching_field;
        switch (index) {
            case 0:
                // Cases 0 and 1 both read PaymentMethodsBottomSheet.C and return different keys.
                Object companion = PaymentMethodsBottomSheet.C;
                return "ARG_METHODS";
            case 1:
                companion = PaymentMethodsBottomSheet.C;
                return "ARG_Dismissable";
            // Cases 2 and 5 return the same string ARG_HTML_STEPS, once after reading
            // PurchasesESimFragment.Companion and once after ESimSummaryFragment.Companion.
            case 2:
                Object helper = PurchasesESimFragment.Companion;
                return "ARG_HTML_STEPS";
            case 3:
                helper = PurchasesESimFragment.Companion;
                return "ARG_GO_BACK_TO";
            case 4:
                helper = ESimSummaryFragment.Companion;
                return "ARG_E_SIM_SUBMIT_REQ";
            case 5:
                helper = ESimSummaryFragment.Companion;
                return "ARG_HTML_STEPS";
            // Cases 6 to 14 all return Unit.INSTANCE; only 6, 7 and 8 read
            // BaseActivity.DEFAULT_REQUEST_CODE first.
            case 6:
                int requestCode = BaseActivity.DEFAULT_REQUEST_CODE;
                return Unit.INSTANCE;
            case 7:
                requestCode = BaseActivity.DEFAULT_REQUEST_CODE;
                return Unit.INSTANCE;
            case 8:
                requestCode = BaseActivity.DEFAULT_REQUEST_CODE;
                return Unit.INSTANCE;
            case 9:
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                // Case 15 is the only branch that returns the feedback key.
                helper = FeedbackDetailsFragment.Companion;
                return "ARG_FEEDBACK";
            default:
                // Any index outside 0 to 15, negatives included, lands here, and each call builds
                // a new list of the btn_payment, btn_close and iv_close ids.
                return ArrayHelper.asList(new Integer[]{R.id.btn_payment, R.id.btn_close, R.id.iv_close});
        }
    }
}
