// Stand-in for the operator's customer care systems behind its API (part of Operator's answers):
// each subscriber's feedback with its uploaded attachments, and the surveys the subscriber is
// asked, with the answers given. Every answer is computed from the request and this state; field
// names follow com.gardelia.korek.apis.models.menu.feedback / .survey and .file.upload_feedback_attachment.
package backend

import com.gardelia.korek.apis.apiEndPoints
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

class Care {

    class Feedback(val id: String, val date: String, val title: String, val description: String, val files: List<String>)
    class Question(val id: String, val text: String, val type: Int, val options: List<Pair<String, String>> = emptyList(), val min: Int = 0, val max: Int = 0)
    class Survey(val id: String, val name: String, val date: String, val questions: List<Question>)
    class Desk {
        val feedback = mutableListOf<Feedback>()
        val uploads = mutableSetOf<String>()
        val answers = mutableMapOf<String, Map<String, List<String>>>() // survey id -> question id -> answers
    }

    private val desks = mutableMapOf<String, Desk>()
    private val surveys = listOf(
        Survey("sv1", "Network quality", "2026-11-01T09:00:00.000000", listOf(
            Question("q1", "How do you rate our coverage where you live?", 3, listOf("a1" to "Good", "a2" to "Fair", "a3" to "Poor")),
            Question("q2", "What should we improve?", 1))),
        Survey("sv2", "Self-care app", "2026-12-01T09:00:00.000000", listOf(
            Question("q3", "How easy is the app to use?", 3, listOf("a4" to "Easy", "a5" to "Hard")),
            Question("q4", "Which services do you use?", 4, listOf("a6" to "Bundles", "a7" to "Recharge", "a8" to "Bills")),
            Question("q5", "Anything else to tell us?", 1))),
    )

    val paths = setOf(apiEndPoints.SUBMIT_FEEDBACK, apiEndPoints.FEEDBACK_HISTORY, apiEndPoints.FEEDBACK_BY_ID,
        apiEndPoints.UPLOAD_FEEDBACK_ATTACHMENT, apiEndPoints.SURVEY_CURRENT, apiEndPoints.SURVEY_PREVIOUS, apiEndPoints.SURVEY_SUBMIT,
        apiEndPoints.MENU_LOAD_DATA, apiEndPoints.GetMenuDetails)

    /** The menu's own pages (not predefined: the app opens them by id), title and body by id. */
    private val pages = mapOf("about" to ("About Gardelia" to "<p>Gardelia connects Kurdistan and Iraq with 4G and 5G.</p>"))

    /** The subscriber's feedback, newest first (for the host's tests). */
    @Synchronized
    fun feedbackOf(msisdn: String): List<Feedback> = desk(msisdn).feedback.reversed()

    /** The answers [msisdn] gave to survey [id], by question id (for the host's tests). */
    @Synchronized
    fun answersOf(msisdn: String, id: String): Map<String, List<String>>? = desk(msisdn).answers[id]

    @Synchronized
    fun handle(path: String, req: JsonObject, msisdn: String): Any? {
        val desk = desk(msisdn)
        return when (path) {
            apiEndPoints.UPLOAD_FEEDBACK_ATTACHMENT -> {
                val name = req.str("filename") ?: return refuse(1, "Choose a file to attach")
                "${UUID.randomUUID().toString().take(8)}-$name".also { desk.uploads += it }.let { ok("fileName" to it) }
            }
            apiEndPoints.SUBMIT_FEEDBACK -> submit(req, desk)
            apiEndPoints.FEEDBACK_HISTORY -> ok("list" to desk.feedback.reversed().map { feedback(it) })
            apiEndPoints.FEEDBACK_BY_ID -> desk.feedback.find { it.id == req.str("id") }?.let { ok(*feedback(it).toList().toTypedArray()) }
                ?: refuse(7, "This feedback no longer exists")
            apiEndPoints.SURVEY_CURRENT -> surveys.firstOrNull { it.id !in desk.answers }
                ?.let { ok("id" to it.id, "questions" to it.questions.map { q -> question(q, null) }) }
                ?: ok("questions" to emptyList<Any>())
            apiEndPoints.SURVEY_PREVIOUS -> ok("list" to surveys.map { s ->
                val given = desk.answers[s.id]
                mapOf("id" to s.id, "name" to s.name, "idstatus" to if (given != null) 1 else 2, "date" to s.date,
                    "details" to s.questions.map { question(it, given?.get(it.id)) })
            })
            apiEndPoints.SURVEY_SUBMIT -> answer(req, desk)
            // The menu page: care's entries, each a deep link to its account-tab section; the
            // survey entry only while a survey waits for an answer; then the menu's own pages.
            apiEndPoints.MENU_LOAD_DATA -> ok("quickAccess" to emptyList<Any>(), "list" to listOfNotNull(
                menuItem("Help and support", 12, 1),
                menuItem("Surveys", 22, 2).takeIf { surveys.any { it.id !in desk.answers } },
                menuItem("Feedback", 25, 3),
                mapOf("id" to "about", "title" to pages.getValue("about").first, "order" to 4, "ispredefined" to false, "isshowasguest" to true)))
            apiEndPoints.GetMenuDetails -> pages[req.str("id")]?.let { (title, body) -> ok("title" to title, "body" to body) }
                ?: refuse(1, "This page is no longer available")
            else -> null
        }
    }

