/*
 * Opens the survey detail for a previous-survey row when the row is tapped, by calling the
 * holder's listener cast to SurveyPreviousFragment.
 */
package app.survey.adapter

import android.view.View
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyForm
import com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousFragment

class PreviousSurveyClickListener(
        val holder: SurveyPreviousViewHolder,
        val form: SurveyForm,
        val mode: Int) : View.OnClickListener {

    /**
     * Both mode branches make the same call. A null listener does nothing, and a listener of
     * another type throws ClassCastException.
     */
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                (holder.listener as SurveyPreviousFragment?)?.openSurveyDetail(form)
            }
            else -> {
                (holder.listener as SurveyPreviousFragment?)?.openSurveyDetail(form)
            }
        }
    }
}
