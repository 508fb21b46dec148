/*
 * Filters form pages down to the questions to show, and adjusts multiple-choice options and
 * answers along the way. filterVisible runs three passes per page. First it decides each
 * question's visibility from its skip and enable rule groups. Then it applies one disable-answer
 * condition, and then every hide-answer condition. Each change is written back into the pages
 * property through updateQuestion, so rules checked later in the same call receive a pages list
 * that already holds the changes for earlier questions. Pages left with no questions are dropped
 * from the result.
 */
package app.clinical.form

import app.clinical.form2.findSelectedOptions
import app.loki.ui2.isNotFalse
import app.loki.ui2.isTrue
import com.talratix.guarda.clinical.form.logic.ConditionType
import sessionsetup.replaceAt
import app.clinical.form.FormItem as Option

/**
 * strict is passed only to the skip-rule checks; enable and hide rules always get false.
 */
class PageFilter(
    val mode: Int,
    var pages: List<Page>,
    val strict: Boolean
) {

    /**
     * Returns new Page copies. The map walks the list that pages held on entry, while
     * updateQuestion keeps replacing the pages property. includeHidden keeps questions the first
     * pass marks hidden, but they still go through the disable and hide passes.
     */
    fun filterVisible(includeHidden: Boolean): ArrayList<Page> {
        val result = pages.map { page ->
            val toHide    = ArrayList<Question>()
            val toDelete  = ArrayList<Question>()
            val pageId    = page.pageId

            val display = page.questions.filter { question ->

                val disabled      = question.skip
                // disabled holds the skip groups and hidden holds the enable groups.
                val hidden = question.enabled
                val show = when {

                    // no rules → always visible
                    disabled == null && hidden == null -> true

                    else -> {
                        // skip rules: a group matches when any of its conditions holds
                        val skipResult = disabled?.map { condList ->
                            val resultTmp = condList.map { condition ->
                                when (condition.type) {
                                    ConditionType.ANSWER ->   isVisible(pages, question, condition, strict, isAddress = true)
                                    ConditionType.EXPRESSION -> pages.evaluateFormula(condition, strict)
                                }
                            }
                            // Example: groups [[A,B],[C]] with only B true give [true,false], and
                            // any of these makes the question skipped.
                            resultTmp.any { it }
                        }?.any { it }
                        val skipped = skipResult.isTrue()

                        // enable rules: a group matches when all of its conditions hold
                        val enableResult = hidden?.map { condList ->
                            val resultTmp = condList.map { condition ->
                                when (condition.type) {
                                    // Unlike skip rules, enable rules pass isAddress = false and
                                    // never use strict.
                                    ConditionType.ANSWER ->   isVisible(pages, question, condition, false, isAddress = false)
                                    ConditionType.EXPRESSION -> pages.evaluateFormula(condition, false)
                                }
                            }
                            // Example: groups [[A,B],[C]] with A and C true but B false give
                            // [false,true], so the question is enabled.
                            resultTmp.all { it }
                        }?.any { it }
                        // without enable rules the question is shown unless skipped
                        var showResult = enableResult.isNotFalse()
                        // Skipping overrides enabling, so a question that is both enabled and
                        // skipped is hidden.
                        if (skipped) showResult = false
                        showResult
                    }
                }
                // Stores the flag in pages before the next question is checked, so later isVisible
                // and evaluateFormula calls receive it.
                updateQuestion(pageId, question.id) { it.copy(isVisible = show) }
                // display keeps the question objects from the start of the call, not the copies
                // carrying isVisible.
                show || includeHidden
            }

            display.forEach { question ->
                val questionId = question.id
                val disableAnswer = question.disableAnswer
                val visCell: Triple<Option?, FormAnswer?, Boolean> = when {
                    disableAnswer == null -> Triple(null, null, false)
                    // only the first condition of the first non-empty group is applied
                    else -> run {
                        disableAnswer.map { conditionsList ->
                            conditionsList.map { condition ->
                                val questionIds = condition.question.split("_")
                                val mapIds = findSelectedOptions(questionIds.first(), questionIds.last(), pages)
                                // A mutable copy, so removing choices here does not touch the
                                // stored answer until it is written back below.
                                val selectedOptions = ArrayList((question.answer as? FormAnswer.MultipleChoiceAnswer)?.choices ?: emptyList())

                                val option = question.option
                                val discard = (option as? Option.MultipleChoice)?.options ?: emptyList()
                                var mutableOption: Option? = option as? Option.MultipleChoice
                                var mutableAnswer: FormAnswer? = question.answer as? FormAnswer.MultipleChoiceAnswer
                                val shouldDisablePrev: Boolean

                                if (mapIds != null) {
                                    if (mapIds.second is FormAnswer.MultipleChoiceAnswer) {
                                        // Options are disabled only when one of the returned
                                        // entries has a key equal to condition.value.
                                        val findOpt = mapIds.first.find { it.key == condition.value }
                                        if (findOpt != null) {
                                            val toDisable = ArrayList<OptionValue>()
                                            // Only the part of each disableAnswers entry after its
                                            // last underscore is compared with option keys. A
                                            // selected choice whose option gets disabled is
                                            // dropped from the answer.
                                            discard.forEach { op ->
                                                condition.disableAnswers?.map { it.split("_").last() }?.let { disableAnsIds ->
                                                    if (disableAnsIds.contains(op.key)) {

                                                        if (op.value in selectedOptions) selectedOptions.remove(op.value)
                                                        toDisable.add(op)
                                                    }
                                                }
                                            }

                                            // Marks matched keys with disabled = true and keeps
                                            // every other option unchanged.
                                            mutableOption = Option.MultipleChoice((mutableOption as Option.MultipleChoice).options.map { opc -> toDisable.find { opc.key == it.key }?.copy(disabled = true) ?: opc })
                                            mutableAnswer = FormAnswer.MultipleChoiceAnswer(selectedOptions)
                                        }
                                    }
                                    shouldDisablePrev = false
                                } else {
                                    // When findSelectedOptions gives null, every option is
                                    // re-enabled. shouldDisablePrev then forces the write-back
                                    // below even without an answer.
                                    mutableOption = Option.MultipleChoice((mutableOption as Option.MultipleChoice).options.map { it.copy(disabled = false) })
                                    shouldDisablePrev = true
                                }
                                // Leaves run with the first condition's result, so later
                                // conditions and groups are never reached.
                                return@run Triple(mutableOption, mutableAnswer, shouldDisablePrev)
                            }
                        }
                        Triple(null, null, false)
                    }
                }

                val (newOption, newAnswer, shouldDisable) = visCell
                // With no new answer and no re-enable flag, the question passes on as it was.
                // Otherwise its stored copy is updated, and that copy, which also carries
                // isVisible, is passed on.
                if (newAnswer == null && !shouldDisable) {
                    toHide += question
                } else {
                    updateQuestion(pageId, questionId) {
                        it.copy(option = newOption ?: it.option, answer = newAnswer ?: it.answer).also { updated -> toHide += updated }
                    }
                }
            }

            toHide.forEach { question ->
                val questionId  = question.id
                val ans = question.answer
                val opt = question.option
                val hideA = question.hideAnswer

                val visCell: Triple<Option?, FormAnswer?, Boolean> = when {
                    hideA == null -> Triple(null, null, false)
                    else -> {
                        var mutableOption: Option? = opt as? Option.MultipleChoice
                        var mutableAnswer: FormAnswer? = ans as? FormAnswer.MultipleChoiceAnswer
                        val boolTmp = mutableListOf<Boolean>()

                        // Every condition in every group is applied. selectedOptions is rebuilt
                        // from the original answer each time, so each condition's removals start
                        // from the full choice list, while mutableOption accumulates hide flags
                        // across conditions.
                        hideA.map { conditionsList ->
                            conditionsList.map { condition ->
                                val selectedOptions = ArrayList((ans as? FormAnswer.MultipleChoiceAnswer)?.choices ?: emptyList())
                                val discardList = (opt as? Option.MultipleChoice)?.options ?: emptyList()
                                // Hide conditions are always evaluated as formulas, whatever their
                                // type.
                                val result = if (pages.evaluateFormula(condition, false)) {

                                    val toDisable = ArrayList<OptionValue>()
                                    discardList.forEach { op ->
                                        condition.hideAnswers?.map { it.split("_").last() }?.let { hideAnsIds ->
                                            if (hideAnsIds.contains(op.key)) {
                                                if (op.value in selectedOptions) selectedOptions.remove(op.value)
                                                toDisable.add(op)
                                            }
                                        }
                                    }

                                    mutableOption = Option.MultipleChoice((mutableOption as Option.MultipleChoice).options.map { opc ->
                                        toDisable.find { opc.key == it.key }?.copy(hide = true) ?: opc
                                    })
                                    // true when no selected choice is left
                                    if (selectedOptions.isEmpty()) {
                                        // Here the answer is not replaced; for example, choices
                                        // [a, b] with both hidden leave mutableAnswer as it was.
                                        true
                                    } else {
                                        mutableAnswer = FormAnswer.MultipleChoiceAnswer(selectedOptions)
                                        false
                                    }
                                } else {
                                    false
                                }
                                boolTmp.add(result)
                            }
                        }
                        // shouldHide is true when any condition emptied the choices. The answer
                        // kept is the last non-empty remainder.
                        Triple(mutableOption, mutableAnswer, boolTmp.any { it })
                    }
                }

                val (newOption, newAnswer, shouldHide) = visCell
                // Same pass-through rule as the disable pass, this time feeding toDelete.
                if (newAnswer == null && !shouldHide) {
                    toDelete += question
                } else {
                    updateQuestion(pageId, questionId) {
                        it.copy(option = newOption ?: it.option, answer = newAnswer ?: it.answer).also { updated -> toDelete += updated }
                    }
                }
            }

            // toDelete holds the questions kept for the page.
            page.copy(questions = toDelete)
        }.filterTo(ArrayList<Page>()) { it.questions.isNotEmpty() }

        return result
    }

    fun updateQuestion(
        pageId: String,
        questionId: String,
        transform: (Question) -> Question
    ) {

        // Unknown page or question ids leave pages unchanged, and transform is not called.
        val p   = pages.find { it.pageId == pageId } ?: return
        val q   = p.questions.find { it.id == questionId } ?: return
        // replaceAt is used on both levels, and the first component of its result is taken as the
        // new list. pages is reassigned, not changed in place.
        pages = pages.replaceAt(p) { p.copy(questions = p.questions.replaceAt(q, transform).first) }.first
    }

}
