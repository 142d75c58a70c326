/*
 * Reacts to check-state changes on several profile widgets, with the integer code given at
 * construction choosing the behavior and key cast to the widget or fragment that code expects.
 * Codes 0 and 1 send the new state to a fragment's view model and observe the returned LiveData
 * with the fragment's view lifecycle owner, so observation stops when that view is destroyed. Code
 * 2 passes the event on to a listener stored inside a Chip. Code 3 recolors a check box, and any
 * other code recolors a radio button.
 */
package app.fetch

import android.widget.CompoundButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import app.callbacks.FunctionObserver
import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.google.android.material.chip.Chip
import profile.BiometricToggleHandler

class ProfileCheckedListener(
    private val declaredReturnType: Int,
    private val key: Any
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // A key of the wrong type for its code throws ClassCastException at the cast.
        when (declaredReturnType) {
            0 -> {
                val fragment = key as ProfileControlsFragment
                fragment.controlsViewModel.updateAutoLoan(isChecked)
                    .observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(13, ProfileControlsCallback(fragment, 0))
                    )
            }
            1 -> {
                val fragment = key as ProfileFragment
                fragment.viewModel.updateBiometricStatus(isChecked)
                    .observe(
                        fragment.viewLifecycleOwner,
                        FunctionObserver(23, BiometricToggleHandler(isChecked))
                    )

            }
            2 -> {
                // The chip keeps that listener in a private field.
                (Chip::class.java.getDeclaredField("onCheckedChangeListener").apply { isAccessible = true }
                    .get(key as Chip) as CompoundButton.OnCheckedChangeListener?)?.onCheckedChanged(buttonView, isChecked)
            }
            3 -> {
                val checkBox = key as AppCompatCheckBox
                // Checked text turns fade_blue and unchecked text turns black, so the color
                // follows the current state both ways.
                if (isChecked) {
                    checkBox.setTextColor(ResourcesCompat.getColor(checkBox.resources, R.color.fade_blue, null))
                } else {
                    checkBox.setTextColor(ResourcesCompat.getColor(checkBox.resources, R.color.black, null))
                }
            }
            else -> {
                val radioButton = key as AppCompatRadioButton
                if (isChecked) {
                    radioButton.setTextColor(ResourcesCompat.getColor(radioButton.resources, R.color.fade_blue, null))
                } else {
                    radioButton.setTextColor(ResourcesCompat.getColor(radioButton.resources, R.color.black, null))


                }
            }
        }

    }
}
