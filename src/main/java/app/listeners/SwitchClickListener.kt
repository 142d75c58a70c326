/*
 * Routes clicks from many screens, dialogs and custom views through one View.OnClickListener. Each
 * instance holds an integer caseId and an untyped targetType. onClick switches on caseId, casts
 * targetType to the class that case expects, and then does one of four things: dismisses a dialog,
 * checks form input before calling a view model, navigates, or passes the event to a listener held
 * by the target. Requests started here are observed against the fragment's viewLifecycleOwner, and
 * observer and callback objects built inline handle the reply. The drawer, social icon and booster
 * cases reach MainActivity or the bottom sheet by walking a chain of listener holders and casting
 * each link.
 */
package app.listeners

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import app.perks.ui.PerkItemViewHolder
import app.bills.ui.BillViewAllRowHolder
import app.handlers.CallbackDispatcher as FragmentCallback
import app.offers.ActionClickListener as PickerClickListener
import app.dates.DateSelectedHandler
import app.drawer.DrawerSubMenuHandler
import app.feedback.FeedbackFormCallback
import app.esim.FunctionObserver
import app.games.details.GameDetailsCallback
import app.core.MultiTypeHandler
import app.json.ActivityHelper
import app.json.NetworkHelpers
import app.holders.ActivityHolder
import app.locale.UiHelpers
import snackbar.SnackbarHelper as FailedSnackbar
import app.callbacks.FunctionObserver as ResultObserver
import app.offerdetails.loading.OfferDetailsAction
import app.text.OfferDialogLauncher
import app.datepicker.DatePickerDialog as CustomPickerDialog
import app.prefs.PrefsMigration
import app.linkedaccounts.UserType
import com.google.android.material.snackbar.Snackbar
import app.socialicons.SocialIconHandler
import app.socialmedia.SocialMediaHandler
import app.permission.PermissionRequests
import app.permission.UiUtils
import app.support.AppUtils
import validation.CryptoUtils as InputValidator
import app.text.ViewHelpers
import app.listeners3.DateEditTextDismissListener as DateDismissListener
import app.widgets.ItemType
import app.widgets.SocialMediaType
import com.gardelia.korek.RoutingActivity
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitReq
import com.gardelia.korek.apis.models.esim.submit.ESimSubmitRsp
import com.gardelia.korek.apis.models.games.play_game.PlayGameReq
import com.gardelia.korek.apis.models.main.initializationresponse.BoostItem
import com.gardelia.korek.apis.models.menu.feedback.feedback.SubmitFeedbackReq
import com.gardelia.korek.base.DrawerActivity
import com.gardelia.korek.components.AddAttachmentsView
import com.gardelia.korek.components.AddView
import com.gardelia.korek.components.BalanceView
import com.gardelia.korek.components.BoosterItemView
import com.gardelia.korek.components.ConsumptionView
import com.gardelia.korek.components.DateEditText
import com.gardelia.korek.components.DotsIndicator
import com.gardelia.korek.components.DrawerMenuComponent
import com.gardelia.korek.components.DrawerSubMenu
import com.gardelia.korek.components.LeftMenuView
import com.gardelia.korek.components.SocialMediaIcon
import com.gardelia.korek.components.SocialMediaView
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.dialogs.InfoDialog
import com.gardelia.korek.dialogs.LogoutConfirmationDialog
import com.gardelia.korek.dialogs.RatingDialog
import com.gardelia.korek.dialogs.SuccessDialog
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheet
import com.gardelia.korek.mainPage.fragments.homePage.HomeFragment
import com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersFragment
import com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoFragment
import com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryFragment
import com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormFragment
import com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsFragment
import com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsFragment
import com.gardelia.korek.mainPage.payment.WebActivity
import com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordFragment
import com.gardelia.korek.registration.fragments.forgot_password.ForgotPasswordFragment
import com.gardelia.korek.registration.fragments.loginFragment.LoginFragment
import com.gardelia.korek.registration.fragments.welcomePage.WelcomeActivity
import com.google.android.gms.internal.measurement.c0_2
import com.google.firebase.messaging.q_2
import com.ozcanalasalvar.library.view.datePicker.DatePicker
import dagger.hilt.android.internal.managers.ViewComponentManager
import org.greenrobot.greendao.d_2
import java.util.Calendar
import java.util.regex.Pattern

/**
 * caseId and targetType must agree. targetType is cast to the class its case expects only when a
 * click arrives, so a mismatched pair is not caught at construction and throws ClassCastException
 * on the first tap. Both fields are fixed, so one instance serves one case for its whole life.
 */
