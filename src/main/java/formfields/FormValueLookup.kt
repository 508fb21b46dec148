/*
 * Reads answers out of form pages by matching pageId and then question id, taking the first match
 * of each. findValue unpacks the answer into a plain value, findBooleanValue builds on it for
 * yes/no questions, and findField returns the answer object itself.
 */
package formfields

import app.clinical.form.FormAnswer
import app.clinical.form.Page

/** Helpers for looking up form answer values by page id and question id. */
object FormValueLookup {

    @JvmStatic
    fun findValue(pageId: String, questionId: String, pages: List<Page>): Any? {
        val page = pages.find { it.pageId == pageId }
        val question = page?.questions?.find { it.id == questionId }
        return when (val answer = question?.answer) {
            is FormAnswer.SelectorWheelAnswer -> {
                // With a unit, the value is converted by toBaseUnit; with no unit, or when that
                // returns null, the raw wheel value is returned.
                val wheelValue = answer.wheelValue
                (
                    wheelValue.unit?.let { unit ->
                        unit.toBaseUnit(wheelValue.value)
                    }
                ) ?: wheelValue.value
            }
            is FormAnswer.SingleChoiceAnswer -> answer.choice
            is FormAnswer.FreeTextAnswer -> answer.text
            else -> null
        }
    }

    @JvmStatic
    fun findBooleanValue(pageId: String, questionId: String, pages: List<Page>): Boolean? {
        // "yes" gives true and any other string false; a missing or non-string answer gives null.
        return (findValue(pageId, questionId, pages) as? String)?.let { it == "yes" }
    }

    @JvmStatic
    fun findField(pageId: String, questionId: String, pages: List<Page>): FormAnswer? {
        return pages.find { it.pageId == pageId }?.questions?.find { it.id == questionId }?.answer
    }
}
