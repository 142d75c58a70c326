/*
 * One holder class serves two survey row layouts: the constructor used fixes viewType, and only
 * the matching binding is initialized. For rating rows, onBind sets the title, the min and max
 * labels and the slider range from the first question, then attaches a ListSection change
 * listener. For text rows, it replaces its SurveyTextWatcher on the custom edit text with a new
 * one bound to the current question. Old listeners are removed before new ones are added, so a
 * recycled holder does not report to an earlier question.
 */
package app.survey.holder

import app.core.ui.BaseViewHolder
import com.gardelia.korek.databinding.SurveyItemRatingBinding
import com.gardelia.korek.databinding.SurveyItemTextBinding
import com.google.android.material.slider.LabelFormatter
import app.offers.OfferListItem
import survey.SurveyFragmentView

class RatingTextViewHolder : BaseViewHolder {

    /**
     * Only the binding that matches viewType is assigned, and reading the other lateinit binding
     * throws, so onBind checks viewType before touching either.
     */
    private lateinit var binding2: SurveyItemTextBinding
    private lateinit var binding1: SurveyItemRatingBinding
    /**
     * Kept so that the next bind can detach the watcher this holder added.
     */
    private var textWatcher: SurveyTextWatcher? = null

    private val viewType: Int
    val interaction: SurveyFragmentView

    constructor(
        binding: SurveyItemRatingBinding, interaction: SurveyFragmentView
    ) : super(binding) {
        this.binding1 = binding
        viewType = RATING_TYPE
        this.interaction = interaction
    }

    constructor(
        binding: SurveyItemTextBinding, interaction: SurveyFragmentView
    ) : super(binding) {
        this.binding2 = binding
        viewType = TEXT_TYPE
        this.interaction = interaction
    }

    override fun onBind() {
        when (viewType) {
            RATING_TYPE -> {
                (item as OfferListItem?)?.let { item ->
                    item.questions?.get(0)?.let { question ->
                        with(binding1) {
                            title.text = question.question
                            lowValue.text = question.min?.toString() ?: "0"
                            highValue.text = question.max?.toString() ?: "0"
                            // Clearing first keeps the value assignment below, and later slider
                            // moves, from reaching a listener tied to a previous question.
                            slider.clearOnChangeListeners()
                            slider.value = question.min?.toFloat() ?: 0f


                            // Worked ranges: min and max both null give 0 to 1 with no label; min
                            // = max = 5 gives 5 to 6, because valueTo must stay above valueFrom;
                            // min 1 and max 10 give 1 to 10 with a floating label; min 3 with a
                            // null max gives 3 to 4.
                            when {
                                ((question.min == null) && (question.max == null)) -> {
                                    slider.valueFrom = 0f
                                    slider.valueTo = 1f
                                    slider.labelBehavior = LabelFormatter.LABEL_GONE
                                }

                                (question.min == question.max) -> {
                                    slider.valueFrom = question.min?.toFloat() ?: 0f
                                    // valueTo must stay above valueFrom
                                    slider.valueTo = (question.max?.toFloat()?.plus(1)) ?: 1f
                                    slider.labelBehavior = LabelFormatter.LABEL_GONE
                                }


                                else -> {
                                    slider.valueFrom = question.min?.toFloat() ?: 0f
                                    slider.valueTo = question.max?.toFloat() ?: ((question.min?.toFloat() ?: 0f) + 1f)
                                    slider.labelBehavior = LabelFormatter.LABEL_FLOATING
                                }

                            }


                            slider.addOnChangeListener(ListSection(this@RatingTextViewHolder, question))
                        }
                    }
                }
            }

            else -> {
                (item as OfferListItem?)?.let { item ->
                    item.questions?.get(0)?.let { question ->
                        with(binding2) {
                            title.text = question.question
                            // Without detaching the old watcher, each rebind would stack another
                            // one, and a single edit would also write answers for earlier
                            // questions.
                            textWatcher?.let { editText.getCustomText().removeTextChangedListener(it) }
                            val watcher = SurveyTextWatcher(this@RatingTextViewHolder, question)
                            textWatcher = watcher
                            editText.getCustomText().addTextChangedListener(watcher)
                        }
                    }
                }
            }

        }
    }


    companion object {
        const val RATING_TYPE = 0
        const val TEXT_TYPE = 1
    }

}
