/*
 * Acts as a function-typed callback for survey API results, and the argument must be an
 * ApiDataModel or the cast throws. Index 0 shows the returned questions; any other index confirms
 * submission with a success dialog that navigates to MyNumberFragment.
 */
package survey

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.ApiDataModel
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentRsp
import androidx.navigation.fragment.findNavController
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment

class SurveyCurrentCallback(val fragment: SurveyCurrentFragment, val index : Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val result = p1 as ApiDataModel<*, *>
        when (index) {
            0 -> fragment.run {
                // A null response passes null questions on.
                fragment.showQuestions((result.response as SurveyCurrentRsp?)?.questions)
            }
            else -> fragment.run {
                // Back handling is turned back on before the confirmation dialog appears.
                fragment.backPressedCallback.isEnabled = true
                val msg = fragment.getString(R.string.response_captured)
                fragment.showSuccessDialogWithDefaults(
                    fragment.getString(R.string.survey),
                    msg
                ) { fragment.findNavController().navigate(R.id.MyNumberFragment) }
            }
        }
    }
}