class SwitchClickListener(
    @JvmField val caseId: Int,
    @JvmField val targetType: Any
) : View.OnClickListener {

    /**
     * Handles caseId 22. The clicked dot must carry its position as an Int tag. When dots are
     * clickable, the optional onDotClick callback gets that position first, and then the indicator
     * moves its selection there, so the callback sees the click before the indicator changes. When
     * dotsClickable is false the click does nothing.
     */
    private fun onDotsClicked(view: View) {
        val dotsIndicator = targetType as DotsIndicator
        if (dotsIndicator.dotsClickable) {
            val onItemClickedListener = dotsIndicator.onDotClick
            if (onItemClickedListener != null) {
                val index = view.tag as Int
                onItemClickedListener.invoke(index)
            }
            val index = view.tag as Int
            dotsIndicator.setDotSelection(index)
        }
    }

    /**
     * Handles caseId 23 by climbing from the clicked DrawerSubMenu up to MainActivity. The chain
     * runs through the submenu listener, its DrawerMenuComponent, that component's listener, the
     * LeftMenuView it holds, and that view's leftMenuClickListener. If any listener in the chain
     * is null the click is dropped, and each cast throws if a link holds another type.
     */
    private fun onDrawerItemClicked(view: View) {
        val drawerSubMenuItem = targetType as DrawerSubMenu
        val bridgeCaller = drawerSubMenuItem.listener
        if (bridgeCaller != null) {
            val type = drawerSubMenuItem.itemType
            val drawerMenuComponent = (bridgeCaller as DrawerSubMenuHandler).menuComponent as DrawerMenuComponent
            val drawerMenuListener = drawerMenuComponent.listener
            if (drawerMenuListener != null) {
                val leftMenuListener = ((drawerMenuListener as d_2).b as LeftMenuView).leftMenuClickListener

                if (leftMenuListener != null) {
                    // After these casts, mainHolder supplies the links through appInfo and act
                    // starts every screen or dialog below.
                    val listenerHolder = leftMenuListener as c0_2
                    val mainHolder = listenerHolder.b as LeftMenuView
                    val act = listenerHolder.c as MainActivity

                    // Only privacy policy, about us and logout act here; every other item type
                    // falls into the empty else branch.
                    when (type) {
                        ItemType.PRIVACY_POLICY -> {
                            // The privacy policy item opens the termsAndConditions link in
                            // WebActivity with the toolbar extra set to true; if that link is null
                            // nothing opens.
                            val link = mainHolder.appInfo.termsAndConditions
                            if (link != null) {
                                val intent = Intent(act, WebActivity::class.java).apply {
                                    putExtra("arg_link", link)
                                    putExtra("arg_showtollbar", true)
                                }
                                act.startActivity(intent)
                            }
                        }
                        ItemType.ABOUT_US -> {
                            val about = mainHolder.appInfo.about
                            if (about != null) {
                                // About opens through openUrl, not WebActivity. A null link
                                // does nothing.
                                act.openUrl(about, false)
                            }
                        }
                        ItemType.LOGOUT -> {
                            // The drawer closes for every user type before the guest check runs.
                            act.closeDrawer()
                            // Guests log out at once with no dialog. WelcomeActivity is started,
                            // the user id key and the user type are overwritten, the session id is
                            // cleared, and MainActivity finishes, so back does not return to it.
                            // Any other user type must first confirm in LogoutConfirmationDialog.
                            if (AppUtils.getUserType() == UserType.GUEST) {
                                val intentWel = Intent(act, WelcomeActivity::class.java)
                                act.startActivity(intentWel)
                                b_2.x(
                                    PrefsMigration.setupPrefs,
                                    "com.gardelia.korek.pref_user_id_key",
                                    "76142DE2-5512-4CA1-8793-054D98E0A272"
                                )
                                // UNKOWN, spelled as in UserType, is also the value that the user
                                // type lookups below fall back to when a stored code matches no
                                // entry.
                                AppUtils.saveUserType(UserType.UNKOWN)
                                // apply writes to disk asynchronously, so the cleared session id
                                // may be persisted after finish has run, while reads through the
                                // same SharedPreferences object see it immediately.
                                PrefsMigration.setupPrefs.edit()
                                    .putString("com.gardelia.korek.pref_session_id_key", "")
                                    .apply()
                                act.finish()

                            } else {

                                val logoutConfirmationDialog = LogoutConfirmationDialog()
                                // The confirmation result goes to a MultiTypeHandler built with
                                // the activity, the literal 14 and the dialog itself.
                                logoutConfirmationDialog.confirmDialogInterface =
                                    MultiTypeHandler(act, 14, logoutConfirmationDialog)
                                logoutConfirmationDialog.show(act.supportFragmentManager, null)
                            }
                        }
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Handles caseId 24 in the same way as the drawer handler. It climbs from the SocialMediaIcon
     * through SocialMediaView and its SocialMediaHandler to the LeftMenuView's
     * leftMenuClickListener. It then opens the appInfo link that matches the icon's mediaType. A
     * null listener at any step, or a null link, does nothing.
     */
    private fun onSocialIconClicked(view: View) {
        val socialMediaIcon = targetType as SocialMediaIcon
        val bridgeCaller = socialMediaIcon.listener
        if (bridgeCaller != null) {
            val type = socialMediaIcon.mediaType
            val socialMediaView = (bridgeCaller as SocialIconHandler).socialMediaView as SocialMediaView
            val clickListener = socialMediaView.listener

            if (clickListener != null) {

                val leftMenuListener =
                    ((clickListener as SocialMediaHandler).leftMenuView as LeftMenuView).leftMenuClickListener

                if (leftMenuListener != null) {

                    val mainActHolder = leftMenuListener as c0_2
                    val activity = mainActHolder.c as MainActivity
                    val leftMenuView = mainActHolder.b as LeftMenuView
                    // Each of the five handled types reads its own appInfo field and passes false
                    // as the second openUrl argument, as the about-us item does; other types are
                    // ignored.
                    when (type) {
                        SocialMediaType.FACEBOOK -> {
                            val link = leftMenuView.appInfo.fb
                            if (link != null) {
                                activity.openUrl(link, false)
                            }
                        }

                        SocialMediaType.INSTAGRAM -> {
                            val link = leftMenuView.appInfo.insta
                            if (link != null) {
                                activity.openUrl(link, false)
                            }
                        }

                        SocialMediaType.LINKEDIN -> {
                            val link = leftMenuView.appInfo.linkedIn
                            if (link != null) {
                                activity.openUrl(link, false)
                            }
                        }

                        SocialMediaType.TWITTER -> {
                            val link = leftMenuView.appInfo.twitter
                            if (link != null) {
                                activity.openUrl(link, false)
                            }
                        }

                        SocialMediaType.YOUTUBE -> {
                            val link = leftMenuView.appInfo.youtube
                            if (link != null) {
                                activity.openUrl(link, false)
                            }
                        }

                        else -> {}
                    }
                }
            }
        }
    }


    /**
     * Handles caseId 26 by asking the shared mainViewModel to navigate to a fixed destination id;
     * the clicked view is not used.
     */
    private fun onActiveOffersClicked(view: View) {
        val activeOffersFragment = targetType as ActiveOffersFragment
        activeOffersFragment.mainViewModel.navigateTo(2131362639)
    }

    /**
     * Handles caseId 27. Guests get a login prompt instead of a request, and every other user type
     * sends a PlayGameReq for the fragment's current game.
     */
    private fun onPlayGameClicked(view: View) {
        val holder = targetType as ActivityHolder<*>
        val fragment = holder.target as GameDetailsFragment
        // The user type is read straight from setupPrefs and mapped by code. A missing key
        // defaults to 3, and a stored code that matches no UserType becomes UNKOWN, which is never
        // treated as GUEST.
        val userTypePref =
            PrefsMigration.setupPrefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
        val userType = UserType.values().firstOrNull { it.code == userTypePref } ?: UserType.UNKOWN
        if (userType == UserType.GUEST) {
            fragment.showLoginConfirmation()

        } else {
            val gameDetailsViewModel = fragment.viewModel
            // With no game on the fragment, the request is still built, carrying a null game id.
            val playGameReq = PlayGameReq(fragment.game?.idGame)
            // Observing with viewLifecycleOwner ties delivery to the fragment's view, so a reply
            // that arrives after that view is destroyed does not reach GameDetailsCallback.
            gameDetailsViewModel.playGame(playGameReq).observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(5, GameDetailsCallback(fragment, 1))
            )
        }
    }



    // caseId picks which target type and action this listener serves.
    override fun onClick(view: View) {
        // Any caseId not listed below, including negative values and values above 27, goes to the
        // PerkItemViewHolder branch at the end.
        when (caseId) {
            // Case 0 does not dismiss FailedDialog itself; it only notifies the dialog's listener,
            // if one is set, through onClose.
            0 -> {
                val failedDialog = targetType as FailedDialog
                val close = failedDialog.listener
                close?.onClose()
            }

            1 -> {
                // Case 1 closes the info dialog directly, with no listener involved.
                val infoDialog = targetType as InfoDialog
                infoDialog.dismiss()
            }

            2 -> {
                val ratingDialog = targetType as RatingDialog
                // Case 2 dismisses the RatingDialog kept in the listener's first property, not
                // targetType itself. A null listener leaves the dialog open.
                val listener = ratingDialog.listener
                if (listener != null) {
                    (listener.first as RatingDialog).dismiss()
                }
            }

            3 -> {
                // Case 3 mirrors case 0 but reads presenter instead of listener.
                val successDialog = targetType as SuccessDialog
                val close = successDialog.presenter
                close?.onClose()
            }

            4 -> {
                // Case 4 checks the eSIM customer form and, only when every check passes, moves on
                // to the summary screen carrying the built request; it sends nothing to the
                // network itself.
                val customerInfoFragment = targetType as ESimCustomerInfoFragment

                // The connectivity check comes first, so an offline user sees only the network
                // message and no field errors.
                if (!NetworkHelpers.isOnline(customerInfoFragment.requireContext())) {
                    FailedSnackbar.show(
                        customerInfoFragment.requireContext(),
                        customerInfoFragment.getString(2132017941), customerInfoFragment.binding.root
                    )
                } else {

                    // Each name is checked only after the previous one passed.
                    val hasFullName = InputValidator.isInvalid(
                        customerInfoFragment.binding.etFirstname.getCustomText(),
                        customerInfoFragment.binding.tvFirstnameError
                    ) || (customerInfoFragment.binding.etFirstname.getText()).matches(
                        ".*\\d.*".toRegex()
                    )
                    // A name fails when InputValidator.isInvalid reports it or when it holds a
                    // digit anywhere. matches needs the whole text to fit .*\d.*, so "abc1" fails
                    // while "abc" passes this part. The validator gets getCustomText, while the
                    // digit test reads getText.
                    if (hasFullName) {
                        FailedSnackbar.show(
                            customerInfoFragment.requireContext(),
                            customerInfoFragment.getString(2132017703) + "\n" +
                                    customerInfoFragment.getString(2132017918),
                            customerInfoFragment.binding.root
                        )

                        // isInvalid also receives the error TextView, so the generic message is
                        // written here only when that view is still empty, which keeps any message
                        // already in it.
                        if (customerInfoFragment.binding.tvFirstnameError.text.isEmpty()) {
                            ViewHelpers.showError(
                                customerInfoFragment.binding.tvFirstnameError,
                                customerInfoFragment.getString(2132017695)
                            )
                        }
                    } else {
                        // The father name and then the last name follow the same two tests and the
                        // same snackbar layout, each with its own field label and error view.
                        val hasFatherName = InputValidator.isInvalid(
                            customerInfoFragment.binding.etFatherName.getCustomText(),
                            customerInfoFragment.binding.tvFatherNameError
                        ) || (customerInfoFragment.binding.etFatherName.getText()).matches(
                            ".*\\d.*".toRegex()
                        )
                        if (hasFatherName) {
                            FailedSnackbar.show(
                                customerInfoFragment.requireContext(),
                                customerInfoFragment.getString(2132017702) + "\n" +
                                        customerInfoFragment.getString(2132017918),
                                customerInfoFragment.binding.root
                            )
                            if (customerInfoFragment.binding.tvFatherNameError.text.isEmpty()) {
                                ViewHelpers.showError(
                                    customerInfoFragment.binding.tvFatherNameError,
                                    customerInfoFragment.getString(2132017695)
                                )
                            }
                        } else {
                            val hasMilderName = InputValidator.isInvalid(
                                customerInfoFragment.binding.etLastname.getCustomText(),
                                customerInfoFragment.binding.tvLastnameError
                            ) || (customerInfoFragment.binding.etLastname.getText()).matches(
                                ".*\\d.*".toRegex()
                            )
                            if (hasMilderName) {
                                FailedSnackbar.show(
                                    customerInfoFragment.requireContext(),
                                    customerInfoFragment.getString(2132017704) + "\n" +
                                            customerInfoFragment.getString(2132017918),
                                    customerInfoFragment.binding.root
                                )
                                if (customerInfoFragment.binding.tvLastnameError.text.isEmpty()) {
                                    ViewHelpers.showError(
                                        customerInfoFragment.binding.tvLastnameError,
                                        customerInfoFragment.getString(2132017695)
                                    )
                                }
                            } else {
                                // A null paymentMethod skips this block, so the click does
                                // nothing. Codes "1", "2" and "3" each check their own payment
                                // view, receipt, credit card and e-payment, and any other code
                                // returns at once.
                                customerInfoFragment.paymentMethod?.let {
                                    when (it) {
                                        "2" -> {
                                            if (!customerInfoFragment.binding.creditCardView.validate()) {
                                                FailedSnackbar.show(
                                                    customerInfoFragment.requireContext(),
                                                    customerInfoFragment.getString(2132017921),
                                                    customerInfoFragment.binding.root
                                                )
                                                // Because let is inline, this return leaves onClick
                                                // itself, so no request is built and no navigation
                                                // happens.
                                                return
                                            }
                                        }

                                        "3" -> {
                                            if (!customerInfoFragment.binding.ePaymentView.validate()) {
                                                FailedSnackbar.show(
                                                    customerInfoFragment.requireContext(),
                                                    customerInfoFragment.getString(2132018016),
                                                    customerInfoFragment.binding.root
                                                )
                                                return
                                            }
                                        }

                                        "1" -> {
                                            if (!customerInfoFragment.binding.receiptView.isValid()) {
                                                FailedSnackbar.show(
                                                    customerInfoFragment.requireContext(),
                                                    customerInfoFragment.getString(2132017612),
                                                    customerInfoFragment.binding.root
                                                )
                                                return
                                            }
                                        }

                                        else -> return
                                    }

                                    // Everything below runs only after the chosen payment view has
                                    // passed its check. msisdn and both price forms are null when
                                    // the fragment holds no eSim.
                                    val eSimCustomerInfo = customerInfoFragment.eSim
                                    val msisdn = eSimCustomerInfo?.msisdn
                                    val price = eSimCustomerInfo?.getPriceFloat()
                                    val productPrice = eSimCustomerInfo?.price
                                    // Attachments, photo and ID number come from the same view
                                    // that was checked, so these when blocks must keep the same
                                    // code-to-view mapping as the checks above.
                                    val listOfAttachment: List<String>? = when (it) {
                                        "3" -> customerInfoFragment.binding.ePaymentView.listOfAttachmentBase64
                                        "2" -> customerInfoFragment.binding.creditCardView.listOfAttachmentBase64
                                        "1" -> customerInfoFragment.binding.receiptView.listOfAttachmentBase64

                                        else -> null
                                    }
                                    val image: String? = when (it) {
                                        "3" -> customerInfoFragment.binding.ePaymentView.photoBase64
                                        "2" -> customerInfoFragment.binding.creditCardView.photoBase64
                                        "1" -> customerInfoFragment.binding.receiptView.photoBase64

                                        else -> null
                                    }
                                    val firstName = customerInfoFragment.binding.etFirstname.getText()
                                    val fatherName = customerInfoFragment.binding.etFatherName.getText()
                                    val lastName = customerInfoFragment.binding.etLastname.getText()
                                    val idNo: String? = when (it) {
                                        "3" -> customerInfoFragment.binding.ePaymentView.idNumber
                                        "2" -> customerInfoFragment.binding.creditCardView.idNumber
                                        "1" -> customerInfoFragment.binding.receiptView.idNumber

                                        else -> null
                                    }
                                    // Registration and page numbers exist only for code "3"; the
                                    // other two methods send null for both.
                                    val registrationNo: String? = when (it) {
                                        "3" -> customerInfoFragment.binding.ePaymentView.registrationNumber
                                        else -> null
                                    }
                                    val pageNo: String? = when (it) {
                                        "3" -> customerInfoFragment.binding.ePaymentView.pageNumber
                                        else -> null
                                    }
                                    // The string code becomes the int sent in the request, so "2"
                                    // becomes 2. Any code other than "1", "2" or "3" has already
                                    // returned above.
                                    val paymentMethod = customerInfoFragment.paymentMethod?.toInt()
                                    val eSimSubmitReq = ESimSubmitReq(
                                        msisdn,
                                        price,
                                        productPrice,
                                        listOfAttachment,
                                        image,
                                        firstName,
                                        lastName,
                                        fatherName,
                                        idNo,
                                        paymentMethod,
                                        pageNo,
                                        registrationNo
                                    )
                                    val mainViewModel = customerInfoFragment.mainViewModel
                                    // The summary screen receives the request as a JSON string
                                    // under submitRequestKey. It also receives, unchanged, this
                                    // fragment's eSim argument string under extrasKey, and a
                                    // missing argument stores null.
                                    val bundle =
                                        Bundle().apply {
                                            putString(
                                                ESimSummaryFragment.submitRequestKey,
                                                app.json.DeviceUtils.toJson(eSimSubmitReq)
                                            )
                                        }
                                    bundle.putString(
                                        ESimSummaryFragment.extrasKey,
                                        customerInfoFragment.arguments?.getString(ESimCustomerInfoFragment.eSimKey)
                                    )
                                    mainViewModel.navigateTo(2131362219, bundle)

                                }
                            }
                        }

                    }


                }
            }

            5 -> {
                // Case 5 sets a new password after four checks, in order: connectivity, the
                // strength meter, a non-empty confirmation field, and equal text in both fields.
                // The first check that fails shows its message and stops the flow.
                val createNewPasswordFragment = targetType as CreateNewPasswordFragment
                if (!NetworkHelpers.isOnline(createNewPasswordFragment.requireContext())) {
                    FailedSnackbar.show(
                        createNewPasswordFragment.requireContext(),
                        createNewPasswordFragment.getString(2132017941),
                        createNewPasswordFragment.binding.root
                    )

                } else {
                    val isValid: Boolean =
                        createNewPasswordFragment.binding.passwordStrength.binding.strengthMeter.strongEnough
                    if (!isValid) {
                        FailedSnackbar.show(
                            createNewPasswordFragment.requireContext(),
                            createNewPasswordFragment.getString(2132018249),
                            createNewPasswordFragment.binding.root

                        )
                    } else {

                        // An empty confirmation field stops the flow here even when the strength
                        // meter has already accepted the password.
                        if (createNewPasswordFragment.binding.passwordInput.text.isEmpty()) {
                            ViewHelpers.showError(
                                createNewPasswordFragment.binding.passwordInput,
                                createNewPasswordFragment.getString(2132018097)
                            )
                        } else {
                            // The typed password is read from passwordStrength and the
                            // confirmation from passwordInput. Only passwordStrength.text is sent
                            // to resetPassword.
                            if (createNewPasswordFragment.binding.passwordStrength.text != createNewPasswordFragment.binding.passwordInput.text) {
                                ViewHelpers.showError(
                                    createNewPasswordFragment.binding.passwordInput,
                                    createNewPasswordFragment.getString(2132017996)
                                )
                            } else {
                                val imm =
                                    createNewPasswordFragment.context?.getSystemService(
                                        Context.INPUT_METHOD_SERVICE
                                    ) as InputMethodManager
                                imm.hideSoftInputFromWindow(
                                    createNewPasswordFragment.binding.root.windowToken,
                                    0
                                )

                                val createNewPasswordViewModel = createNewPasswordFragment.viewModel
                                // The reset result is observed against viewLifecycleOwner through
                                // ResultObserver wrapping a FragmentCallback built with the
                                // literal 24 and this fragment.
                                createNewPasswordViewModel.resetPassword(
                                    createNewPasswordFragment.binding.passwordStrength.text
                                ).observe(
                                    createNewPasswordFragment.viewLifecycleOwner,
                                    ResultObserver(FragmentCallback(24, createNewPasswordFragment), '\u0000')
                                )

                            }

                        }
                    }
                }
            }

            6 -> {
                // Case 6 checks the phone field in four steps. Empty text shows one message and
                // whitespace-only text shows another. A length accepted by isLengthValid sends the
                // forgot-password request. Any other length shows the second message both inline
                // and in a long Snackbar. Empty text also counts as blank, so the empty test must
                // come first.
                val forgotPasswordFragment = targetType as ForgotPasswordFragment

                if (forgotPasswordFragment.binding.phoneInput.text.isEmpty()) {
                    ViewHelpers.showError(
                        forgotPasswordFragment.binding.phoneInput,
                        forgotPasswordFragment.getString(2132018097)
                    )
                } else if (forgotPasswordFragment.binding.phoneInput.text.isBlank()) {
                    ViewHelpers.showError(
                        forgotPasswordFragment.binding.phoneInput,
                        forgotPasswordFragment.getString(2132017707)
                    )

                } else if (forgotPasswordFragment.binding.phoneInput.isLengthValid()) {
                    val forgotPasswordViewModel = forgotPasswordFragment.viewModel
                    forgotPasswordViewModel.forgotPassword(
                        forgotPasswordFragment.binding.phoneInput.text
                    ).observe(
                        forgotPasswordFragment.viewLifecycleOwner,
                        ResultObserver(FragmentCallback(25, forgotPasswordFragment), 0)
                    )
                } else {
                    ViewHelpers.showError(
                        forgotPasswordFragment.binding.phoneInput,
                        forgotPasswordFragment.getString(2132017707)
                    )
                    // Snackbar.make takes the string resource id directly and resolves the text
                    // itself.
                    Snackbar.make(
                        forgotPasswordFragment.binding.root,
                        2132017707,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

            }

            7 -> {
                // Case 7 starts LoginFragment's biometric prompt and does nothing else.
                val loginFragment = targetType as LoginFragment
                loginFragment.showBiometricPrompt()
            }

            8 -> {
                // Case 8 starts fetching initial data, then plays the animation and hides the get
                // started button, so the button cannot be tapped again while it stays hidden.
                val routingActivity = targetType as RoutingActivity
                val routingViewModel = routingActivity.VM
                routingViewModel.fetchInitialData()
                routingActivity.binding.animationView.playAnimation()
                UiHelpers.hide(routingActivity.binding.getStartedButton)
            }

            9 -> {
                // Case 9 requests eSIM activation only when the email is non-blank, matches the
                // pattern and the fragment holds a referenceId.
                val emailQrCodeFragment = targetType as EmailQrCodeFragment
                if (emailQrCodeFragment.binding.emailEditText.getText().isEmpty() || emailQrCodeFragment.binding.emailEditText.getText().isBlank()) {
                    ViewHelpers.showError(
                        emailQrCodeFragment.binding.emailEditText,
                        emailQrCodeFragment.getString(2132018097)
                    )
                } else {
                    val input: String = emailQrCodeFragment.binding.emailEditText.getText()
                    // The pattern needs letters, digits, underscores or hyphens before the @ and
                    // allows dotted parts on both sides. It must end in a dot followed by two or
                    // more letters, so a domain ending in ".c" or with no dot at all is rejected.
                    val emailPattern =
                        "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"
                    if (!Pattern.compile(emailPattern)
                            .matcher(input).matches()
                    ) {
                        ViewHelpers.showError(
                            emailQrCodeFragment.binding.emailEditText,
                            emailQrCodeFragment.getString(2132017701)
                        )

                    } else {
                        val referenceId =
                            emailQrCodeFragment.referenceId
                        // Without a referenceId no request is sent, and a failure snackbar is
                        // shown instead.
                        if (referenceId != null) {
                            val emailQrCodeViewModel = emailQrCodeFragment.viewModel
                            emailQrCodeViewModel.activate(
                                referenceId,
                                emailQrCodeFragment.binding.emailEditText.getText()
                            ).observe(
                                emailQrCodeFragment.viewLifecycleOwner,
                                ResultObserver(FragmentCallback(29, emailQrCodeFragment), 0.toByte(), 0.toByte())
                            )
                        } else {
                            FailedSnackbar.show(
                                emailQrCodeFragment.requireContext(),
                                emailQrCodeFragment.getString(2132018150),
                                emailQrCodeFragment.binding.root
                            )
                        }
                    }

                }
            }

            10 -> {
                // Case 10 navigates the shared mainViewModel to a fixed destination id.
                val homeFragment = targetType as HomeFragment
                homeFragment.mainViewModel.navigateTo(2131362743)
            }

            11 -> {
                // Case 11 reaches HomeFragment through ActivityHolder. A null target makes the
                // click a no-op; otherwise a fixed page opens through the view model's web view.
                val activityHolder = targetType as ActivityHolder<*>
                val fragment = activityHolder.target as HomeFragment?
                fragment?.mainViewModel?.openWebView("https://selfcare.carrier.example/m?idTab=2")
            }

            12 -> {
                // Case 12 either submits the eSIM order or shows the payment methods for a result
                // that already exists.
                val eSimSummaryFragment = targetType as ESimSummaryFragment
                val listOfNumberSelected: String? = eSimSummaryFragment.request?.numberselected
                val backPressedCallback = eSimSummaryFragment.backPressedCallback

                // A null or empty numberselected shows a retry snackbar. The back-pressed callback
                // is disabled first, so later back presses skip this fragment's callback and reach
                // the next handler.
                if (listOfNumberSelected == null || listOfNumberSelected.isEmpty()) {
                    val error = eSimSummaryFragment.getString(2132017707)
                    backPressedCallback.isEnabled = false
                    eSimSummaryFragment.showRetrySnackbar(error)
                } else {
                    // When resultLiveData already holds a value, a further tap shows the payment
                    // methods with that earlier result instead of submitting again. submitESimT8
                    // runs only while the value is still null.
                    val eSimCustomerInfo = eSimSummaryFragment.request
                    eSimCustomerInfo?.let { eSimCustomerInfo ->
                        if (eSimSummaryFragment.viewModel.resultLiveData.value == null) {
                            eSimSummaryFragment.viewModel.submitESimT8(eSimCustomerInfo)
                        } else {
                            val previousResult =
                                eSimSummaryFragment.viewModel.resultLiveData.value
                            eSimSummaryFragment.showPaymentMethods(
                                eSimCustomerInfo,
                                previousResult
                            )
                        }
                    } ?: run {
                        // This branch runs when request reads as null here; it shows a different
                        // message from the empty-selection case.
                        val error = eSimSummaryFragment.getString(2132018150)
                        backPressedCallback.isEnabled = false
                        eSimSummaryFragment.showRetrySnackbar(error)
                    }


                }
            }

            13 -> {
                // Case 13 toggles the navigation drawer, but only while drawerToggle is enabled.
                val drawerGraph = targetType as DrawerActivity<*>
                if (drawerGraph.drawerToggle.isEnabled) {
                    // runCatching catches and drops any exception thrown by the drawer calls, for
                    // example when no drawer sits at the requested edge.
                    runCatching {
                        // In a right-to-left layout the drawer edge is END instead of START. The
                        // drawer on that edge closes if it is open and opens if it is closed.
                        if (!UiHelpers.isRtl(drawerGraph)) {
                            if (drawerGraph.drawer.isDrawerOpen(Gravity.START)) {
                                drawerGraph.drawer.closeDrawer(Gravity.START)
                            } else {
                                drawerGraph.drawer.openDrawer(Gravity.START)
                            }
                        } else {
                            if (drawerGraph.drawer.isDrawerOpen(Gravity.END)) {
                                drawerGraph.drawer.closeDrawer(Gravity.END)
                            } else {
                                drawerGraph.drawer.openDrawer(Gravity.END)
                            }
                        }
                    }

                }

            }

            14 -> {
                // Case 14 needs both editText and editBox to be non-empty, checked in that order
                // with the same message. Attachment links are sent as getAttachmentsLinks returns
                // them.
                val feedbackFormFragment = targetType as FeedbackFormFragment

                if (feedbackFormFragment.binding.editText.text.isEmpty()) {
                    ViewHelpers.showError(
                        feedbackFormFragment.binding.editText,
                        feedbackFormFragment.getString(2132018097)
                    )
                } else {
                    if (feedbackFormFragment.binding.editBox.text.isEmpty()) {
                        ViewHelpers.showError(
                            feedbackFormFragment.binding.editBox,
                            feedbackFormFragment.getString(2132018097)
                        )
                    } else {
                        val submitFeedbackReq = SubmitFeedbackReq(
                            feedbackFormFragment.binding.editText.text,
                            feedbackFormFragment.binding.editBox.text,
                            feedbackFormFragment.binding.attachments.getAttachmentsLinks()
                        )
                        val feedbackFormViewModel = feedbackFormFragment.viewModel
                        feedbackFormViewModel.postFeedbackForm(submitFeedbackReq).observe(
                            feedbackFormFragment.viewLifecycleOwner,
                            FunctionObserver(0, FeedbackFormCallback(feedbackFormFragment, 0))
                        )

                    }
                }

            }

            15 -> {
                // Case 15 uses the same guest test as onPlayGameClicked: a missing key defaults to
                // 3, unknown codes become UNKOWN, and only GUEST gets the login prompt.
                val offerDetailsHolder = targetType as ActivityHolder<*>
                val fragmentOfferDetails = offerDetailsHolder.target as OfferDetailsFragment
                val userTypePref =
                    PrefsMigration.setupPrefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
                val userTypeBinding =
                    UserType.values().firstOrNull { it.code == userTypePref } ?: UserType.UNKOWN
                if (userTypeBinding == UserType.GUEST) {
                    fragmentOfferDetails.showLoginConfirmation()

                } else {
                    // With no offerModel nothing happens. The arg_is_VAS_best_offer argument,
                    // false when absent, only picks the OfferDetailsAction passed to the dialog: 1
                    // when set, 2 otherwise.
                    fragmentOfferDetails.offerModel?.let { offer ->
                        if (fragmentOfferDetails.arguments?.getBoolean(
                                "arg_is_VAS_best_offer", false
                            ) == true
                        ) {
                            fragmentOfferDetails.context?.let {
                                // The context must be a ViewComponentManager.FragmentContextWrapper or the cast throws.
                                OfferDialogLauncher.showAppOfferDialog(
                                    it as ViewComponentManager.FragmentContextWrapper,
                                    fragmentOfferDetails.childFragmentManager,
                                    offer,
                                    OfferDetailsAction(fragmentOfferDetails, offer, 1)
                                )
                            }
                        } else {
                            // A fragment that is not attached has a null context, so the dialog is
                            // skipped without any message.
                            fragmentOfferDetails.context?.let {
                                OfferDialogLauncher.showAppOfferDialog(
                                    it as ViewComponentManager.FragmentContextWrapper,
                                    fragmentOfferDetails.childFragmentManager,
                                    offer,
                                    OfferDetailsAction(fragmentOfferDetails, offer, 2)
                                )
                            }
                        }
                    }
                }

            }

            16 -> {
                // Case 16 asks for storage and camera access for the feedback form. A null
                // interaction does nothing, and any interaction that is not a FeedbackFormFragment
                // makes the cast throw.
                val addAttachmentsView = targetType as AddAttachmentsView
                val listener = addAttachmentsView.interaction
                if (listener != null) {
                    val fragmentFromFragment = listener as FeedbackFormFragment
                    PermissionRequests.requestStorageAndCamera(
                        fragmentFromFragment.requireContext(),
                        FeedbackFormCallback(fragmentFromFragment, 1)
                    )
                }
            }

            17 -> {
                // The add view has no click action of its own.
                targetType as AddView
            }

            18 -> {
                // Cases 18, 20 and 25 pass the click to an optional listener on the view or
                // holder; with no listener set, the click is ignored.
                val balanceView = targetType as BalanceView
                val clickListener = balanceView.listener
                clickListener?.onBalanceClickListener()
            }

            19 -> {
                // Case 19 makes the tapped booster the only selected one, both in the item list
                // and on screen.
                val boosterItemView = targetType as BoosterItemView
                val raFinder = boosterItemView.onItemClicked
                if (raFinder != null) {

                    val selection = raFinder as q_2
                    val boostItems = selection.b as List<BoostItem>
                    // Every item's isSelected is cleared first, so at most one item is true after
                    // this click.
                    boostItems.forEach { it.isSelected = false }

                    // indexOf compares with equals, so the clicked item must be in the list, and
                    // the lookup returns the list's own element.
                    val boostItem = boostItems[boostItems.indexOf(selection.c as BoostItem)]

                    val boostersSheet = selection.d as BoostersBottomSheet
                    boostersSheet.selectBooster(boostItem)
                    boostItem.isSelected = true
                    // Every child of the sheet's container is cast to BoosterItemView and drawn
                    // unselected before the clicked view is drawn selected, so the container may
                    // hold only booster views.
                    boostersSheet.binding.container.children.forEach { view ->
                        (view as BoosterItemView).applySelectedState(false)
                    }
                    (selection.e as BoosterItemView).applySelectedState(true)

                }
            }

            20 -> {
                val consumptionView = targetType as ConsumptionView
                val clickListener = consumptionView.itemClickListener
                clickListener?.onItemClick()
            }

            21 -> {
                // Case 21 opens a date picker for the DateEditText unless its datePickerOpen flag
                // is already true.
                val dateEditText = targetType as DateEditText

                if (!dateEditText.datePickerOpen) {
                    // Latest selectable date is 18 years back.
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.add(Calendar.YEAR, -18)
                    val context = dateEditText.context

                    val datePicker = DatePicker(context)
                    datePicker.setOffset(3)
                    datePicker.setDarkModeEnabled(true)
                    datePicker.setPickerMode(0)
                    datePicker.setTextSize(19)
                    // The selectable range runs from the 1920 timestamp up to the current time
                    // minus 18 years, and the picker starts on the 2004 timestamp.
                    datePicker.setMaxDate(calendar.timeInMillis)
                    datePicker.setMinDate(NetworkHelpers.getTimeStamp(1920, 0, 1))
                    datePicker.setDate(NetworkHelpers.getTimeStamp(2004, 0, 1))
                    val onDateSelected = DateSelectedHandler(24, dateEditText)
                    val customPickerDialog = CustomPickerDialog(context)
                    customPickerDialog.setCancelable(false)
                    customPickerDialog.setCanceledOnTouchOutside(true)
                    // The confirm button gets a PickerClickListener built with the dialog, the
                    // literal 16 and this DatePicker. The dialog's callback is a
                    // DateSelectedHandler built with 24 and this DateEditText, and dismissal goes
                    // to DateDismissListener.
                    customPickerDialog.confirmButton.setOnClickListener(
                        PickerClickListener(customPickerDialog, 16, datePicker)
                    )
                    customPickerDialog.pickerContainer.addView(datePicker)
                    customPickerDialog.callback = onDateSelected
                    customPickerDialog.setOnDismissListener(DateDismissListener(dateEditText))
                    customPickerDialog.show()
                }
                // The flag is set on every click, outside the if, so once it is true later clicks
                // build no picker until something sets it back to false.
                dateEditText.datePickerOpen = true
            }

            22 -> onDotsClicked(view)

            23 -> onDrawerItemClicked(view)

            24 -> onSocialIconClicked(view)

            25 -> {
                val holder = targetType as BillViewAllRowHolder
                val listener = holder.listener
                listener?.onViewAllClicked()
            }

            26 -> onActiveOffersClicked(view)

            27 -> onPlayGameClicked(view)

            else -> {
                // Unlike the optional listeners above, interaction is read as a non-null value and
                // called with no check.
                val holder = targetType as PerkItemViewHolder
                val listener = holder.interaction
                listener.onViewAllOffersClicked()
            }
        }
    }
}
