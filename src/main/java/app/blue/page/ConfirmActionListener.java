/*
 * Handles the two buttons of a confirmation dialog for buying a loyalty bundle. On confirm it
 * dismisses the dialog and compares the bundle price with the balance in the view model's current
 * initialization data. It then either shows a message or starts the purchase and observes its
 * result on the fragment's view lifecycle. The two kinds behave the same except for the kind given
 * to the BlueResponseHandler that receives the result. Cancel only dismisses.
 */
package app.blue.page;

import androidx.fragment.app.DialogFragment;

import app.esim.FunctionObserver;
import app.listeners.DialogCallback;
import com.gardelia.korek.apis.models.ApiDataModel;
import com.gardelia.korek.apis.models.initBlueData.LoyaltyBundle;
import com.gardelia.korek.apis.models.initBlueData.LoyaltyIntitRsp;
import com.gardelia.korek.dialogs.ConfirmationDialog;
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment;

public final class ConfirmActionListener implements DialogCallback {
    public final int kind;
    public final ConfirmationDialog dialog;
    public final LoyaltyBundle loyaltyBundle;
    public final BlueFragment fragment;

    public ConfirmActionListener(ConfirmationDialog confirmationDialog, LoyaltyBundle loyaltyBundle, BlueFragment blueFragment, int kind) {
        this.kind = kind;
        this.dialog = confirmationDialog;
        this.loyaltyBundle = loyaltyBundle;
        this.fragment = blueFragment;
    }

    @Override
    public final void onConfirm() {
        BlueFragment blueFragment = this.fragment;
        LoyaltyBundle loyaltyBundle = this.loyaltyBundle;
        DialogFragment dialogFragment = this.dialog;
        // Every early exit shows the same message resource: a missing price, missing
        // initialization data, response or balance, or a balance below the price.
        switch (this.kind) {
            case 0:
                // The dialog is dismissed before any check, so it closes whether or not the
                // purchase starts.
                dialogFragment.dismiss();
                // The price is checked for null first because it is later unboxed for the
                // comparison and passed to the purchase call.
                if (loyaltyBundle.getPriceFloat() == null) {
                    blueFragment.showMessage(2132017954);
                } else {
                    // Reads the LiveData's current value without observing it, so a value not yet
                    // delivered counts as missing and ends in the message.
                    ApiDataModel apiDataModel = (ApiDataModel) blueFragment.getViewModel().getInitializationLiveData().getValue();
                    if (apiDataModel != null) {
                        LoyaltyIntitRsp loyaltyIntitRsp = (LoyaltyIntitRsp) apiDataModel.getResponse();
                        if (loyaltyIntitRsp != null) {
                            Number balanceFloat = loyaltyIntitRsp.getBalanceFloat();
                            if (balanceFloat != null) {
                                // balance too low for the bundle
                                if (balanceFloat.doubleValue() < loyaltyBundle.getPriceFloat()) {
                                    blueFragment.showMessage(2132017954);
                                    return;
                                }
                                // Reached only when the balance is at least the price. A balance
                                // of 10 with a price of 7.5 buys, while a balance of 5 stops
                                // above. The observer is bound to the view lifecycle owner, so it
                                // stops with the fragment's view.
                                blueFragment.getViewModel().buyLoyaltyBundle(loyaltyBundle.getIdProductName(), loyaltyBundle.getPriceFloat()).observe(blueFragment.getViewLifecycleOwner(), new FunctionObserver(8, new BlueResponseHandler(blueFragment, 6)));
                                return;
                            }
                        }
                    }
                    blueFragment.showMessage(2132017954);
                }
                return;
            default:
                dialogFragment.dismiss();
                if (loyaltyBundle.getPriceFloat() == null) {
                    blueFragment.showMessage(2132017954);
                } else {
                    ApiDataModel apiDataModel2 = (ApiDataModel) blueFragment.getViewModel().getInitializationLiveData().getValue();
                    if (apiDataModel2 != null) {
                        LoyaltyIntitRsp loyaltyIntitRsp2 = (LoyaltyIntitRsp) apiDataModel2.getResponse();
                        if (loyaltyIntitRsp2 != null) {
                            Number balanceFloat2 = loyaltyIntitRsp2.getBalanceFloat();
                            if (balanceFloat2 != null) {
                                // balance too low for the bundle
                                if (balanceFloat2.doubleValue() < loyaltyBundle.getPriceFloat()) {
                                    blueFragment.showMessage(2132017954);
                                    return;
                                }
                                // Same purchase as kind 0, but the result goes to a
                                // BlueResponseHandler of kind 8 instead of 6.
                                blueFragment.getViewModel().buyLoyaltyBundle(loyaltyBundle.getIdProductName(), loyaltyBundle.getPriceFloat()).observe(blueFragment.getViewLifecycleOwner(), new FunctionObserver(8, new BlueResponseHandler(blueFragment, 8)));
                                return;
                            }
                        }
                    }
                    blueFragment.showMessage(2132017954);
                }
                return;
        }
    }

    @Override
    public final void onCancel() {
        // Both kinds only dismiss the dialog, and no purchase or message follows.
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                break;
            default:
                this.dialog.dismiss();
                break;
        }
    }
}
