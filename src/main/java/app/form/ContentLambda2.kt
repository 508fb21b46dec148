/*
 * Dispatches on `kind` to one of nine behaviours, using the two captured values `first` and
 * `second` together with the two call arguments. Every branch except kind 7 treats `p1` as the
 * `Composer` and `p2` as the changed flags, then draws a composable. Kinds 4, 5 and the fallback
 * branch decide for themselves whether to run or skip their group. Kinds 0, 1, 2, 3 and 6 delegate
 * straight to another composable. Kind 7 is a plain callback bridge that forwards a section id and
 * a topic. `invoke` returns `Unit` in every case.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.platform.ComposeView
import academy3.AcademySection
import app.academy.AcademyTopic
import app.answer.AnswerDimens
import app.answer.field.CustomQuestionAnswerField
import app.answer.field.errorMessage
import app.answer.model.AnswerUiState
import app.callbacks2.CallbackLambda
import app.torbeto.ui.AgentInfo
import app.chat.AgentStatusHeader
import app.host.HostController
import app.host.HostScreen
import app.host.ScreenHost
import pelvic.profile.questions.JalnoVanQuestionsScreen
import pelvic.profile.questions.JalnoVanReadyInfo
import app.text.TitleWithSubtitle
import app.ui.answer.CustomQuestionAnswerState
import app.ui.bottomSheet.MomentToSetLiveCtaModel
import app.util.DensityUtils
import com.sendbird.uikit.R
import com.talratix.guarda.common.ui.answer.CustomQuestionAnswerStateErrorType
import java.util.Calendar

class ContentLambda2(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * Drops `ignored` and reorders the arguments into the primary constructor, so callers must
     * supply `kind` as the third argument.
     */
    constructor(first: Any?, ignored: Int, kind: Int, second: Any?) : this(kind, first, second)

    /**
     * Always builds kind 1, and the first argument lands in `second`. Kind 1 reads `second` as the
     * title, so `ContentLambda2("A", "B", 0)` shows "A" as the title and "B" as the subtitle.
     */
    constructor(second: String, first: String, ignored: Int) : this(1, first, second)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val state = first as LazyListScope
                val title = second as String
                val composer = p1 as Composer
                // The incoming flags are only type-checked. The callee receives
                // `updateChangedFlags(1)` rather than `p2`, and the kinds 1, 2, 3 and 6 branches
                // do the same.
                p2 as Int
                PagerTitle(state, title, composer, updateChangedFlags(1))
            }
            1 -> {
                val title = second as String
                val subtitle = first as String
                val composer = p1 as Composer
                p2 as Int
                TitleWithSubtitle(title, subtitle, composer, updateChangedFlags(1))
            }
            2 -> {
                val controller = first as HostController
                val screen = second as HostScreen
                val composer = p1 as Composer
                p2 as Int
                ScreenHost(controller, screen, composer, updateChangedFlags(1))
            }
            3 -> {
                val info = first as JalnoVanReadyInfo
                val onContinue = second as Function0<Unit>
                val composer = p1 as Composer
                p2 as Int
                JalnoVanQuestionsScreen.ReadyInfoContent(info, onContinue, composer, updateChangedFlags(1))
            }
            4 -> {
                val agentFlow = first as uL.v0_2
                val view: View = second as ComposeView
                val composer = p1 as Composer
                val changed = p2 as Int
                // Becomes true when `name` is non-blank, or when `name` is null or blank but
                // `fallbackName` is non-blank. With name = " " and fallbackName = "Support" it is
                // true; with both null it stays false.
                var hasContent = false
                // The first argument is true unless the low two flag bits equal 2, and the low bit
                // is passed as the force flag. When `shouldExecute` returns false, the group is
                // skipped and the previous output is kept.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The result is cast to `AgentInfo`; any other type throws
                    // `ClassCastException`.
                    val value = N3.b_2.c(agentFlow, composer).value as AgentInfo
                    val name = value.name
                    if (name == null || name.isBlank()) {
                        val fallbackName = value.fallbackName
                        if (fallbackName != null && !fallbackName.isBlank()) {
                            hasContent = true
                        }
                    } else {
                        hasContent = true
                    }
                    // Reads a pixel dimension from the view's resources and converts it to dp
                    // through the composer, so the header size follows the device density.
                    val size = DensityUtils.pxToDp(
                        composer,
                        view.context.resources.getDimensionPixelSize(R.dimen.sb_size_34)
                    )
                    // The hour and the random pick below are recomputed on every run of this
                    // branch and are not remembered, so the shown estimate can change on any
                    // recomposition. At 21:00 the hour is 21, which fails `hour < 21`, so 2 or 3
                    // is picked.
                    val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
                    // Between 8:00 and 20:59 a wider range of values is shown than outside those hours
                    val estimate = if (8 <= hour && hour < 21) {
                        listOf(3, 4, 5).random()
                    } else {
                        listOf(2, 3).random()
                    }
                    // The estimate goes in its string form as the only format argument, alongside
                    // the resource id, and 0 is passed as the changed flags.
                    AgentStatusHeader(
                        size,
                        hasContent,
                        value,
                        J1.g_2.f(2131966920, arrayOf<Any>(estimate.toString()), composer),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val state = first as CustomQuestionAnswerState
                val onAnswer = second as Function2<*, *, *>
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val spacing = AnswerDimens.fieldSpacing
                    val answer = state.answerState.value as AnswerUiState
                    val selection = (state.answerState.value as AnswerUiState).selection
                    val valid = state.isValid()
                    val error = errorMessage(state.errorType.value as CustomQuestionAnswerStateErrorType, composer)
                    // Uses `|` rather than `||` so both `changed` calls always run and keep the
                    // composer's slot reads in step.
                    val invalidated = composer.changed(state) or composer.changed(onAnswer)
                    var callback: Any? = composer.rememberedValue()
                    // The callback is rebuilt only when `state` or `onAnswer` differs from the
                    // last composition or nothing is remembered yet. Otherwise the same instance
                    // is reused, so the field sees a stable lambda.
                    if (invalidated || callback == Composer.Empty) {
                        callback = CallbackLambda(3, state, onAnswer)
                        composer.updateRememberedValue(callback)
                    }
                    // The modifier and one other slot are passed as null, and 48 is passed as the
                    // changed flags.
                    CustomQuestionAnswerField(
                        null,
                        spacing,
                        answer,
                        selection,
                        valid,
                        error,
                        null,
                        callback as Function1<*, *>,
                        composer,
                        48
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val model = first as MomentToSetLiveCtaModel
                val onAction = second as Function1<Int, Unit>
                val composer = p1 as Composer
                p2 as Int
                app.ui.bottomSheet.content(model, onAction, composer, updateChangedFlags(1))
            }
            7 -> {
                // `p1` is only type-checked as a `String` and otherwise ignored. The callback
                // receives the captured section's id plus the topic, and its result is discarded.
                val onTopicSelected = first as Function2<Any?, Any?, Any?>
                val section = second as AcademySection
                p1 as String
                val topic = p2 as AcademyTopic
                onTopicSelected.invoke(section.id, topic)
            }
            else -> {
                // Reached by every `kind` other than 0 to 7, negatives included. It runs the
                // wrapped composable lambda with the captured scope and flags of 0.
                val content = first as ComposableLambda
                val scope = second as t0.r_2
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    content.invoke(scope, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
