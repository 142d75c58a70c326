package app.listeners

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.b_2
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.children
import app.adapters.OfferHolder
import app.perks.ui.PerkItemViewHolder
import app.bills.ui.BillViewAllRowHolder
import app.callbacks.FragmentCallback
import app.clicks.PickerClickListener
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
import app.observers.ResultObserver
import app.offerdetails.loading.OfferDetailsAction
import app.perks.PerksHolder
import app.pickers.CustomPickerDialog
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
import app.widgets.DateDismissListener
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
import dagger.hilt.android.internal.managers.i_2
import org.greenrobot.greendao.d_2
import java.util.Calendar
import java.util.regex.Pattern

/**
 * One listener class serves many screens. caseId selects the branch in onClick, and targetType
 * must be the exact type that branch casts to, or the click throws ClassCastException.
 */
class SwitchClickListener(
    @JvmField val caseId: Int,
    @JvmField val targetType: Any
) : View.OnClickListener {

    /**
     * Does nothing while dotsClickable is false. The view's tag must hold the Int index of the
     * dot, or the cast throws.
     */
    private fun onDotsClicked(view: View) {
        val dotsIndicator = targetType as DotsIndicator
        if (dotsIndicator.dotsClickable) {
            val onItemClickedListener = dotsIndicator.onDotClick
            if (onItemClickedListener != null) {
                val index = view.tag as Int
                onItemClickedListener.invoke(index)
            }
            // The selection moves whether or not an onDotClick callback is set. The callback runs
            // before the move.
            val index = view.tag as Int
            dotsIndicator.setDotSelection(index)
        }
    }

    /**
     * Walks the listener chain from the sub menu item up to MainActivity. A null listener at any
     * step ends the click silently, and a listener of another type makes its cast throw.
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
                    val listenerHolder = leftMenuListener as c0_2
                    val mainHolder = listenerHolder.b as LeftMenuView
                    val act = listenerHolder.c as MainActivity

                    when (type) {
                        // This item loads termsAndConditions into WebActivity with the toolbar
                        // shown. A null link does nothing.
                        ItemType.PRIVACY_POLICY -> {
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
                        // The drawer is closed before either logout path runs.
                        ItemType.LOGOUT -> {
                            act.closeDrawer()
                            // Guests are signed out at once. Other user types must first confirm
                            // in LogoutConfirmationDialog.
                            if (AppUtils.getUserType() == UserType.GUEST) {
                                // WelcomeActivity is started before finish(), so the task still
                                // has an activity once MainActivity closes.
                                val intentWel = Intent(act, WelcomeActivity::class.java)
                                act.startActivity(intentWel)
                                b_2.x(
                                    PrefsMigration.setupPrefs,
                                    "com.gardelia.korek.pref_user_id_key",
                                    "76142DE2-5512-4CA1-8793-054D98E0A272"
                                )
                                // The user type is reset before the session id is blanked. The
                                // activity finishes only after both preferences are written.
                                AppUtils.saveUserType(UserType.UNKOWN)
                                PrefsMigration.setupPrefs.edit()
                                    .putString("com.gardelia.korek.pref_session_id_key", "")
                                    .apply()
                                act.finish()

                            } else {

                                val logoutConfirmationDialog = LogoutConfirmationDialog()
                                // The confirm action goes to MultiTypeHandler case 14, which is
                                // bound to this activity and dialog.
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
     * Follows the same kind of listener chain as the drawer items. Each media type opens its own
     * link from the app info, and a null link does nothing.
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


    private fun onActiveOffersClicked(view: View) {
        val activeOffersFragment = targetType as ActiveOffersFragment
        activeOffersFragment.mainViewModel.navigate(2131362639)
    }

    private fun onPlayGameClicked(view: View) {
        val holder = targetType as ActivityHolder<*>
        val fragment = holder.target as GameDetailsFragment
        // The same user-type lookup as the offer-details branch. Only a stored GUEST key shows the
        // login prompt instead of starting the game.
        val userTypePref =
            PrefsMigration.setupPrefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
        val userType = UserType.values().firstOrNull { it.code == userTypePref } ?: UserType.UNKOWN
        if (userType == UserType.GUEST) {
            fragment.showLoginRequired()

        } else {
            val gameDetailsViewModel = fragment.viewModel
            // A null gameModel still sends a request, built with a null game id.
            val playGameReq = PlayGameReq(fragment.gameModel?.idGame)
            // The observer is tied to the fragment's view lifecycle rather than the fragment
            // itself.
            gameDetailsViewModel.playGame(playGameReq).observe(
                fragment.viewLifecycleOwner,
                FunctionObserver(5, GameDetailsCallback(fragment, 1))
            )
        }
    }

    private fun onDismissClicked(view: View) {
        val offerHolder = targetType as OfferHolder
        offerHolder.listener.onClicked()
    }


    // caseId picks which target type and action this listener serves.
    override fun onClick(view: View) {
        // Any caseId not listed below, including negative values and values above 28, goes to the
        // PerkItemViewHolder branch at the end.
        when (caseId) {
            0 -> {
                val failedDialog = targetType as FailedDialog
                // With no listener set, the click leaves the dialog as it is.
                val close = failedDialog.listener
                close?.onClose()
            }

            1 -> {
                val infoDialog = targetType as InfoDialog
                infoDialog.dismiss()
            }

            2 -> {
                val ratingDialog = targetType as RatingDialog
                // Dismisses the dialog held by the listener. Without a listener, nothing is
                // dismissed.
                val listener = ratingDialog.listener
                if (listener != null) {
                    (listener.dialog as RatingDialog).dismiss()
                }
            }

            3 -> {
                val successDialog = targetType as SuccessDialog
                val close = successDialog.presenter
                close?.onClose()
            }

            4 -> {
                val customerInfoFragment = targetType as ESimCustomerInfoFragment

                // Nothing is validated while offline. Only the connectivity snackbar is shown.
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
                    if (hasFullName) {
                        FailedSnackbar.show(
                            customerInfoFragment.requireContext(),
                            customerInfoFragment.getString(2132017703) + "\n" +
                                    customerInfoFragment.getString(2132017918),
                            customerInfoFragment.binding.root
                        )

                        // The fallback message is written only when the error view is still empty.
                        // This keeps any text InputValidator has already put there.
                        if (customerInfoFragment.binding.tvFirstnameError.text.isEmpty()) {
                            ViewHelpers.showError(
                                customerInfoFragment.binding.tvFirstnameError,
                                customerInfoFragment.getString(2132017695)
                            )
                        }
                    } else {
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
                                // A null paymentMethod ends the click silently. Codes "1", "2" and
                                // "3" each need their own view to be valid, and any other code
                                // returns without submitting.
                                customerInfoFragment.paymentMethod?.let {
                                    when (it) {
                                        "2" -> {
                                            if (!customerInfoFragment.binding.creditCardView.validate()) {
                                                FailedSnackbar.show(
                                                    customerInfoFragment.requireContext(),
                                                    customerInfoFragment.getString(2132017921),
                                                    customerInfoFragment.binding.root
                                                )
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

                                    val eSimCustomerInfo = customerInfoFragment.eSim
                                    val msisdn = eSimCustomerInfo?.msisdn
                                    val price = eSimCustomerInfo?.getPriceFloat()
                                    val productPrice = eSimCustomerInfo?.price
                                    // Attachments, photo and ID number are read from the same
                                    // payment view that was just validated.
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
                                    // Registration and page numbers exist only for method "3" and
                                    // are null for "1" and "2".
                                    val registrationNo: String? = when (it) {
                                        "3" -> customerInfoFragment.binding.ePaymentView.registrationNumber
                                        else -> null
                                    }
                                    val pageNo: String? = when (it) {
                                        "3" -> customerInfoFragment.binding.ePaymentView.pageNumber
                                        else -> null
                                    }
                                    // Only "1", "2" and "3" reach this point, so toInt never
                                    // throws here.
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
                                    // The summary screen receives the request as JSON under
                                    // submitRequestKey. The eSim argument is passed along as is
                                    // and may be null.
                                    val bundle =
                                        Bundle().apply {
                                            putString(
                                                ESimSummaryFragment.submitRequestKey,
                                                ActivityHelper.toJson(eSimSubmitReq)
                                            )
                                        }
                                    bundle.putString(
                                        ESimSummaryFragment.eSimKey,
                                        customerInfoFragment.arguments?.getString(ESimCustomerInfoFragment.eSimKey)
                                    )
                                    mainViewModel.navigate(2131362219, bundle)

                                }
                            }
                        }

                    }


                }
            }

            5 -> {
                val createNewPasswordFragment = targetType as CreateNewPasswordFragment
                // Checks run in this order, and each shows its own error: connectivity, password
                // strength, empty confirmation, then mismatch. The request is sent only when all
                // of them pass.
                if (!NetworkHelpers.isOnline(createNewPasswordFragment.requireContext())) {
                    FailedSnackbar.show(
                        createNewPasswordFragment.requireContext(),
                        createNewPasswordFragment.getString(2132017941),
                        createNewPasswordFragment.binding.root
                    )

                } else {
                    val isValid: Boolean =
                        createNewPasswordFragment.binding.etNewPassword.binding.passwordStrength.getCanProceed()
                    if (!isValid) {
                        FailedSnackbar.show(
                            createNewPasswordFragment.requireContext(),
                            createNewPasswordFragment.getString(2132018249),
                            createNewPasswordFragment.binding.root

                        )
                    } else {

                        if (createNewPasswordFragment.binding.etConfirmPassword.getText().isEmpty()) {
                            ViewHelpers.showError(
                                createNewPasswordFragment.binding.tvConfirmPasswordError,
                                createNewPasswordFragment.getString(2132018097)
                            )
                        } else {
                            // Kotlin != on strings compares their contents, so two fields with the
                            // same text count as matching.
                            if (createNewPasswordFragment.binding.etNewPassword.getText() != createNewPasswordFragment.binding.etConfirmPassword.getText()) {
                                ViewHelpers.showError(
                                    createNewPasswordFragment.binding.tvConfirmPasswordError,
                                    createNewPasswordFragment.getString(2132017996)
                                )
                            } else {
                                // Needs the fragment to be attached. A null context makes this
                                // cast throw instead of returning null.
                                val imm =
                                    createNewPasswordFragment.context?.getSystemService(
                                        Context.INPUT_METHOD_SERVICE
                                    ) as InputMethodManager
                                // The keyboard is hidden before the request starts, so it does not
                                // cover the result.
                                imm.hideSoftInputFromWindow(
                                    createNewPasswordFragment.binding.root.windowToken,
                                    0
                                )

                                val createNewPasswordViewModel = createNewPasswordFragment.viewModel
                                createNewPasswordViewModel.postResetPassword(
                                    createNewPasswordFragment.binding.etNewPassword.getText()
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
                val forgotPasswordFragment = targetType as ForgotPasswordFragment

                // Empty text and whitespace-only text get different messages. isValidNumber is
                // only checked on non-blank input.
                if (forgotPasswordFragment.binding.poneNumberET.getText().isEmpty()) {
                    ViewHelpers.showFieldError(
                        forgotPasswordFragment.binding.tvNumberError,
                        forgotPasswordFragment.binding.poneNumberET,
                        forgotPasswordFragment.getString(2132018097)
                    )
                } else if (forgotPasswordFragment.binding.poneNumberET.getText().isBlank()) {
                    ViewHelpers.showFieldError(
                        forgotPasswordFragment.binding.tvNumberError,
                        forgotPasswordFragment.binding.poneNumberET,
                        forgotPasswordFragment.getString(2132017707)
                    )

                } else if (forgotPasswordFragment.binding.poneNumberET.isValidNumber()) {
                    val forgotPasswordViewModel = forgotPasswordFragment.viewModel
                    forgotPasswordViewModel.postForgotPassword(
                        forgotPasswordFragment.binding.poneNumberET.getText()
                    ).observe(
                        forgotPasswordFragment.viewLifecycleOwner,
                        ResultObserver(FragmentCallback(25, forgotPasswordFragment), 0)
                    )
                } else {
                    // An invalid number shows both the inline field error and a snackbar with the
                    // same string id.
                    ViewHelpers.showError(
                        forgotPasswordFragment.binding.tvNumberError,
                        forgotPasswordFragment.getString(2132017707)
                    )
                    Snackbar.make(
                        forgotPasswordFragment.binding.root,
                        2132017707,
                        Snackbar.LENGTH_LONG
                    ).show()
                }

            }

            7 -> {
                val loginFragment = targetType as LoginFragment
                loginFragment.biometricPrompt.authenticate(loginFragment.promptInfo)
            }

            8 -> {
                val routingActivity = targetType as RoutingActivity
                // Retry runs first, then the loading animation starts. The retry button is hidden
                // so it cannot be tapped again during the retry.
                val routingViewModel = routingActivity.viewModel
                routingViewModel.retry()
                routingActivity.binding.loadingAnimation.playAnimation()
                UiHelpers.hide(routingActivity.binding.retryButton)
            }

            9 -> {
                val emailQrCodeFragment = targetType as EmailQrCodeFragment
                if (emailQrCodeFragment.binding.etEmail.getText().isEmpty() || emailQrCodeFragment.binding.etEmail.getText().isBlank()) {
                    ViewHelpers.showError(
                        emailQrCodeFragment.binding.tvError,
                        emailQrCodeFragment.getString(2132018097)
                    )
                } else {
                    val input: String = emailQrCodeFragment.binding.etEmail.getText()
                    val emailPattern =
                        "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$"
                    if (!Pattern.compile(emailPattern)
                            .matcher(input).matches()
                    ) {
                        ViewHelpers.showError(
                            emailQrCodeFragment.binding.tvError,
                            emailQrCodeFragment.getString(2132017701)
                        )

                    } else {
                        val referenceId =
                            emailQrCodeFragment.referenceId
                        // Without a referenceId nothing is sent. A failure snackbar is shown
                        // instead.
                        if (referenceId != null) {
                            val emailQrCodeViewModel = emailQrCodeFragment.viewModel
                            emailQrCodeViewModel.activate(
                                referenceId,
                                emailQrCodeFragment.binding.etEmail.getText()
                            ).observe(
                                emailQrCodeFragment.viewLifecycleOwner,
                                ResultObserver(FragmentCallback(29, emailQrCodeFragment), 0.toByte(), 0.toByte())
                            )
                        } else {
                            FailedSnackbar.show(
                                emailQrCodeFragment.context,
                                emailQrCodeFragment.getString(2132018150),
                                emailQrCodeFragment.binding.root
                            )
                        }
                    }

                }
            }

            10 -> {
                val homeFragment = targetType as HomeFragment
                homeFragment.mainViewModel.navigate(2131362743)
            }

            11 -> {
                val activityHolder = targetType as ActivityHolder<*>
                // The holder's target may be null, and then no URL is opened.
                val fragment = activityHolder.target as HomeFragment?
                fragment?.mainViewModel?.openUrl("https://selfcare.carrier.example/m?idTab=2")
            }

            12 -> {
                val eSimSummaryFragment = targetType as ESimSummaryFragment
                val listOfNumberSelected: String? = eSimSummaryFragment.submitReq?.getNumberselected()
                val backPressedCallback = eSimSummaryFragment.backPressedCallback

                // A null or empty selection fails at once. Disabling backPressedCallback first
                // lets the back press reach the default handling while the failure is shown.
                if (listOfNumberSelected == null || listOfNumberSelected.isEmpty()) {
                    val error = eSimSummaryFragment.getString(2132017707)
                    backPressedCallback.isEnabled = false
                    eSimSummaryFragment.showFailure(error)
                } else {
                    val eSimCustomerInfo = eSimSummaryFragment.submitReq
                    eSimCustomerInfo?.let { eSimCustomerInfo ->
                        if (eSimSummaryFragment.viewModel.submitResult.value == null) {
                            eSimSummaryFragment.viewModel.submitESim(eSimCustomerInfo)
                        } else {
                            val previousResult =
                                eSimSummaryFragment.viewModel.submitResult.value as ApiDataModel<*, *>?
                            eSimSummaryFragment.showSubmitResult(
                                eSimCustomerInfo,
                                previousResult?.response as ESimSubmitRsp?
                            )
                        }
                    } ?: run {
                        // No submitReq means there is nothing to send, so it fails the same way as
                        // an empty selection, with its own message.
                        val error = eSimSummaryFragment.getString(2132018150)
                        backPressedCallback.isEnabled = false
                        eSimSummaryFragment.showFailure(error)
                    }


                }
            }

            13 -> {
                val drawerGraph = targetType as DrawerActivity<*>
                // Tapping does nothing while drawerToggle is disabled.
                if (drawerGraph.drawerToggle.isEnabled) {
                    // runCatching drops any exception from DrawerLayout, such as the one it throws
                    // when no drawer view exists at the requested gravity.
                    runCatching {
                        // The drawer is toggled at START for left-to-right layouts and at END for
                        // right-to-left ones.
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
                val feedbackFormFragment = targetType as FeedbackFormFragment

                // Subject is checked before description, and only the first empty field gets an
                // error per tap.
                if (feedbackFormFragment.binding.etSubject.getText().isEmpty()) {
                    ViewHelpers.showError(
                        feedbackFormFragment.binding.subjectError,
                        feedbackFormFragment.getString(2132018097)
                    )
                } else {
                    if (feedbackFormFragment.binding.etDescription.getText().isEmpty()) {
                        ViewHelpers.showError(
                            feedbackFormFragment.binding.descriptionError,
                            feedbackFormFragment.getString(2132018097)
                        )
                    } else {
                        // Attachments go in as links taken from attachmentsView at submit time.
                        val submitFeedbackReq = SubmitFeedbackReq(
                            feedbackFormFragment.binding.etSubject.getText(),
                            feedbackFormFragment.binding.etDescription.getText(),
                            feedbackFormFragment.binding.attachmentsView.getAttachmentsLinks()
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
                val offerDetailsHolder = targetType as ActivityHolder<*>
                val fragmentOfferDetails = offerDetailsHolder.target as OfferDetailsFragment
                // A missing user-type preference reads as 3. A value with no matching UserType key
                // becomes UNKOWN, so only a stored GUEST key blocks the offer.
                val userTypePref =
                    PrefsMigration.setupPrefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
                val userTypeBinding =
                    UserType.values().firstOrNull { it.code == userTypePref } ?: UserType.UNKOWN
                if (userTypeBinding == UserType.GUEST) {
                    fragmentOfferDetails.showLoginRequired()

                } else {
                    // A null menuItemObject or a detached fragment (null context) makes the click
                    // do nothing.
                    fragmentOfferDetails.menuItemObject?.let { offer ->
                        if (fragmentOfferDetails.arguments?.getBoolean(
                                "arg_is_VAS_best_offer", false
                            ) == true
                        ) {
                            fragmentOfferDetails.context?.let {
                                // The context must be an i_2 or the cast throws.
                                PerksHolder.showVasOffer(
                                    it as i_2,
                                    fragmentOfferDetails.childFragmentManager,
                                    offer,
                                    OfferDetailsAction(fragmentOfferDetails, offer, 1)
                                )
                            }
                        } else {
                            fragmentOfferDetails.context?.let {
                                UiUtils.showOffer(
                                    it as i_2,
                                    fragmentOfferDetails.childFragmentManager,
                                    fragmentOfferDetails.today,
                                    offer,
                                    OfferDetailsAction(fragmentOfferDetails, offer, 2),
                                    OfferDetailsAction(fragmentOfferDetails, offer, 3)
                                )
                            }
                        }
                    }
                }

            }

            16 -> {
                val addAttachmentsView = targetType as AddAttachmentsView
                val listener = addAttachmentsView.listener
                // The listener must be a FeedbackFormFragment. The permission result goes to
                // FeedbackFormCallback case 1.
                if (listener != null) {
                    val fragmentFromFragment = listener as FeedbackFormFragment
                    PermissionRequests.request(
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
                val balanceView = targetType as BalanceView
                val clickListener = balanceView.listener
                clickListener?.onHideBalanceClicked()
            }

            19 -> {
                val boosterItemView = targetType as BoosterItemView
                val raFinder = boosterItemView.listener
                if (raFinder != null) {

                    val selection = raFinder as q_2
                    val boostItems = selection.b as List<BoostItem>
                    // Every item is cleared before the tapped one is selected, so at most one
                    // BoostItem stays selected.
                    boostItems.forEach { it.setSelected(false) }

                    // indexOf finds the element equal to selection.c. If that item is not in the
                    // list, the index is -1 and the lookup throws IndexOutOfBoundsException.
                    val boostItem = boostItems[boostItems.indexOf(selection.c as BoostItem)]

                    val boostersSheet = selection.d as BoostersBottomSheet
                    boostersSheet.selectBooster(boostItem)
                    boostItem.setSelected(true)
                    // Every child of boosters must be a BoosterItemView or the cast throws. The
                    // order unhighlights all of them, then highlights only selection.e.
                    boostersSheet.binding.boosters.children.forEach { view ->
                        (view as BoosterItemView).setHighlighted(false)
                    }
                    (selection.e as BoosterItemView).setHighlighted(true)

                }
            }

            20 -> {
                val consumptionView = targetType as ConsumptionView
                val clickListener = consumptionView.listener
                clickListener?.onConsumptionClicked()
            }

            21 -> {
                val dateEditText = targetType as DateEditText

                // The isPickerShown guard stops a second dialog from opening while one is already
                // up.
                if (!dateEditText.isPickerShown) {
                    // Latest selectable date is 18 years back.
                    val calendar: Calendar = Calendar.getInstance()
                    // The latest date that can be picked is exactly today minus 18 years. The
                    // earliest comes from getTimeStamp(1920, 0, 1), and the picker opens at
                    // getTimeStamp(2004, 0, 1).
                    calendar.add(Calendar.YEAR, -18)
                    val context = dateEditText.context

                    val datePicker = DatePicker(context)
                    datePicker.setOffset(3)
                    datePicker.setDarkModeEnabled(true)
                    datePicker.setPickerMode(0)
                    datePicker.setTextSize(19)
                    datePicker.setMaxDate(calendar.timeInMillis)
                    datePicker.setMinDate(NetworkHelpers.getTimeStamp(1920, 0, 1))
                    datePicker.setDate(NetworkHelpers.getTimeStamp(2004, 0, 1))
                    val onDateSelected = DateSelectedHandler(24, dateEditText)
                    val customPickerDialog = CustomPickerDialog(context)
                    customPickerDialog.setCancelable(false)
                    customPickerDialog.setCanceledOnTouchOutside(true)
                    // The confirm button reads the chosen date from this same DatePicker instance.
                    // It must therefore be the instance added to pickerContainer below.
                    customPickerDialog.confirmButton.setOnClickListener(
                        PickerClickListener(customPickerDialog, 16, datePicker)
                    )
                    customPickerDialog.pickerContainer.addView(datePicker)
                    customPickerDialog.onDateIsSelected = onDateSelected
                    // The dismiss listener receives the same DateEditText that set isPickerShown.
                    customPickerDialog.setOnDismissListener(DateDismissListener(dateEditText))
                    customPickerDialog.show()
                }
                dateEditText.isPickerShown = true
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

            28 -> onDismissClicked(view)

            else -> {
                // Unlike the other branches, this listener is not null-checked, so the holder must
                // always have one.
                val holder = targetType as PerkItemViewHolder
                val listener = holder.listener
                listener.onClicked()
            }
        }
    }
}
