/*
 * Tests FormController's page skipping and required-answer check, and the formula evaluator behind
 * expression conditions. Pages are built in code: a choice page whose question is p1_q1, and a
 * follow-up page whose free-text question is skipped when p1_q1 is answered "no".
 */
package app.form.state

import app.clinical.form.FormAnswer
import app.clinical.form.FormCondition
import app.clinical.form.FormItem
import app.clinical.form.OptionValue
import app.clinical.form.Page
import app.clinical.form.PageFilter
import app.clinical.form.Question
import app.clinical.form.evaluateFormula
import com.talratix.guarda.clinical.form.logic.ConditionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FormControllerTest {

    /**
     * Uses one string for every field, so an option's key and its other fields all match.
     */
    private fun option(key: String) = OptionValue(key, key, key, key, key)

    /**
     * The multiple-choice options are numeric keys so that SUM can add them. The single-choice
     * list mixes yes/no with 1 and 2 for SWITCH.
     */
    private fun choicePage(answer: FormAnswer? = null, multiple: Boolean = false) = Page(
        pageId = "p1",
        title = "first",
        questions = listOf(
            Question(
                id = "q1",
                option = if (multiple) FormItem.MultipleChoice(listOf(option("1"), option("2"), option("3")))
                else FormItem.SingleChoice(listOf(option("yes"), option("no"), option("1"), option("2"))),
                answer = answer,
            )
        ),
    )

    /**
     * skip is a list of condition lists, and conditions name a question as page id, underscore,
     * question id.
     */
    private val followUpPage = Page(
        pageId = "p2",
        title = "second",
        questions = listOf(
            Question(
                id = "q2",
                option = FormItem.FreeText(),
                answer = null,
                skip = listOf(listOf(FormCondition(ConditionType.ANSWER, "p1_q1", "no"))),
            )
        ),
    )

    @Test
    fun answeringSkipsAndRestoresTheFollowUpPageAndRequiredTextBlocksCompletion() {
        // Both pages are shown before anything is answered.
        val controller = FormController(PageFilter(0, listOf(choicePage(), followUpPage), false), false)
        assertEquals(listOf("p1", "p2"), controller.state.value.pages.map { it.pageId })

        controller.selectOption("q1", "no")
        // "no" skips the follow-up's only question, so the whole page drops out.
        assertEquals(listOf("p1"), controller.state.value.pages.map { it.pageId })

        controller.selectOption("q1", "yes")
        // Changing the answer to "yes" brings the page back.
        assertEquals(listOf("p1", "p2"), controller.state.value.pages.map { it.pageId })

        controller.goNext()
        assertFalse(controller.isComplete())
        // Moving on to the follow-up page leaves its free text unanswered, so it is flagged with
        // an error and completion is blocked.
        assertTrue(controller.state.value.currentPage!!.questions.single().hasError)

        controller.setAnswer("q2", FormAnswer.FreeTextAnswer("knee"))
        assertTrue(controller.isComplete())
    }

    @Test
    fun sumAndSwitchFormulasCompareTheScoreWithTheTarget() {
        val sum = FormCondition(ConditionType.EXPRESSION, "p1_q1", "SUM(p1_q1) >= 3")
        // Options 1+2 sum to 3, which meets >= 3. Option 1 alone sums to 1 and fails.
        assertTrue(listOf(choicePage(FormAnswer.MultipleChoiceAnswer(listOf("1", "2")), true)).evaluateFormula(sum, false))
        assertFalse(listOf(choicePage(FormAnswer.MultipleChoiceAnswer(listOf("1")), true)).evaluateFormula(sum, false))

        val notEqual = FormCondition(ConditionType.EXPRESSION, "p1_q1", "SUM(p1_q1) <> 3")
        // 1 differs from 3, so <> is true. 1+2 equals 3, so <> is false.
        assertTrue(listOf(choicePage(FormAnswer.MultipleChoiceAnswer(listOf("1")), true)).evaluateFormula(notEqual, false))
        assertFalse(listOf(choicePage(FormAnswer.MultipleChoiceAnswer(listOf("1", "2")), true)).evaluateFormula(notEqual, true))

        // SWITCH maps 1 to 10, 2 to 20, and anything else to 0.
        val switch = FormCondition(ConditionType.EXPRESSION, "p1_q1", "SUM(SWITCH(p1_q1, 1, 10, 2, 20, 0)) >= 20")
        // Answer 2 scores 20, which meets >= 20. Answer 1 scores 10, which fails.
        assertTrue(listOf(choicePage(FormAnswer.SingleChoiceAnswer("2"))).evaluateFormula(switch, false))
        assertFalse(listOf(choicePage(FormAnswer.SingleChoiceAnswer("1"))).evaluateFormula(switch, false))
    }
}
