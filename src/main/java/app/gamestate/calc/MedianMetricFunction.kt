/*
 * Picks one of three jobs by `kind`, and casts `input` to the type that job needs, so a mismatched
 * pair throws ClassCastException. Kind 0 turns the median tilt of the window's events before the
 * first one into a "v1" Metric named `value`. Kind 1 reads one local day's step total from SQLite.
 * Any other kind toggles `value` in a question's multiple-choice answer.
 */
package app.gamestate.calc

import androidx.sqlite.SQLiteConnection
import app.questionnaire.Answer
import app.clinical.form.Question
import app.session.event.SessionEventWindow
import linearequation.percentile

public class MedianMetricFunction(public val value: String, public val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(input: Any?): Any? {
    return when (kind) {
      0 -> {
        val context = input as SessionEventWindow
        Metric(
          name = value,
          version = "v1",
          rawFloatValue = context.eventsBeforeFirst
            .map { it.tilt }
            .percentile(0.50)
        )
      }
      1 -> {
        val day = value
        val connection = input as SQLiteConnection
        // Total steps of the given local day, or null when there are none
        val statement = connection.prepare("\n                SELECT SUM(steps) FROM steps \n                WHERE strftime('%Y-%m-%d', DATETIME(startAt, 'localtime')) = strftime('%Y-%m-%d', ?)\n            ")
        try {
          statement.bindText(1, day)
          // SUM gives one row even when no steps match, but its column is NULL, so the NULL check
          // is what yields null. The Long is narrowed to Int.
          if (statement.step() && !statement.isNull(0)) statement.getLong(0).toInt() else null
        } finally {
          // Runs even when binding or stepping throws, so the statement is always released.
          statement.close()
        }
      }
      else -> {
        val question = input as Question
        val answerRemovedOptions = (question.answer as Answer.MultipleChoiceAnswer?).let { answer ->
          when {
            answer == null -> listOf(value)
            // Selecting an existing choice removes it. For example, ["a","b"] with value "a" gives
            // ["b"]. A new value is put in front of the list.
            answer.choices.contains(value) -> answer.choices.filterNot { it == value }
            else -> listOf(value) + answer.choices
          }
        }

        question.copy(
          hasError = false,
          answer = answerRemovedOptions.takeIf {
            // An empty list becomes a null answer, so removing the last choice clears the answer.
            it.isNotEmpty()
          }?.let { Answer.MultipleChoiceAnswer(it) },
        )
      }
    }
  }
}
