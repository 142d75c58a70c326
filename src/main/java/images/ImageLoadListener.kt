package images

import androidx.fragment.app.Fragment
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import io.getstream.avatarview.AvatarView

/**
 * Listener of a profile picture request: when there is no picture or it fails to load, the
 * avatar shows the initials instead. Kind 13 is the edit screen's avatar, any other the profile
 * screen's.
 */
class ImageLoadListener(
    private val fragment: Fragment,
    private val kind: Int,
    private val initials: String,
) : ImageRequest.Listener {
    override fun onError(request: ImageRequest, result: ErrorResult) {
        avatar().avatarInitials = initials
    }

    private fun avatar(): AvatarView = when (kind) {
        13 -> (fragment as EditProfileFragment).binding.profileImage
        else -> (fragment as ProfileFragment).binding.profileImage
    }
}
