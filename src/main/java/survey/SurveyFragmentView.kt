package survey

/**
 * The current-survey page as its question rows see it: each row hands its answers to it.
 */
interface SurveyFragmentView {
    fun putAnswers(idQuestion: String?, options: List<String>)
}
