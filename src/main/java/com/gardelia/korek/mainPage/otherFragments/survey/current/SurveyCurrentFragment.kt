/*
 * Shows one survey as a RecyclerView list and sends the user's answers. onCreate may decode a
 * survey form from the ARG_SURVEY_DATA argument. onViewCreated then either lists that form's
 * details read-only (idstatus 1) or lists its questions, and otherwise waits for the survey that
 * currentSurvey delivers. putAnswers fills answersByQuestion with one entry per question id, and
 * submitAnswers checks that map against the questions before sending them with the survey id.
 * Loading and status errors come back through onLoadingChanged and onStatusError.
 */
package com.gardelia.korek.mainPage.otherFragments.survey.current

import android.os.Bundle
import android.view.View

import androidx.biometric.t_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gardelia.korek.MainViewModel
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.StatusCode
import com.gardelia.korek.apis.models.menu.survey.common.SurveyAnswer
import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion
import com.gardelia.korek.apis.models.menu.survey.current.SurveyCurrentReq
import com.gardelia.korek.apis.models.menu.survey.previous.SurveyForm
import com.gardelia.korek.apis.models.menu.survey.submit.SurveySubmitReq
import com.gardelia.korek.base.BaseViewModel
import com.gardelia.korek.databinding.FragmentSurveyCurrentBinding
import com.google.gson.Gson

import app.locale.setClickListenerSafe as handleClick
import app.locale.hide
import app.locale.setVisible
import app.locale.show
import app.callbacks.BackPressCallback
import app.offers.OfferListItem

import survey.loadCurrentSurvey
import survey.SurveyAdapter
import survey.SurveyClickListener
import survey.SurveyCurrentCallback
import survey.SurveyFormTypeToken
import survey.SurveyFragmentView
import survey.submitSurvey

import kotlin.coroutines.CoroutineContext

import app.json.DeviceUtils

