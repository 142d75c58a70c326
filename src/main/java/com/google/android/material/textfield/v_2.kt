package com.google.android.material.textfield

import android.text.Editable
import android.text.TextWatcher
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment

/**
 * The app's text watcher for the field of [owner]; [kind] picks the reaction to an edit. The
 * watchers of FilterDropDown (3) and ESimNationalIDValidationView (5) have no reaction.
 */
class v_2(@JvmField val kind: Int, @JvmField val owner: Any?) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            // The block button of the profile controls works only while a number is typed.
            1 -> (owner as ProfileControlsFragment).binding.btnBlock.isEnabled = !s.isNullOrBlank()
        }
    }
}
