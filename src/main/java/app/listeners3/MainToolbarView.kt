/*
 * Custom ConstraintLayout that inflates the main toolbar layout and wires each button to a
 * ToolbarClickListener with its own kind number. It also fills the toolbar from a Profile. The
 * click listeners reach back through toolbarInterAction, so taps do nothing until setInteraction
 * has been called. setToolbarTitle shows or hides the history button, sets the title and locks the
 * drawer passed to the constructor. bindProfile fills the greeting, number line, balance and
 * avatar. showBalances switches between the balance and loyalty-points views.
 */
package app.listeners3

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.avatar.AvatarImageUtils
import app.esim.payment.ArgumentKeyProvider
import coil.request.ImageRequest
import coil.Coil
import app.locale.UiHelpers
import app.payment.callback.AvatarImageLoader
import app.prefs.PrefsMigration
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.Profile
import com.gardelia.korek.components.AdvanceDrawerLayout
import com.gardelia.korek.databinding.MainToolbarBinding
import com.gardelia.korek.utils.CustomTypefaceSpan
import com.google.gson.Gson

class MainToolbarView : ConstraintLayout {
    /**
     * historyIds is shared with ToolbarClickListener, which checks the current navigation
     * destination against the same list to decide where the history button leads.
     */
    companion object {
        // Destination ids on which the history button is shown
        val historyIds = lazy { listOf(R.id.eSimSearchFragment, R.id.eSimCustomerInfoFragment, R.id.eSimSummaryFragment) }
    }

    /**
     * Null until setInteraction is called. Every ToolbarClickListener branch does nothing while
     * this is null.
     */
    var toolbarInterAction: ToolbarInteraction? = null
    /**
     * Assigned as the last step of the constructor. setToolbarTitle uses it to lock the drawer
     * closed.
     */
    lateinit var drawer: AdvanceDrawerLayout
    val binding: MainToolbarBinding

    constructor(context: Context, drawer: AdvanceDrawerLayout) : super(context) {
        // The layout is inflated with attachToRoot false and then added explicitly, so the binding
        // below is built from the inflated root that is now this layout's child.
        val view = LayoutInflater.from(context).inflate(R.layout.main_toolbar, this, false)
        this.addView(view)
        this.binding = MainToolbarBinding.bind(view)
        UiHelpers.applyLayoutDirection(this)
        // ToolbarClickListener switches on these numbers, so they must stay in step with it: 0
        // profile image, 1 back, 2 notification, 3 search, 4 history and 5 the content area.
        UiHelpers.setClickListenerSafe(this.binding.profileImage, ToolbarClickListener(this, 0))
        UiHelpers.setClickListenerSafe(this.binding.backBtn, ToolbarClickListener(this, 1))
        UiHelpers.setClickListenerSafe(this.binding.notificationButton, ToolbarClickListener(this, 2))
        this.binding.searchButton.let {
            // The search button starts hidden but still gets its listener.
            UiHelpers.hide(it)
            UiHelpers.setClickListenerSafe(it, ToolbarClickListener(this, 3))
        }
        UiHelpers.setClickListenerSafe(this.binding.historyBtn, ToolbarClickListener(this, 4))
        this.binding.contentLayout.setOnClickListener(ToolbarClickListener(this, 5))
        this.drawer = drawer
    }