import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SurveyCurrentFragment : Hilt_SurveyCurrentFragment<SurveyCurrentViewModel>(0), SurveyFragmentView {

    //view
    val bindingDelegate = t_2(FragmentSurveyCurrentBinding::class.java, this)
    val binding: FragmentSurveyCurrentBinding
        get() = bindingDelegate.x(this, SurveyCurrentFragment::binding) as FragmentSurveyCurrentBinding

    //view model
    override fun getViewModel() = currentViewModel
    override fun getContentView(): View = binding.root

    //back button
    val backPressedCallback = BackPressCallback(15, this)

    //view model
    val currentViewModel: SurveyCurrentViewModel by viewModels()

    val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Assigned in onViewCreated; updateList and onStatusError read it, so calling them earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var _adapter: SurveyAdapter

    //previous survey data (unanswered)
    var surveyForm: SurveyForm? = null
    //saved answers: question id -> answers
    val answersByQuestion: HashMap<String?, List<String>> = hashMapOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //get the incoming survey from previous surveys
        arguments?.getString("ARG_SURVEY_DATA")?.let { unAnsweredDataJsonStr ->
            surveyForm = Gson().fromJson(
                unAnsweredDataJsonStr,
                SurveyFormTypeToken().type
            )
        }

        //back callback starts disabled
        backPressedCallback.isEnabled = false
        // Registered with the fragment as lifecycle owner, so the dispatcher drops it when the
        // fragment is destroyed; while disabled it does not consume back presses.
        activity?.onBackPressedDispatcher?.addCallback(this@SurveyCurrentFragment, backPressedCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //show survey list
        binding.recyclerView.apply {
            this.layoutManager = LinearLayoutManager(context)
            this@SurveyCurrentFragment._adapter = SurveyAdapter(this@SurveyCurrentFragment)
            this.adapter = this@SurveyCurrentFragment._adapter
            this.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            this.setHasFixedSize(true)
        }

        //previous survey
        if (surveyForm?.idstatus == 1) {
            //show in list
            val offers = arrayListOf<OfferListItem>()
            surveyForm?.details?.let {
                if (it.isNotEmpty()) {
                    for (i in it)
                        offers.add(OfferListItem(listOf(i), 0))
                }
            }
            //show the offers items in list
            updateList(offers, showSubmit = false)
            return
        }

        //current survey
        val questionsToShow = surveyForm?.details
        // Details from the argument are shown directly, and currentSurvey is observed only
        // otherwise, although the request below runs in both cases.
        if (questionsToShow != null) {
            showQuestions(questionsToShow)
        } else {
            val currentSurveyObserver = SurveyCurrentCallback(this, 0)
            currentViewModel.currentSurvey.observe(viewLifecycleOwner) { currentSurveyObserver.invoke(it) }
        }

        //submit click
        binding.submit.handleClick(SurveyClickListener(this, 0))

        //get current survey
        val model = currentViewModel
        val surveyCurrentCall = model.mainRepository::surveyCurrent
        val liveData = model.currentSurvey
        val req = SurveyCurrentReq()
        var key: String? = null
        try {
            // The key joins the request class name with its JSON, so repeated identical requests
            // share one entry in runningJobs.
            key = SurveyCurrentReq::class.simpleName + DeviceUtils.toJson(req)
        } catch (e: Exception) {
            //no key: the request runs without cancelling an earlier one
        }
        if (key != null) {
            model.runningJobs[key]?.cancel(null)
            model.runningJobs[key] = Job()
        }
        model.loading.setValue(true)
        model.viewModelScope.launch {
            loadCurrentSurvey(surveyCurrentCall, liveData, req, model, key, true)
        }
    }

    fun showQuestions(questions: List<SurveyQuestion>?) {
        val offers = arrayListOf<OfferListItem>()
        questions?.let {
            for (i in it) {
                // Answer types 1 to 4 keep their number, 5 and 6 both map to item type 5, and any
                // other value or null drops the question: idanswertype 6 gives type 5, while 7
                // adds nothing.
                val questionType: Int? = when (i.idanswertype) {
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    4 -> 4
                    5, 6 -> 5
                    else -> null
                }
                questionType?.let { type ->
                    offers.add(OfferListItem(listOf(i), type))
                }
            }
        }
        //show on the list and show submit button
        updateList(offers, showSubmit = true)
    }

    fun updateList(list: ArrayList<OfferListItem>, showSubmit: Boolean) {

        // A filled list is never cleared by an empty update: with 4 items shown and an empty list
        // nothing changes, while with no items and an empty list the no-data view appears and
        // submit is hidden.
        if (_adapter.items.isNotEmpty() && list.isEmpty()) return

        if (_adapter.items.isEmpty() && list.isEmpty()) {
            binding.clNoData.show()
            binding.submit.hide()
        } else {
            binding.submit.setVisible(showSubmit)
            binding.clNoData.hide()
            _adapter.items.clear()
            _adapter.items.addAll(list)
            _adapter.notifyDataSetChanged()
        }
    }

    //keep the question and its answers (saved for each question id)
    override fun putAnswers(questionId: String?, answers: List<String>) {
        if (questionId == null) return
        // Null ids are ignored, repeated answers are dropped, and a later call for the same id
        // replaces the earlier list, e.g. [a, a, b] is stored as [a, b].
        answersByQuestion[questionId] = answers.distinct()
    }

    //submit answer
    //validate that every question has non-blank answers and map to SurveyAnswer
    fun submitAnswers(currentQuestions: List<SurveyQuestion>?) {
        val answers = arrayListOf<SurveyAnswer>()
        if (currentQuestions == null) {
            showRetrySnackbar(getString(2132018150))
            return
        }
        // The returns inside this inline forEach leave submitAnswers itself, so the first question
        // without usable answers stops the whole submit and nothing is sent.
        currentQuestions.forEach { q ->
            //not recorded
            if (answersByQuestion.containsKey(q.idquestion).not()) {
                showRetrySnackbar(getString(R.string.error_failed))
                return
            }
            //empty
            if (answersByQuestion[q.idquestion].isNullOrEmpty()) {
                showRetrySnackbar(getString(R.string.error_failed))
                return
            }
            //blank answers
            val v =
                answersByQuestion[q.idquestion]?.filter {
                    // Collects answers that are only whitespace: [yes, "  "] leaves one entry, so
                    // the submit stops, while [yes, no] leaves none and the question is added.
                    it.trim().isBlank() || it.trim().isEmpty()
                }
            if (v.isNullOrEmpty()) {
                answers.add(SurveyAnswer(q.idquestion, answersByQuestion[q.idquestion]))
            } else {
                showRetrySnackbar(getString(R.string.error_failed))
                return
            }
        }
        //submit
        val id = surveyForm?.id ?: currentViewModel.currentSurvey.getValue()?.response?.id
        val model = currentViewModel
        val req = SurveySubmitReq(id, answers)
        val surveySubmitCall = model.mainRepository::surveySubmit
        // The key is only the class name, so a new submit cancels the job of any earlier submit.
        val key = SurveySubmitReq::class.simpleName
        val jobs = model.runningJobs
        if (key != null) {
            jobs[key]?.cancel(null)
            jobs[key] = Job()
        }
        model.loading.setValue(true)
        val job = key?.let { jobs[it] }
        // Adding the stored job makes the block its child, so cancelling that job stops the
        // submit; without a key it runs on IO alone.
        val submitContext: CoroutineContext = job?.let { Dispatchers.IO + it as Job } ?: Dispatchers.IO
        // The builder runs the block once submitted has an active observer, and after observers go
        // inactive it waits 5000 ms before cancelling it.
        val submitted = liveData(submitContext + model.exceptionHandler, 5000L) {
            submitSurvey(key, surveySubmitCall, req, model, this)
        }
        val submitObserver = SurveyCurrentCallback(this, 1)
        submitted.observe(viewLifecycleOwner) { submitObserver.invoke(it) }
    }

    override fun onStatusError(statusCode: StatusCode) {
        if (_adapter.items.isEmpty()) {
            binding.clNoData.show()
        } else showStatusError(statusCode)
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        binding.loader.setVisible(isLoading)
    }
}
