package app.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.gardelia.korek.components.LanguageComponent

/**
 * Run once a new language is taken: its row [view] becomes the selected one among its siblings in
 * [component], and [textField], the row's label, shows it as selected. [kind] is the caller's tag.
 */
class OnChangedCallback(
    private val component: LanguageComponent,
    private val view: View,
    private val textField: TextView,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        (view.parent as? ViewGroup)?.let { rows ->
            for (i in 0 until rows.childCount) rows.getChildAt(i).isSelected = false
        }
        view.isSelected = true
        textField.isSelected = true
        component.invalidate()
    }
}