    private fun submit(req: JsonObject, desk: Desk): Any {
        val title = req.str("title")?.trim()
        val description = req.str("description")?.trim()
        if (title.isNullOrEmpty() || description.isNullOrEmpty()) return refuse(1, "Enter a subject and a description")
        val files = req.getAsJsonArray("files")?.map { it.asString }.orEmpty()
        files.firstOrNull { it !in desk.uploads }?.let { return refuse(1, "The attachment $it was not uploaded") }
        desk.feedback += Feedback(UUID.randomUUID().toString(), stamp(), title, description, files)
        return ok()
    }

    private fun answer(req: JsonObject, desk: Desk): Any {
        val survey = surveys.find { it.id == req.str("id") } ?: return refuse(7, "This survey is closed")
        if (survey.id in desk.answers) return refuse(7, "You already answered this survey")
        val given = req.getAsJsonArray("questions")?.associate { e ->
            val o = e.asJsonObject
            o.str("idquestion").orEmpty() to (o.getAsJsonArray("answers")?.map { it.asString }.orEmpty())
        }.orEmpty()
        survey.questions.forEach { q ->
            val a = given[q.id]?.filter { it.isNotBlank() }.orEmpty()
            if (a.isEmpty()) return refuse(1, "Answer every question")
            if (q.options.isNotEmpty() && a.any { id -> q.options.none { it.first == id } }) return refuse(1, "Choose one of the given answers")
        }
        desk.answers[survey.id] = survey.questions.associate { it.id to given.getValue(it.id) }
        return ok()
    }

    private fun question(q: Question, given: List<String>?) = mapOf(
        "idquestion" to q.id, "question" to q.text, "idanswertype" to q.type, "min" to q.min, "max" to q.max,
        "options" to q.options.map { (id, text) -> mapOf("idanswer" to id, "answer" to text) },
        "answer" to given?.joinToString(", ") { a -> q.options.find { it.first == a }?.second ?: a })

    private fun feedback(f: Feedback) = mapOf("id" to f.id, "date" to f.date, "title" to f.title, "description" to f.description, "files" to f.files)

    private fun menuItem(title: String, section: Int, order: Int) = mapOf(
        "id" to "care-$section", "title" to title, "order" to order, "ispredefined" to true, "isshowasguest" to (section == 12),
        "redirection" to mapOf("idtab" to 3, "idsection" to section), "redirectionLink" to "gardelia://app?idTab=3&idSection=$section")

    private fun desk(msisdn: String) = desks.getOrPut(msisdn) { Desk() }

    /** The time as the app parses feedback dates: yyyy-MM-dd'T'HH:mm:ss.SSSSSS. */
    private fun stamp() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000'", Locale.US).format(Date())

    private fun ok(vararg fields: Pair<String, Any?>): Map<String, Any?> = mapOf("statusCode" to mapOf("code" to 0, "message" to "Success")) + fields

    private fun refuse(code: Int, message: String) = mapOf("statusCode" to mapOf("code" to code, "message" to message))

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString
}