    /**
     * kind is a navigation destination id. The history button is shown only for the ids in
     * historyIds or the dashboard id. For example, eSimSummaryFragment shows it and any other id
     * hides it. Each call also shows the top layout, hides the notification and menu buttons, and
     * locks the drawer closed.
     */
    fun setToolbarTitle(kind: Int, title: String) {
        if (!(historyIds.value as List<Int>).contains(kind) && kind != R.id.elysianDashboardFragment) {
            UiHelpers.hide(this.binding.historyBtn)
        } else {
            UiHelpers.show(this.binding.historyBtn)
        }
        this.binding.badgeText.setText(title)
        UiHelpers.show(this.binding.topLayout)
        UiHelpers.hide(this.binding.notificationButton)
        UiHelpers.hide(this.binding.menuBtn)
        this.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Builds initials from the first letters of the first and last names. For example, "Xy" and
     * "Zw" give "XZ". A null or empty last name gives just "X", and a null or empty first name
     * gives "". The initials are passed to AvatarImageLoader together with the picture request.
     */
    fun bindProfile(profile: Profile, drawerMsisdn: String) {
        val firstChar = profile.firstName?.let { if (it.isNotEmpty()) it.first() else null }
        val shortName = if (firstChar != null) {
            val lastName = profile.lastName
            if (lastName != null && lastName.isNotEmpty()) {
                "$firstChar${lastName.first()}"
            } else if (firstChar.toString().isNotEmpty()) {
                firstChar.toString()
            } else {
                ""
            }
        } else {
            ""
        }
        val b = this.binding
        val profileImage = b.profileImage
        // The picture comes from the stored mini profile, not from the given one
        val storedProfile = Gson().fromJson(
            PrefsMigration.preferences.getString("com.gardelia.korek.pref_my_mini_profile_key", "{}"),
            Profile::class.java
        )
        val profilePicture = storedProfile.profilePicture
        // Coil loads the stored picture into profileImage asynchronously. AvatarImageLoader, built
        // with this view and the initials, is registered as the request's listener.
        val imageLoader = Coil.imageLoader(profileImage.context)
        val request = ImageRequest.Builder(profileImage.context)
        request.data(profilePicture)
        request.target(profileImage)
        request.listener(AvatarImageLoader(this, shortName))
        imageLoader.enqueue(request.build())

        // The greeting is hello_message followed directly by the first name, with no separator
        // added here. Without a first name the subtitle is left as it was.
        profile.firstName?.let {
            b.subtitleText.setText(this.context.getString(R.string.hello_message) + it)
        }
        // For example, simType "X" gives " - X", and a null or empty simType gives "".
        val subscriberLine = profile.simType?.let { if (it.isNotEmpty()) " - $it" else "" } ?: ""
        val subTitleNet = drawerMsisdn + subscriberLine
        // The typeface span starts at drawerMsisdn.length + 1, skipping the number and the space
        // after it. For "12 - X" the styling starts at index 3, so it covers "- X".
        if (subscriberLine.isNotEmpty()) {
            val finalSpan = SpannableString(subTitleNet)
            ResourcesCompat.getFont(this.context, R.font.signika_semibold)?.let { fs ->
                finalSpan.setSpan(CustomTypefaceSpan(fs), drawerMsisdn.length + 1, finalSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            b.titleText.setText(finalSpan)
        } else {
            b.titleText.setText(subTitleNet)
        }

        // Splits the balance on spaces. The first word is set bold and the last word goes on a
        // second line, so "100 units" shows "100" above "units". Any middle words are dropped, and
        // a single word such as "100" appears on both lines.
        profile.balance?.let { balance ->
            val parts = balance.split(" ")
            val finalSpan = SpannableString(parts.first())
            ResourcesCompat.getFont(this.context, R.font.signika_bold)?.let { fs ->
                finalSpan.setSpan(CustomTypefaceSpan(fs), 0, finalSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            b.balanceTV.setText(TextUtils.concat(finalSpan, "\n", parts.last()))
        }
    }

    /**
     * Uses the same first-word/last-word split as bindProfile, but in semibold, for both balance
     * and points. A null or empty value leaves that view's previous text. show true displays
     * points and hides balance, and false does the reverse.
     */
    fun showBalances(profile: Profile, show: Boolean) {
        val balance = profile.balance
        if (!balance.isNullOrEmpty()) {
            val parts = balance.split(" ")
            val finalSpan = SpannableString(parts.first())
            ResourcesCompat.getFont(this.context, R.font.signika_semibold)?.let { fs ->
                finalSpan.setSpan(CustomTypefaceSpan(fs), 0, finalSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this.binding.balanceTV.setText(TextUtils.concat(finalSpan, "\n", parts.last()))
        }
        val loyaltyPoints = profile.loyaltyPoints
        if (!loyaltyPoints.isNullOrEmpty()) {
            val parts = loyaltyPoints.split(" ")
            val finalSpan = SpannableString(parts.first())
            ResourcesCompat.getFont(this.context, R.font.signika_semibold)?.let { fs ->
                finalSpan.setSpan(CustomTypefaceSpan(fs), 0, finalSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            this.binding.pointsTV.setText(TextUtils.concat(finalSpan, "\n", parts.last()))
        }
        UiHelpers.setVisible(this.binding.balanceTV, !show)
        UiHelpers.setVisible(this.binding.pointsTV, show)
    }

    fun getBurgerIcon(): View = this.binding.menuBtn

    fun setInteraction(toolbarInterAction: ToolbarInteraction) {
        this.toolbarInterAction = toolbarInterAction
    }

    /**
     * Unlike bindProfile, which loads the stored mini profile's picture through Coil, this loads
     * the given url through AvatarImageUtils with m_profile as the default drawable.
     */
    fun setImage(url: String) {
        AvatarImageUtils.loadAvatar(this.binding.profileImage, url, R.drawable.m_profile)
    }
}
