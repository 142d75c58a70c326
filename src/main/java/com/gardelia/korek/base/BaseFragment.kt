/*
 * A base fragment that ties a BaseViewModel to the screen. It shows a loading dialog while the
 * model reports loading and turns the model's failure reports into a logout, a login prompt or a
 * subclass hook. It also logs a screen view to Firebase Analytics and sets Crashlytics keys from
 * the setup preferences. onCreate must run first, because it prepares analytics before
 * onViewCreated logs the screen and attaches the observers. The observers are detached in
 * onDestroyView and onDetach, and the class offers dialog helpers and a contact picker that hands
 * its raw result to a callback.
 */
package com.gardelia.korek.base

import app.listeners.DialogCallback
import app.listeners.FailedDialogCallback
import listeners.PropertyRef
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.CallSuper
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.context.DrawableUtils
import app.json.ActivityHelper
import app.linkedaccounts.UserType
import app.locale.UiHelpers
import errors.ErrorMessageResolver
import app.prefs.PrefsMigration
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.main.initializationresponse.LoyaltyAccountStatus
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.dialogs.InfoDialog
import com.gardelia.korek.dialogs.LoginConfirmationDialog
import com.gardelia.korek.dialogs.SuccessDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseFragment<T:BaseViewModel> :Fragment{

    /**
     * Recomputed from the stored user type on each onViewCreated, so it stays false until the
     * first view exists.
     */
    var isGuest = false
    /**
     * Built lazily by showProgress and reused across calls; onDestroyView clears it, so the next
     * view builds a fresh dialog on the current activity.
     */
    private var loadingDialog:Dialog? = null
    constructor():super()
    constructor(layout:Int):super(layout)

    /**
     * Set in onCreate, which runs before onViewCreated uses it to log the screen view.
     */
    private var analytics: FirebaseAnalytics? = null


    /**
     * Every status update hides the progress dialog first, even a null one. A blank or missing tag
     * is then replaced with the concrete subclass's simple name, so a tag of "" reaches
     * handleStatusCode as that class name.
     */
    private val statusObserver = Observer<StatusCode?>{
        showProgress(false)
        it ?: return@Observer
        it.tag = it.tag?.takeIf { it.isNotBlank() } ?: javaClass.simpleName
        handleStatusCode(it)
    }
    /**
     * The loading flag: each value goes to onLoadingChanged, and the end of loading calls
     * onViewReady.
     */
    private val eventObserver = Observer<Boolean?>{
        it ?: return@Observer
        onLoadingChanged(it)
        if (!it) onViewReady()
    }

    /**
     * Called again at each view creation and teardown; removeObserver only detaches from the
     * instance returned at that moment, so this should keep returning the model the observers were
     * added to.
     */
    abstract fun getViewModel():T


    @CallSuper
    override fun onDestroyView() {
        getViewModel().eventLiveData.removeObserver(statusObserver)
        getViewModel().statusLiveData.removeObserver(eventObserver)
        // Dismissed before the view goes, so the dialog does not stay shown over a torn-down view.
        loadingDialog?.dismiss()
        loadingDialog = null
        super.onDestroyView()
    }

    @CallSuper
    override fun onDetach() {
        // Removing an observer that is no longer registered does nothing in LiveData, so repeating
        // this after onDestroyView has no effect.
        getViewModel().eventLiveData.removeObserver(statusObserver)
        getViewModel().statusLiveData.removeObserver(eventObserver)
        super.onDetach()
    }
    /**
     * Subclasses return a view to get the saved layout direction applied to it; the default null
     * skips that step.
     */
    open fun getContentView(): View? {
        return null
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        getContentView()?.let { UiHelpers.applyLayoutDirection(it) }
        val bundle = Bundle()
        // Both values take the last dot-separated segment: com.x.HomeFragment gives
        // "HomeFragment". canonicalName is null for anonymous or local classes, so the screen name
        // is then null.
        bundle.putString("android_screen_name", javaClass.canonicalName?.split(".")?.last())
        bundle.putString("android_screen_class", javaClass.name.split(".").last())
        analytics?.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        // Observing with viewLifecycleOwner re-registers the observers each time the view is
        // recreated. Failures come on eventLiveData, the loading flag on statusLiveData.
        getViewModel().eventLiveData.observe(viewLifecycleOwner,statusObserver)
        getViewModel().statusLiveData.observe(viewLifecycleOwner,eventObserver)
        // A missing preference reads as 3; a code that matches no UserType gives null, which also
        // leaves isGuest false.
        isGuest = PrefsMigration.setupPrefsRef.getInt(
            "com.gardelia.korek.pref_user_type_key",
            3
        ).let { code -> UserType.values().find { type -> type.code == code } } == UserType.GUEST
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Runs every time the loading flag turns false, so it can run more than once per view.
     */
    @CallSuper
    open fun onViewReady(){}

    open fun onStatusError(it: StatusCode) {}

    open fun onLoadingChanged(isLoading: Boolean) {}

    /**
     * httpCode wins over code. 9999 logs out through the activity, and only while the fragment is
     * attached; 9998 asks to log in. Any other value, including null when both codes are missing,
     * goes to onStatusError.
     */
    fun handleStatusCode(statusCode: StatusCode) {
        val status = statusCode.httpCode ?: statusCode.code
        when (status) {
            9999 -> {
                activity?.let { ActivityHelper.logOut(it) }
            }
            9998 -> {
                showLoginConfirmation()
            }
            else -> {
                onStatusError(statusCode)
            }
        }
    }




    /**
     * Confirm and cancel both only dismiss the dialog.
     */
    fun showLoginConfirmation() {
        val dialog = LoginConfirmationDialog()
        dialog.listener = this.CallbacksImpl{ dialog.dismiss()}
        dialog.show(childFragmentManager, null)
    }




    /**
     * The first true needs an attached activity, since requireActivity throws otherwise. The
     * dialog can be closed by back or by an outside touch. false only dismisses it and keeps the
     * instance for reuse.
     */
    fun showProgress(value: Boolean) {
        if (value) {
            if (loadingDialog == null) {
                loadingDialog = Dialog(requireActivity(), R.style.Theme_Loading).apply {
                    setCancelable(true)
                }
                loadingDialog?.setCanceledOnTouchOutside(true)
                loadingDialog?.setContentView(R.layout.dialog_loading)
            }
            loadingDialog?.show()
        } else
            loadingDialog?.dismiss()
    }

    /**
     * The description is always treated as HTML, and the dialog is always dismissable.
     */
    fun showInfoDialog(image: Int, htmlDescription: String, title: String) {
        val frag = InfoDialog()
        frag.arguments = bundleOf(
            Pair("ARG_TITLE", title),
            Pair("ARG_HTML_DESCRIPTION", htmlDescription),
            Pair("ARG_ICON", image),
            Pair("ARG_IS_HTML", true),
            Pair("ARG_Dismissable", true)
        )
        frag.show(childFragmentManager, null)
    }
    fun showStatusError(status: StatusCode?, dismissable: Boolean = true, action: () -> Unit = {}) =
        showStatusDialog(status, dismissable, action)

    /**
     * Nothing is shown when the view, status or message is null. With an httpCode, values below
     * 9000 swap the server message for a generic one: 500 shows the generic text, 9100 shows the
     * message as sent. Without one, code supplies the title and the message is kept. The title
     * comes from ErrorMessageResolver for whichever number was used.
     */
    fun showStatusDialog(status: StatusCode?, dismissable: Boolean = true, action: () -> Unit = {}) {
        if (view != null && view?.rootView!= null && status != null)
        {
            val statusMessage = status.message ?: return
            val statusCode = status.httpCode?.toInt()
            if(statusCode != null)
            {
                var message = statusMessage
                if (statusCode < 9000)
                    message = getString(R.string.an_error_has_occurred_please_try_again)
                showFailedDialogWithDefaults(
                    message,
                    title = ErrorMessageResolver.getErrorTitle(requireContext(), statusCode),
                    isDismissable = dismissable,
                    onClose = action
                )
            }else
            {
                val code = status.code?.toInt()
                if(code != null){
                    showFailedDialogWithDefaults(
                        statusMessage,
                        title = ErrorMessageResolver.getErrorTitle(requireContext(), code),
                        isDismissable = dismissable,
                        onClose = action
                    )
                }
            }
        }
    }



    /**
     * Checks run in order. A non-empty message shows a success dialog with a blank title.
     * Otherwise a guest or an inactive code shows the default success dialog, and a blacklisted
     * code shows a blocked-account failure dialog. That last dialog ignores isDismissable and
     * onClose and uses their defaults. Any other code shows nothing; an unmatched stored type
     * counts as UNKOWN.
     */
    fun checkAccountStatus (code:Int?, message:String?, isDismissable:Boolean, onClose:()->Unit){
        if(!message.isNullOrEmpty())
            showSuccessDialog(
                message,
                "",
                R.drawable.ic_about,
                isDismissable,
                onClose
            )
        else if(
            PrefsMigration.setupPrefsRef.getInt(
            "com.gardelia.korek.pref_user_type_key",
            3).let { type -> UserType.values().find { it.code == type } ?: UserType.UNKOWN } == UserType.GUEST
            || code ==  LoyaltyAccountStatus.INACTIVE.value ){
            showDefaultSuccessDialog(isDismissable = isDismissable, onClose = onClose)
        }else if(
            code ==  LoyaltyAccountStatus.BLACKLISTED.value ){

            showFailedDialogWithDefaults(
                getString(R.string.your_account_has_been_blocked),
                R.drawable.ic_failed,
                getString(R.string.sorry)
            )
        }

    }

    /**
     * Forwards to showFailedDialog, filling in a default icon, a dismissable dialog and a no-op
     * close action when they are not given.
     */
    fun  showFailedDialogWithDefaults( desc: String,  icon:Int = 2131231096, title : String, isDismissable: Boolean = true ,onClose:()->Unit = {}){
        showFailedDialog(
                desc,
                icon,
                title,
                isDismissable,
                onClose
        )
    }
    fun  showDefaultSuccessDialog(isDismissable: Boolean = true ,onClose:()->Unit = {}){
        showSuccessDialog(
            getString(R.string.the_operation_was_succeded),
            "",
            R.drawable.ic_about,
            isDismissable,
            onClose
        )
    }

    /**
     * Returns the shown dialog, so callers can keep a handle to it.
     */
    fun  showSuccessDialogWithDefaults(
        desc: CharSequence?,
        title: String,
        icon: Int = 2131231444,
        isDismissable: Boolean = true,
        onClose:()->Unit = {}
    ): SuccessDialog {
        return showSuccessDialog(
            desc,
            title,
            icon,
            isDismissable,
            onClose
        )
    }


    /** The success dialog with [callback] run when it closes (nothing when null). */
    fun showSuccessDialogWithDefaults(desc: CharSequence?, title: String, callback: (() -> Unit)?) =
        showSuccessDialogWithDefaults(desc, title, onClose = callback ?: {})

    /** A dismissable failure dialog whose close button only closes it. */
    fun showFailedDialog(desc: String, icon: Int, title: String) = showFailedDialog(desc, icon, title, true) {}

    /**
     * The listener dismisses the dialog before running onClose, so onClose sees it already
     * closing.
     */
    fun showFailedDialog(desc: String, icon:Int,title: String, isDismissable: Boolean ,onClose:()->Unit){
        val dialog = FailedDialog()
        dialog.arguments = bundleOf(
            Pair("ARG_BUNDLE_NAME",desc),
            Pair("ARG_ICON",icon),
            Pair("ARG_TITLE",title),
            Pair("ARG_Dismissable",isDismissable)
        )
        dialog.listener =this.CallbacksImplFail(dialog,onClose)
        dialog.show(childFragmentManager, null)
    }


    /**
     * The dismiss-then-onClose order matches the failure dialog; the returned dialog is already
     * shown.
     */
    fun showSuccessDialog(
        desc: CharSequence?,
        title: String,
        icon: Int,
        isDismissable: Boolean,
        onClose: () -> Unit
    ) : SuccessDialog{
        val dialog = SuccessDialog()
        dialog.arguments = bundleOf(
            Pair("ARG_TITLE",title),
            Pair("ARG_BUNDLE_NAME",desc),
            Pair("ARG_ICON",icon),
            Pair("ARG_Dismissable",isDismissable),
        )
        dialog.presenter = this.CallbacksImplSuccess(onClose,dialog)
        dialog.show(childFragmentManager, null)
        return dialog
    }







    /**
     * Shows a dismissable failure dialog titled with the something_went_wrong string, and runs
     * action when it closes; nothing is shown when the view or the message is null.
     */
    fun showRetrySnackbar(message: String?, action: () -> Unit = {}) {
        if(view != null && message != null)
        {
            showFailedDialogWithDefaults(message, title = getString(R.string.something_went_wrong), isDismissable = true, onClose = action)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Leaves a breadcrumb with the class's short canonical name and short binary name, the
        // same pair used for the analytics screen view.
        FirebaseCrashlytics.getInstance().log(javaClass.canonicalName?.split(".")?.last() + ", " + javaClass.name?.split(".")?.last())
        FirebaseCrashlytics.getInstance().setCustomKey("push", PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_user_push_key", "UAdoKwRd528k6IYEOy4im5oBh398X_xLWfOetPtQxxs_HIKYP0ujLCjAEK8TUikQYzIR2iHLaMhQn3BSkHW6mXrJD4PuNs4NE18ayvrlG4Sn").toString())
        FirebaseCrashlytics.getInstance().setCustomKey("imei", PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_deviceid_key", "")!!)
        // The language key falls back to the default locale when the preference is missing or
        // stored as null.
        FirebaseCrashlytics.getInstance().setCustomKey("lang", PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_device_language_selected",
            PrefsMigration.DEFAULT_LOCALE.toString()) ?: PrefsMigration.DEFAULT_LOCALE.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("num", PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_logged_in_number", "") ?: "")
        // Uses the fragment's context, or the app context when that is null.
        analytics = FirebaseAnalytics.getInstance(context ?: DrawableUtils.getAppContext())
    }

    /**
     * Confirm and cancel are treated the same way: both run onClose.
     */
    inner class  CallbacksImpl(private val onClose: () -> Unit) : DialogCallback {
        fun closeApp() {
            onClose()
        }
        override fun onConfirm() = closeApp()
        override fun onCancel() = closeApp()
    }

    inner class  CallbacksImplFail(private val dialog:FailedDialog,private val onClose: () -> Unit) : FailedDialogCallback {
        override fun onClose() {
           dialog.dismiss()
            onClose.invoke()
        }
    }
    inner class  CallbacksImplSuccess(private val onClose: () -> Unit,private val dialog:SuccessDialog) : PropertyRef {
        override fun onClose() {
            dialog.dismiss()
            onClose.invoke()
        }
    }

    /**
     * Holds the callback from the latest pickContact call; a later call replaces an earlier one
     * that has not yet received its result.
     */
    protected var contactCallback:((Any?)->Unit)? = null
    /** Told the (name, number) of a picked contact; empty strings when the pick fails or is cancelled. */
    var contactPickListener: ((Pair<String?, String?>) -> Unit)? = null
    /**
     * Registered as a field initializer, so the launcher exists at construction, before the
     * fragment is created, as the Activity Result API requires.
     */
    private val contactPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){

        contactCallback?.invoke(it)
    }
    /**
     * The callback gets the raw ActivityResult typed as Any?, cancelled results included; reading
     * the picked row is left to the caller.
     */
    fun pickContact(callback:(Any?)->Unit){
        this.contactCallback = callback
        val pickContact = Intent(
            Intent.ACTION_PICK,
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI
        )
        contactPickerLauncher.launch(pickContact)
    }
}
