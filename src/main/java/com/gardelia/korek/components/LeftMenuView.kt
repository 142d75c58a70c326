/*
 * Builds the navigation drawer panel by inflating left_menu into this layout, then filling the
 * header, the menu list, the language list and the social-media row, and giving each one a
 * callback built with this view. Which menu items appear depends on the user type reported when
 * the view is constructed. After construction, callers push profile data through bindProfile and
 * setProfileImage and register an OnLeftMenuClickListener. That listener is kept in a public
 * property that any code holding this view can read. appInfo is parsed from stored JSON once, when
 * the view is created.
 */
package com.gardelia.korek.components

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.main.initializationresponse.AppInfo
import com.gardelia.korek.apis.models.main.initializationresponse.Profile
import com.gardelia.korek.databinding.LeftMenuBinding
import com.google.gson.Gson

import app.locale.UiHelpers
import app.prefs.PrefsMigration
import app.linkedaccounts.UserType
import app.listeners3.CodeDecoder
import app.listeners3.DrawerMenus
import app.listeners3.OnLeftMenuClickListener
import app.listeners3.SocialMediaGroup
import app.menu.DrawerMenuList
import app.menu.LeftMenuLanguageCallback
import app.leftmenu.LeftMenuHeaderCallback
import org.greenrobot.greendao.d_2
import app.socialmedia.SocialMediaHandler
import app.support.AppUtils

class LeftMenuView(context: Context, attrs:AttributeSet?): ConstraintLayout(context,attrs)
{
    private val binding: LeftMenuBinding

    /**
     * When nothing is stored under the key, the "{}" default still parses, so this holds an
     * AppInfo instance rather than null, and it is never reloaded after construction.
     */
    val appInfo:AppInfo = Gson().fromJson(PrefsMigration.setupPrefsRef.getString("com.gardelia.korek.pref_key_app_info",
        "{}"), AppInfo::class.java)
    var leftMenuClickListener:OnLeftMenuClickListener ?=null
    init {
        // The child is inflated without attaching, added explicitly, and then bound, so the
        // binding refers to the inflated root. Layout direction is applied only after the child is
        // in place.
        val view = LayoutInflater.from(context).inflate(
                R.layout.left_menu, this, false);
        addView(view)
        binding = LeftMenuBinding.bind(view)
        UiHelpers.applyLayoutDirection(this)
        binding.header.setOnDrawerHeaderClickListener(LeftMenuHeaderCallback(this))

        // The guest check runs only here, so a later change of user type does not rebuild the menu
        // list.
        val drawerMenu = if(AppUtils.getUserType() == UserType.GUEST) DrawerMenus.guestItems else DrawerMenus.userItems
        this.binding.menu.items = DrawerMenuList(drawerMenu)
        this.binding.menu.setOnDrawerSubMenuClickListener(d_2(this))
        this.binding.language.items = CodeDecoder.language
        this.binding.language.setOnItemClickListener(LeftMenuLanguageCallback(this))
        this.binding.socialMedia.items = SocialMediaGroup.socials
        this.binding.socialMedia.setOnSocialMediaClickListener(SocialMediaHandler(this))
    }

    /**
     * Examples: "Sara" and "Ali" give "SA", "Sara" with no last name gives "S", and a missing
     * first name gives "" even when a last name exists.
     */
    fun bindProfile(profile:Profile,number:String){
        // Initials from the first letters of the first and last name
        val name =  if (!profile.firstName.isNullOrEmpty() && !profile.lastName.isNullOrEmpty()) {
            "${profile.firstName.first()}${profile.lastName.first()}"
        }
        else if (!profile.firstName.isNullOrEmpty()) {
            "${profile.firstName.first()}"
        } else ""

        binding.header.setImage(
            imageUrl = profile.profilePicture,
            nameInitials = name
        )
        // A null first name leaves whatever name the header already showed. An empty one sets the
        // header name to the resource text alone. The mobile number is overwritten on every call.
        profile.firstName?.let {
            binding.header.name = binding.header.context.getString(2132017662) + it
        }
        binding.header.mobileNumber = number
    }


    /** Shows the picture at [url] in the header, keeping the initials it shows without one. */
    fun setProfileImage(url: String) {
        // Reads back the initials last written to the avatar, with null becoming "", so initials
        // only survive if bindProfile ran first.
        binding.header.setImage(url, binding.header.binding.avatar.avatarInitials ?: "")
    }

    fun setOnLeftMenuClickListener(onItemClicked:OnLeftMenuClickListener)
    {
        // Replaces any earlier listener, so only one is kept at a time.
        leftMenuClickListener=onItemClicked
    }
}
