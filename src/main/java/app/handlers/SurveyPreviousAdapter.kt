/*
 * Shows previous survey forms in a RecyclerView, one inflated survey_previous_row per entry.
 * onCreateViewHolder wraps the row binding in a SurveyPreviousViewHolder that shares the adapter's
 * listener, and onBindViewHolder fills it from items, choosing the date text, the visible badge
 * and the click listeners from idstatus.
 */
package app.handlers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.locale.currentLocale
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.survey.adapter.PreviousSurveyClickListener
import app.survey.adapter.ClickAction
import app.survey.adapter.SurveyPreviousViewHolder
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyForm
import com.gardelia.korek.databinding.SurveyPreviousRowBinding
import java.text.SimpleDateFormat

class SurveyPreviousAdapter(private val interaction: SurveyListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Entries may be null and are then skipped when binding; assigning a new list does not notify
     * the adapter by itself.
     */
    var items = emptyList<SurveyForm?>()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = SurveyPreviousRowBinding.bind(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.survey_previous_row, parent, false)
        )
        return SurveyPreviousViewHolder(binding, interaction)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as SurveyPreviousViewHolder) {
            items[position]?.run {
                binding.textView3.text = this.name
                // Status 1 shows the form's own date reformatted as day, short month and year; any
                // other status, null included, shows the complete_now string.
                val formattedDate = when (idstatus) {
                    1 -> {
                        date?.run {
                            // The pattern spans exactly 23 characters, so take(23) drops any
                            // longer suffix before parsing; an empty date leaves the text null,
                            // and a string that does not match the pattern makes parse throw.
                            val millis = if (isNotEmpty()) SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", currentLocale)
                                .parse(take(23))?.time else null

                            millis?.run {
                                SimpleDateFormat("dd MMM yyyy", currentLocale)
                                    .format(this)
                            }
                        }
                    }
                    else -> itemView.context.getString(R.string.complete_now)
                }
                binding.textView2.text = formattedDate

                binding.complete.setClickListenerSafe(
                    if (idstatus != 1) PreviousSurveyClickListener(this@with, this, 0) else ClickAction(0)
                )
                // Exactly one of complete and completed is visible: completed only for status 1,
                // complete for every other value including null.
                binding.complete.setVisible(idstatus == null || idstatus != 1)
                binding.completed.setVisible(idstatus != null && idstatus == 1)
                itemView.setClickListenerSafe(PreviousSurveyClickListener(this@with, this, 1))
            }
        }
    }
}
