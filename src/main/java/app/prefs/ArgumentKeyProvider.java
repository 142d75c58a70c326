/*
 * A function object whose invoke returns a value picked by the index fixed at construction. Most
 * cases return argument-key strings for fragments and bottom sheets. Others return a fixed
 * address, a new OkHttpClient, null or Unit. Reading a class's static companion field before
 * returning makes the JVM initialize that class first. FragmentArgs wraps index 0 in a Kotlin
 * lazy, so that case runs once, on first access.
 */
package app.prefs;

import com.gardelia.korek.RoutingActivity;
import com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheet;
import com.gardelia.korek.mainPage.bottomsheet.payment_method.PaymentMethodsBottomSheet;
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberFragment;
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment;
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardFragment;
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment;
import com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsFragment;
import com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


import kotlin.Lazy;

import okhttp3.OkHttpClient;


public final class ArgumentKeyProvider implements Function0 {

    /**
     * Selects the case. Values from 0 to 28 have their own branches; anything else uses the
     * default branch.
     */
    public final int index;

    public ArgumentKeyProvider(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        // Each case touches the owning companion, then returns its constant
        switch (this.index) {
            case 0: {
                // Reads the lazy built from this same case but does not call its value, so the
                // case does not recurse.
                Lazy provider = FragmentArgs.argumentProvider;
                return "https://selfcare.example?idTab=1";
            }
            case 1:
                // Builds a new client on every call, so how many clients exist depends on whether
                // callers cache the result.
                return new OkHttpClient();
            case 2: {
                Object companion = BoostersBottomSheet.Companion;
                return "ARG_TITLE";
            }
            case 3: {
                Object companion = BoostersBottomSheet.Companion;
                return "ARG_DESCRIPTION";
            }
            case 4: {
                Object companion = BoostersBottomSheet.Companion;
                return "ARG_DISMISS";
            }
            case 5: {
                Object companion = BoostersBottomSheet.Companion;
                return "ARG_URL";
            }
            case 6: {
                Object companion = BoostersBottomSheet.Companion;
                return "ARG_BOOSTERS";
            }
            // The same key string can come from several cases. For example,
            // ARG_ID_ESIM_APPLICATION comes from cases 7, 12 and 18 for three fragments, so
            // editing one case leaves the others unchanged.
            case 7: {
                Object companion = PayMeConfirmNumberFragment.Companion;
                return "ARG_ID_ESIM_APPLICATION";
            }
            case 8: {
                Object companion = PayMeConfirmNumberFragment.Companion;
                return "ARG_E_SIM_SUBMIT_REQ";
            }
            case 9: {
                Object companion = PayMeConfirmNumberFragment.Companion;
                return "ARG_GO_BACK_TO";
            }
            case 10: {
                Object companion = PayMeConfirmNumberFragment.Companion;
                return "ARG_HTML_STEPS";
            }
            case 11:
                // Case 11 returns null without touching any companion.
                return null;
            case 12: {
                Object companion = PayMeConfirmPinCodeFragment.Companion;
                return "ARG_ID_ESIM_APPLICATION";
            }
            case 13: {
                Object companion = PayMeConfirmPinCodeFragment.Companion;
                return "ARG_NUMBER";
            }
            case 14: {
                Object companion = PayMeConfirmPinCodeFragment.Companion;
                return "ARG_E_SIM_SUBMIT_REQ";
            }
            case 15: {
                Object companion = PayMeConfirmPinCodeFragment.Companion;
                return "ARG_DURATION";
            }
            case 16: {
                Object companion = PayMeConfirmPinCodeFragment.Companion;
                return "ARG_GO_BACK_TO";
            }
            case 17: {
                Object companion = PayMeConfirmPinCodeFragment.Companion;
                return "ARG_HTML_STEPS";
            }
            case 18: {
                Object companion = ConfirmPaymentScratchCardFragment.Companion;
                return "ARG_ID_ESIM_APPLICATION";
            }
            case 19: {
                Object companion = ConfirmPaymentScratchCardFragment.Companion;
                return "ARG_E_SIM_SUBMIT_REQ";
            }
            case 20: {
                Object companion = ConfirmPaymentScratchCardFragment.Companion;
                return "ARG_GO_BACK_TO";
            }
            case 21: {
                Object companion = ConfirmPaymentScratchCardFragment.Companion;
                return "ARG_HTML_STEPS";
            }
            case 22: {
                Object companion = ESimCustomerInfoFragment.Companion;
                return "ARG_E_SIM_ITEM";
            }
            case 23: {
                Object companion = ESimCustomerInfoFragment.Companion;
                return "ARG_ID_TYPE";
            }
            case 24: {
                Object companion = ESimCustomerInfoFragment.Companion;
                return "ARG_HTML_STEPS";
            }
            case 25: {
                Object companion = ESimDetailsFragment.Companion;
                return "ARG_HTML_STEPS";
            }
            case 26: {
                Object companion = RoutingActivity.Companion;
                // Case 26 returns Unit rather than a key string, after touching the
                // RoutingActivity companion.
                return Unit.INSTANCE;
            }
            case 27: {
                Object companion = EmailQrCodeFragment.Companion;
                return "ARG_REFERENCE_ID";
            }
            case 28: {
                // Cases 28 and default read the field C of PaymentMethodsBottomSheet rather than a
                // Companion field.
                Object companion = PaymentMethodsBottomSheet.C;
                return "ARG_TITLE";
            }
            default: {
                Object companion = PaymentMethodsBottomSheet.C;
                // Any index not handled above, such as 29 or -1, ends here and returns
                // ARG_DESCRIPTION.
                return "ARG_DESCRIPTION";
            }
        }
    }
}
