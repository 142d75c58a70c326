/*
 * Given a contact, puts its name and number into a bundle, puts ARG_IMAGE with no characters, and
 * opens the unblock_number destination through the fragment's main view model.
 */
package blockednumbers

import android.os.Bundle
import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.block.Contact
import com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumbersFragment

class ContactDetailsNavigator(private val fragment: BlockedNumbersFragment) : Function2<Contact, String, Unit> {
    override fun invoke(contact: Contact, imageSource: String) {
        val viewModel = fragment.mainViewModel
        val bundle = Bundle()
        bundle.putString("ARG_NAME", contact.name)
        bundle.putString("ARG_MOBILeNUMBER", contact.number)
        bundle.putString("ARG_IMAGE", "")
        viewModel.openScreen(R.id.unblock_number, bundle)
    }
}
