/*
 * Serves two screens from one listener class, chosen by index. Index 0 treats the fragment as the
 * current-survey screen and submits its answers. Any other index treats it as the summary screen
 * and requests the number purchase. A fragment of the wrong type for its index throws
 * ClassCastException on click.
 */
package survey

import android.view.View
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentRsp
import com.gardelia.korek.base.BaseFragment
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryFragment
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment

class SurveyClickListener(val fragment: BaseFragment<*>, val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (index) {
            0 -> (fragment as SurveyCurrentFragment).run {

                // Answers come from the loaded form's details when present; otherwise they come
                // from the questions of the survey response held in the view model, and null is
                // passed if neither exists.
                submitAnswers(surveyForm?.details ?: (currentViewModel.currentSurvey.value?.response as SurveyCurrentRsp?)?.questions)
            }
            else -> (fragment as SummaryFragment).apply {
                val currentNumber = number
                // A null or empty number skips the request and only shows the retry snackbar.
                if (currentNumber != null && !currentNumber.isEmpty()) {
                    // Observing with viewLifecycleOwner stops the result callback once the
                    // fragment's view is destroyed.
                    summaryViewModel.value.buyNumber(
                        contactNumber,
                        name,
                        locationId,
                        idNumber,
                        currentNumber
                    ).observe(viewLifecycleOwner) { onBuyNumberResult(it) }
                }
                else{
                    showRetrySnackbar(getString(R.string.choose_number))
                }
            }
        }
    }
}
