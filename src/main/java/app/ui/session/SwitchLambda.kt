/*
 * Implements a one-argument function whose behaviour is chosen by the variant fixed at
 * construction. invoke switches on that variant, casts the untyped argument to the type the branch
 * expects, and returns either a computed value or Unit. Every branch casts with as, so a null or
 * mismatched argument makes the cast throw. Any variant outside 0 to 8 falls into the last branch.
 */
package app.ui.session

import android.view.View
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.TextLayoutResult
import app.ui.answer.CustomQuestionAnswerState
import login.ui.LoginUiState
import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import com.talratix.guarda.domain.question.QuestionAnswer
import goals.PriroVelResponse
import goals.mapper.toPersonalGoals
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming

class SwitchLambda(private val variant: Int) : (Any?) -> Any? {
   override fun invoke(p1: Any?): Any? {
      when (variant) {
         0 -> {
            // The argument is negated, so 120 becomes -120. Int.MIN_VALUE stays Int.MIN_VALUE,
            // because its negation overflows.
            val it = p1 as Int
            return -it
         }
         1 -> {
            val map = p1 as Map<*, *>
            // Each key is read with a non-null cast, so a missing key (which reads as null) or a
            // value of the wrong type throws.
            val answer = map["answer"] as QuestionAnswer
            val isVisible = map["isVisible"] as Boolean
            val errorType = map["errorType"] as CustomQuestionAnswerStateErrorType
            return CustomQuestionAnswerState(answer, isVisible, errorType)
         }
         2 -> {
            val builder = p1 as Constraint.ConstraintBuilder
            // This branch changes the builder it is given rather than building a new value, so the
            // caller sees the change on the same builder.
            builder.setEvaluationTiming(EvaluationTiming.INITIAL_ONLY)
            builder.order = 9
            return Unit
         }
         3 -> {
            @Suppress("UNCHECKED_CAST")
            val emit = p1 as (String) -> Any?
            emit("events")
            return Unit
         }
         4 -> {
            val it = p1 as View
            // The safe cast returns null when the parent is missing or is not a View, rather than
            // throwing.
            return it.parent as? View
         }

         5 -> {
            val state = p1 as LoginUiState
            // Only loginType is named in the copy call; every other field is left to copy's
            // defaults.
            return state.copy(loginType = LoginType.NONE)
         }

         6 -> {
            val it = p1 as PriroVelResponse
            // The mapping is handed to toPersonalGoals, and its result is returned unchanged.
            return toPersonalGoals(it)
         }

         7 -> {
            p1 as Long
            return Unit
         }

         8 -> {
            p1 as Placeable.PlacementScope
            return Unit
         }
         else -> {
            p1 as TextLayoutResult
            return Unit
         }
      }
   }
}
