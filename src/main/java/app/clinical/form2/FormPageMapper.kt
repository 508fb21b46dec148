/*
 * Converts page responses into UI Page objects in one of two shapes, chosen by MinoLiaType.
 * ASSESSMENT builds plain pages whose title is taken from the first question. DEFAULT also
 * restores prior answers, preferring parsed conditionsJson over conditionMap. It then derives each
 * question's visibility and fills previousAnswer from outcomeMap. After either branch, a page
 * whose first question renders as a Break loses its title and tip.
 */
package app.clinical.form2

import app.booking.slot.DateUtils2.reformatWithAmPm
import app.clinical.form.FormAnswer.BreakAnswer
import app.clinical.form.FormItem.Break
import app.clinical.form.Page
import app.clinical.form.Question
import com.google.gson.Gson
import com.talratix.guarda.clinical.form.logic.MinoLiaType
import com.talratix.guarda.clinical.form.logic.QuestionType
import com.talratix.guarda.clinical.form.logic.form.MinoLiaPageResponse

/**
 * mapTo produces one Page per response, in response order, in a java.util.ArrayList rather than a
 * read-only List.
 */
fun List<MinoLiaPageResponse>.toFormPages(
  minoLiaType: MinoLiaType,
  conditionMap: Map<String, Map<String, Value>>? = null,
  conditionsJson: String? = null,
  outcomeMap: Map<String, String?>? = null
): java.util.ArrayList<Page> = mapTo(java.util.ArrayList(), { pageResponse ->
  val pageUi = when (minoLiaType) {
    // An empty question list gives a null title, and only break questions start with a preset
    // answer.
    MinoLiaType.ASSESSMENT -> Page(
      pageId = pageResponse.key,
      title = pageResponse.questions.firstOrNull()?.copy,
      tip = pageResponse.tip,
      questions = pageResponse.questions.map { question ->
        Question(
          id = question.key,
          title = question.copy,
          instruction = question.instructions,
          option = question.buildComponent(),
          answer = if (question.type == QuestionType.BREAK.type) BreakAnswer else null,
          required = question.required,
          skip = question.conditions?.skip?.mapConditions(),
          enabled = question.conditions?.enabled?.mapConditions(),
        )
      }
    )

    MinoLiaType.DEFAULT -> {
      // Unparseable JSON falls back to an empty map rather than to the provided condition map
      val conditions = if (conditionsJson != null) {
        // The !! turns a null Gson result, such as for the JSON literal null, into an exception,
        // which the catch also maps to an empty map.
        try {
          // The subclass token keeps the generic arguments at runtime, which a plain Map class
          // literal would lose.
          val type = ConditionMapTypeToken().type
          Gson().fromJson<Map<String, Map<String, Value>>>(conditionsJson, type)!!
        } catch (e: Exception) {
          emptyMap()
        }
      } else null

      Page(
        pageId = pageResponse.key,
        title = pageResponse.title,
        subtitle = pageResponse.subtitle,
        context = pageResponse.context,
        tip = pageResponse.tip,
        questions = pageResponse.questions.map { question ->
          // The part after "|" in the type, or the whole type when there is none
          val questionType = question.type?.let { it.split("|").getOrNull(1) } ?: question.type

          // Each flag is true only when the question has at least one condition of that kind, and
          // a missing conditions object counts as none.
          val skip = !question.conditions?.skip.isNullOrEmpty()
          val enable = !question.conditions?.enabled.isNullOrEmpty()

          // Parsed JSON wins when both sources are given, and each Value is reduced to its inner
          // value before buildAnswer. With neither source, only break questions get an answer.
          val conditionsAnswer = if (conditions != null) {
            question.buildAnswer(
              pageId = pageResponse.key,
              finalForm = conditions.mapValues { it.value.mapValues { answer -> answer.value.value } }
            )
          } else if (conditionMap != null) {
            question.buildAnswer(
              pageId = pageResponse.key,
              finalForm = conditionMap
            )
          } else if (question.type == QuestionType.BREAK.type) BreakAnswer else null

          // Visible when answered or when no skip/enable conditions apply
          val visible = conditionsAnswer != null || !skip && !enable
          val option = question.buildComponent()

          // Outcome columns are matched case-insensitively
          val outcomeCardOption = outcomeMap?.mapKeys { (k, _) -> k.lowercase() }
            ?.let { outcomeMap1 ->
              val outcomeColumn = question.outcomeColumn
              // Keys are lowercased on both sides, so outcome key "Weight" with column "WEIGHT"
              // both become "weight" and match. If two keys differ only by case, mapKeys keeps the
              // last one. A blank column or one absent from the map yields null.
              if (outcomeColumn != null && outcomeColumn.isNotBlank()) {
                val column = outcomeColumn.lowercase()
                outcomeMap1.getOrDefault(column, null)
              } else null
            }

          val questionCopy = when (QuestionType.fromType(question.type)) {
            // Selectors show the matching option's copy instead of the stored value, and a missing
            // outcome or missing options shows nothing.
            QuestionType.AUTOCOMPLETE,
            QuestionType.SELECTOR -> question.options?.let { findOptionCopy(outcomeCardOption ?: return@let null, it) }

            // Weight-styled breaks never show a previous answer, while other breaks show the raw
            // outcome text.
            QuestionType.BREAK -> if (question.style == "weight") null else outcomeCardOption

            // The outcome is parsed as yyyy-MM-dd and shown with the month name, day and year in
            // the MMMM dd, yyyy pattern.
            QuestionType.BABY_BIRTH -> outcomeCardOption?.reformatWithAmPm(
              inFormat = "yyyy-MM-dd",
              outFormat = "MMMM dd, yyyy"
            )

            // Comma-separated outcome values are each mapped to an option copy. Items with no copy
            // found are dropped, and the rest are joined with comma and space.
            QuestionType.MULTIPLESELECTOR -> outcomeCardOption?.let { copy ->
              copy.trim().split(",").mapNotNull { string ->
                question.options?.let { findOptionCopy(string, it) }
              }.joinToString(separator = ", ")
            }

            else -> outcomeCardOption
          }

          // validationType carries the part after the pipe. Each condition list is converted by
          // mapConditions only when present, otherwise it stays null.
          Question(
            id = question.key,
            title = question.copy,
            validationType = questionType,
            previousAnswer = questionCopy,
            instruction = question.instructions,
            option = option,
            answer = conditionsAnswer,
            isVisible = visible,
            required = question.required,
            min = question.min,
            max = question.max,
            maxChecked = question.maxChecked,
            skip = question.conditions?.skip?.mapConditions(),
            enabled = question.conditions?.enabled?.mapConditions(),
            disableAnswer = question.conditions?.disableAnswer?.mapConditions(),
            hideAnswer = question.conditions?.hideAnswer?.mapConditions(),
          )
        }
      )
    }
  }

  // Pages that start with a break show neither title nor tip
  if (pageUi.questions.firstOrNull()?.option is Break) {
    // A new Page is built, so the unmodified pageUi is not returned for break-first pages.
    pageUi.copy(title = null, tip = null)
  } else pageUi
})
