/*
 * Plays different roles depending on the two untyped fields: a toolbar plus initials for the
 * avatar fallback, an Int callback plus a bottom sheet to dismiss, or a bitmap pool plus a
 * delegate validator. Each method casts callback and resource to the types its role needs.
 */
package app.payment.callback

import android.graphics.drawable.BitmapDrawable
import app.image.loadImage
import app.cache.options.FileValidatorWithSize
import app.cache.options.Options
import app.esim.payment.IntCallback
import coil.request.ErrorResult
import coil.request.ImageRequest
import app.linkedaccounts.UserType
import app.listeners3.MainToolbarView
import app.prefs.PrefsMigration
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.bottomsheet.payment_method.PaymentMethodsBottomSheet
import java.io.File

class AvatarImageLoader (
    @JvmField val callback: Any?,
    @JvmField val resource: Any?
) : IntCallback, ImageRequest.Listener, FileValidatorWithSize {

    /** The profile picture could not be loaded. */
    override fun onError(request: ImageRequest, result: ErrorResult) = onReady()

    fun onReady() {
        // Resolve the stored user type, falling back to UNKOWN when no entry matches.
        val storedType = PrefsMigration.prefs.getInt("com.gardelia.korek.pref_user_type_key", 3)
        // A missing preference reads as 3; a stored value that matches no UserType.type gives
        // UNKOWN.
        var userType: UserType = UserType.values().firstOrNull { it.type == storedType } ?: UserType.UNKOWN
        var toolbar: MainToolbarView = callback as MainToolbarView
        // Subscribers get initials taken from resource; every other type calls loadImage with the
        // profile_icon_navigation drawable.
        if (userType == UserType.SUBSCRIBER) {
            toolbar.binding.profileImage.setAvatarInitials(resource as String)
        } else {
            var profileImage = toolbar.binding.profileImage
            profileImage.loadImage("", R.drawable.profile_icon_navigation)
        }
    }

    /**
     * The chosen value is passed on before the payment methods sheet is dismissed.
     */
    override fun onValue(value: Int) {
        (callback as (Int)-> Unit).invoke(value)
        (resource as PaymentMethodsBottomSheet).dismiss()
    }

    override fun getWeight(options: Options): Int {
        return (resource as FileValidatorWithSize).getWeight(options)
    }

    override fun isValid(obj: Any?, file: File, options: Options): Boolean {
        // The object is unwrapped to its BitmapDrawable, and its bitmap is rewrapped as a
        // BitmapResource over the pool in callback, before resource validates it.
        var bitmap1 = ((obj) as com.bumptech.glide.load.engine.Resource<BitmapDrawable>).get() as BitmapDrawable
        return (resource as FileValidatorWithSize).isValid(
            com.bumptech.glide.load.resource.bitmap.BitmapResource(bitmap1.bitmap, callback as com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool),
            file,
            options
        )
    }

}
