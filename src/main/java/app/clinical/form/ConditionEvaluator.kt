/*
 * Decides whether a form question is shown by checking a condition against the answers already
 * given on the pages. isVisible splits the condition's question reference on underscores into a
 * page id and a question id, looks up that question's selected options and answer, and compares
 * them with the condition value. evaluateFormula reads the condition value as a function call
 * followed by a comparison. It turns each innermost call into a number taken from the referenced
 * answers, then compares the total with the target. Both functions return the caller's `result`
 * when the needed answers are missing.
 */
package app.clinical.form

import app.clinical.form2.findSelectedOptions
import com.talratix.guarda.clinical.form.logic.OperationType
import java.util.regex.Pattern

/**
 * Evaluate the visibility of a given form question based on the conditions set.
 *
 * @param result The default visibility state of the question.
 * @param isAddress When the condition has no answer, keeps the question visible if it is on the condition's page.
 */
fun isVisible(
    pages: List<Page>,
    question: Question,
    condition: FormCondition,
    result: Boolean,
    isAddress: Boolean,
): Boolean {
    val conditionValue = condition.value
    val questionId = condition.question
        .split("_")

    val questionPageId = questionId.first()
    val optionsAndAnswer = findSelectedOptions(questionPageId, questionId.last(), pages)

    val questionParent = pages.firstOrNull { it.pageId == questionPageId }?.questions
    // Counts the questions on the condition's page that share this question's id, so `count > 0`
    // means the question sits on that page.
    val count = questionParent?.count { it.id == question.id } ?: 0

    if (optionsAndAnswer != null) {
        val (selectedOptions, answers) = optionsAndAnswer
        // A choice answer is visible when a selected option's key equals the condition value. Free
        // text is visible when it is empty or matches exactly. Any other answer type falls through
        // to `result`.
        when (answers) {
            is FormAnswer.SingleChoiceAnswer -> return selectedOptions.find { it.key == conditionValue } != null
            is FormAnswer.MultipleChoiceAnswer -> return selectedOptions.find { it.key == conditionValue } != null
            is FormAnswer.FreeTextAnswer -> return answers.text.isEmpty() || answers.text == conditionValue
            else -> {}
        }
    } else {
        // Example: with `result` false, `isAddress` true and the question on the condition's page,
        // this returns true.
        if (!result) return isAddress && count > 0 && !result
    }

    return result
}

fun List<Page>.evaluateFormula(
    condition: FormCondition,
    result: Boolean
): Boolean {
    // Captures an uppercase name directly before "(": in "SUM(...) >= 5" the first match gives
    // "SUM".
    val operationRegex = Pattern.compile("([A-Z]+)\\(")
    // "<>" is tried before "<" so that not-equal is not read as "<". For "SUM(...) >= 5" this
    // yields (">=", "5").
    val relationalRegex = Pattern.compile("(<>|[<>]=?|==)\\s*(\\S+)")

    val operationMatch = operationRegex.matcher(condition.value)
        .takeIf { it.find() } ?.group(1) ?: ""

    val (relationalOperator, targetValue) = relationalRegex.matcher(condition.value)
        .takeIf { it.find() } ?.let { matcher ->
            Pair(matcher.group(1), matcher.group(2))
        } ?: Pair("", "")

    // Matches an uppercase call that may contain one level of nested calls, such as
    // "SUM(SWITCH(p1_q2,1,3,0))".
    val functionRegex =
        Pattern.compile("[A-Z]+\\([^()]+(?:\\([^()]*\\)[^()]*)*\\)")
    val operations = functionRegex.matcher(condition.value)
        .takeIf { it.find() } ?.group() ?: ""

    // Only calls with no parentheses inside become blocks, so from the example above only the
    // SWITCH call is evaluated.
    val blockRegex = "\\b[A-Z]+\\([^()]+\\)"
    val blocks = blockRegex.toRegex()
        .findAll(operations)
        .map { it.value }
        .toList()

    val values = blocks.map { block ->
        val pattern = "\\w+\\_q\\d+".toRegex()
        val options = pattern.findAll(block)
        val ids = options.map { it.value }.toList()

        val allQuestionIds = mutableListOf<Int>()

        ids.forEach { idString ->
            val questionId = idString.split("_")
            val questionPageId = questionId.first()
            val questionAnswer = findSelectedOptions(questionPageId, questionId[1], this@evaluateFormula)

            val questionIds = mutableListOf<Int>()
            when (val answer = questionAnswer ?.second) {
                is FormAnswer.SingleChoiceAnswer -> {
                    // Choice keys are read as integers, and `toInt` throws on a non-numeric key.
                    questionIds.add(answer.choice.toInt())
                }
                is FormAnswer.MultipleChoiceAnswer -> {
                    questionIds.addAll(answer.choices.map { it.toInt() })
                }
                else -> emptyList<Int>()
            }

            allQuestionIds.addAll(questionIds)
        }

        val operation = operationRegex.matcher(block)
            .takeIf { it.find() } ?.group(1) ?: ""

        when {
            // A null here makes the whole formula fall back to `result` below.
            ids.isEmpty() || allQuestionIds.isEmpty() -> null

            operation == "SUM" -> allQuestionIds.sum()

            operation == "SWITCH" -> {
                // After the id is replaced by its answer: key, then (form score, medical score) pairs, then the default
                val updatedBlock = block.replace(ids[0], allQuestionIds[0].toString())

                val numberRegex = "\\d+".toRegex()
                val values = numberRegex.findAll(updatedBlock)
                val data = values.map { it.value }.map { it.toInt() }.toList()

                val switchKey = data.first()
                var switchValue = data.last()

                val newRatingList = data.drop(1).dropLast(1)

                // When the middle list has an odd length, its last number is dropped.
                val newRatingPairs = (0..<newRatingList.size - 1 step 2).map { i ->
                    Pair(newRatingList[i], newRatingList[i + 1])
                }

                for ((formScore, medicalScore) in newRatingPairs) {
                    if (formScore == switchKey) {
                        switchValue = medicalScore
                        break
                    }
                }

                switchValue
            }

            else -> null
        }
    }

    if (values.isNotEmpty() && values.any { it == null }) return result

    val selectedOptions = values.filterNotNull()
    // For any outer function other than SUM, the value compared is -1.
    val sumSelectedOptions = if (operationMatch == "SUM") selectedOptions.sum() else -1
    // `targetValue.toInt()` throws when the target is not an integer. An operator that is unknown
    // or missing leaves `result` unchanged.
    if (relationalOperator == OperationType.SMALLER.key) {
        if (sumSelectedOptions < targetValue.toInt()) return true
        else return false
    } else if (relationalOperator == OperationType.BIGGER.key) {
        if (sumSelectedOptions > targetValue.toInt()) return true
        else return false
    } else if (relationalOperator == OperationType.SMALLER_AND_EQUAL.key) {
        if (sumSelectedOptions <= targetValue.toInt()) return true
        else return false
    } else if (relationalOperator == OperationType.BIGGER_AND_EQUAL.key) {
        if (sumSelectedOptions >= targetValue.toInt()) return true
        else return false
    } else if (relationalOperator == OperationType.EQUAL.key) {
        if (sumSelectedOptions == targetValue.toInt()) return true
        else return false
    } else if (relationalOperator == OperationType.NOT_EQUAL.key) {
        if (sumSelectedOptions != targetValue.toInt()) return true
        else return false
    }
    return result
}
