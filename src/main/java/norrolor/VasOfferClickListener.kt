/*
 * Handles taps on a VAS offer card by casting the holder's interaction to the offers fragment. The
 * detail branch hands the offer straight to that fragment. The activation branch first reads the
 * stored user type: guests get a login confirmation, and everyone else gets the offer dialog with
 * a VasOfferActionHandler built from the same fragment and offer.
 */
package norrolor

import android.view.View
import app.linkedaccounts.UserType
import app.text.OfferDialogLauncher
import app.prefs.PrefsMigration
import app.norrolor.VasOfferActionHandler
import com.gardelia.korek.apis.models.main.initializationresponse.OfferModel
import com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorFragment
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * buttonId 0 opens the offer detail and any other value starts activation. The holder's
 * interaction must be a NorroLorFragment, or the cast throws.
 */
class VasOfferClickListener(val vh: VasOfferViewHolder, val offerModel: OfferModel, val buttonId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (buttonId) {
            0 -> {
                // The cast happens on each tap, so a holder built with another interaction type
                // only fails when clicked.
                val norroLorFragment = vh.interaction as NorroLorFragment
                norroLorFragment.showOfferDetail(offerModel)
            }
            else -> {
                val fragment = vh.interaction as NorroLorFragment
                // A missing pref key yields 3, which is then matched like any stored code; a code
                // that matches no UserType entry becomes UNKOWN, which is not GUEST and so opens
                // the dialog.
                val userType = PrefsMigration.setupPrefsRef
                    .getInt(
                        "com.gardelia.korek.pref_user_type_key",
                        3
                    ).let { code -> UserType.entries.firstOrNull{ it.code  == code }  ?: UserType.UNKOWN}

                if (userType == UserType.GUEST) {
                    fragment.showLoginConfirmation()
                } else {
                    // A detached fragment has a null context, so the tap does nothing; the cast
                    // throws if the context is not a Hilt fragment context wrapper.
                    fragment.context?.let {
                        OfferDialogLauncher.show(
                            it as ViewComponentManager.FragmentContextWrapper, fragment.childFragmentManager,
                            offerModel,
                            VasOfferActionHandler(fragment, offerModel, 0)
                        )
                    }
                }
            }
        }
    }

}
