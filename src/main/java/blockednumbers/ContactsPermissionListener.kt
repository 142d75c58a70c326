package blockednumbers

import com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumbersFragment
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener

/**
 * Contacts permission result of the blocked-numbers screen: granted or not, the blocked numbers
 * are loaded; with the permission they show their contact names, without it a "no name" label.
 */
class ContactsPermissionListener(private val fragment: BlockedNumbersFragment) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse?) = fragment.observeBlockedNumbers()

    override fun onPermissionDenied(response: PermissionDeniedResponse?) = fragment.observeBlockedNumbers()

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest?, token: PermissionToken?) {
        token?.continuePermissionRequest()
    }
}
