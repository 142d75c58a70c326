/*
 * Previous-survey row holder that keeps the row binding and an optional listener, which
 * PreviousSurveyClickListener reads on taps.
 */
package app.survey.adapter

import androidx.recyclerview.widget.RecyclerView
import app.handlers.SurveyListener
import com.gardelia.korek.databinding.SurveyPreviousRowBinding

class SurveyPreviousViewHolder(val binding: SurveyPreviousRowBinding, val listener: SurveyListener?) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        const val VIEW_TYPE = 0
    }
}
