// Stand-in for the library's internal view autofill helper that the project's copied code calls:
// it hands back the view's autofill id in a holder (API 26 and up).
package viewcompat

import android.view.View

class AutofillHolder(val autofillId: Any)

object ViewAutofill {
    @JvmStatic
    fun getAutofillId(view: View): AutofillHolder = AutofillHolder(view.autofillId)
}
