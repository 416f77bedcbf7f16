// Stand-in for the courier's servers (see CourierServer.kt): the surveys and the answers sent to
// them, in memory.
package courier.server

import java.time.LocalDateTime
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/** One option of a question: a point the user may pick. */
data class SurveyOption(val id: Int, val questionId: Int, val title: String)

data class SurveyQuestion(val id: Int, val surveyId: Int, val title: String, val options: List<SurveyOption>)

/** A survey, asked for by its code. */
data class Survey(
    val id: Int,
    val code: Int,
    val title: String,
    val questions: List<SurveyQuestion>,
    val created: LocalDateTime = LocalDateTime.now(),
)

/** What one person answered about one order. */
data class SurveyAnswer(
    val surveyId: Int,
    val contractNo: String,
    val mobileNumber: String,
    val fullName: String,
    val remark: String,
    val optionIds: List<Int>,
)

class SurveyData {
    private val ids = AtomicInteger()

    val surveys = CopyOnWriteArrayList<Survey>()

    /** The answers taken, oldest first. */
    val answers = CopyOnWriteArrayList<SurveyAnswer>()

    /** Adds a survey under code with its questions (title to option titles) and returns it. */
    fun addSurvey(code: Int, title: String, questions: List<Pair<String, List<String>>>): Survey {
        val surveyId = ids.incrementAndGet()
        val built = questions.map { (questionTitle, options) ->
            val questionId = ids.incrementAndGet()
            SurveyQuestion(questionId, surveyId, questionTitle, options.map { SurveyOption(ids.incrementAndGet(), questionId, it) })
        }
        return Survey(surveyId, code, title, built).also { surveys += it }
    }

    fun survey(code: Int): Survey? = surveys.lastOrNull { it.code == code }

    /**
     * Takes an answer, or gives why not: the survey must exist, every option must be one of its
     * own, and an order's survey is answered once.
     */
    fun submit(answer: SurveyAnswer): String? {
        val survey = surveys.firstOrNull { it.id == answer.surveyId } ?: return "نظرسنجی یافت نشد"
        val optionIds = survey.questions.flatMap { q -> q.options.map { it.id } }.toSet()
        if (!optionIds.containsAll(answer.optionIds)) return "گزینه انتخاب شده معتبر نیست"
        if (answers.any { it.surveyId == answer.surveyId && it.contractNo == answer.contractNo }) {
            return "نظر شما برای این سفارش قبلا ثبت شده است"
        }
        answers += answer
        return null
    }

    init {
        // The collection survey the app asks for (GetSurveyRequest's code), with the positive and
        // the negative points its screen shows in two tabs.
        addSurvey(
            170010, "نظرسنجی جمع\u200cآوری", listOf(
                "نکات مثبت" to listOf("برخورد مناسب پیک", "جمع\u200cآوری به موقع", "بسته\u200cبندی مناسب"),
                "نکات منفی" to listOf("تاخیر در جمع\u200cآوری", "برخورد نامناسب پیک", "هزینه بالا"),
            )
        )
    }
}
