/*
 * Bundles twelve unrelated callbacks into one Function1. caseIndex picks the branch, receiver is
 * cast to the type that branch needs and p1 to the argument it expects, so a mismatched pairing
 * fails with ClassCastException. The branches share no state beyond the captured receiver. Most
 * branches act on the receiver and return Unit, branch 1 returns a Boolean, and branches 7, 8 and
 * 10 return whatever their call builds. Any caseIndex outside 0 to 10 falls to the layout-position
 * branch.
 */
package app.form2

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Constraints
import academy.episodes.EpisodesListUiState
import app.chat.ChatViewModel
import app.chat.ui3.MonaLisaChatUiState
import demographics2.DemographicConditions
import app.ui.image.BitmapRecycleEffect
import enrollment.demographics2.EnrollmentDemographicsInfo
import app.exercise.Range
import app.form.Answer
import app.clinical.form.FormCondition
import app.clinical.form.Page
import app.clinical.form.Question
import app.form.QuestionType
import app.result.Result2
import app.workout.WorkoutViewModel
import app.workoutstate.WorkoutUiState
import com.sendbird.uikit.vm.ChannelViewModel
import com.talratix.guarda.academy.episodes.ui.fullscreen.AcademyFullscreenPlayerActivity
import com.talratix.guarda.clinical.form.logic.ConditionType
import pt.pelranor.algorithmsvision.body.data.ExecutionDirection
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import pt.pelranor.algorithmsvision.exercise.constraints.EvaluationTiming
import pt.pelranor.algorithmsvision.exercise.parameters.RomTask

/**
 * caseIndex is fixed at construction, so one instance always runs the same branch on each call.
 */
class ConfigLambda(
    val receiver: Any?,
    val caseIndex: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Clears focus without forcing it; p1 is ignored.
                val focusManager = receiver as FocusManager
                focusManager.clearFocus(false)
                return Unit
            }
            1 -> {
                // Rebuilds a text layout for the node from its cached inputs, appends it to the
                // list passed as p1 and returns true. If the cache lacks a layout direction, a
                // density, a paragraph or paragraph intrinsics, it returns false and leaves the
                // list unchanged.
                val node = receiver as TextStringSimpleNode
                val list = p1 as MutableList<TextLayoutResult>
                val layoutCache = node.layoutCache
                val overrideColor = node.overrideColor
                // The node's override colour, if set, replaces the style colour; without one
                // Color.Unspecified is merged, which keeps the style's own colour.
                val style = node.style.merge(
                    color = overrideColor?.invoke() ?: Color.Unspecified,
                )
                val layoutDirection = layoutCache.layoutDirection
                val layoutResult: TextLayoutResult?
                if (layoutDirection != null) {
                    val density = layoutCache.density
                    if (density != null) {
                        val annotatedString = AnnotatedString(layoutCache.text)
                        if (layoutCache.paragraph != null && layoutCache.paragraphIntrinsics != null) {
                            // Keep only the maximum dimensions of the previous constraints
                            val constraints = Constraints(layoutCache.prevConstraints.value and 0x1fffffffcL.inv())
                            val maxLines = layoutCache.maxLines
                            val softWrap = layoutCache.softWrap
                            val overflow = layoutCache.overflow
                            val fontFamilyResolver = layoutCache.fontFamilyResolver
                            val placeholders = emptyList<AnnotatedString.Range<androidx.compose.ui.text.Placeholder>>()
                            val layoutInput = TextLayoutInput(
                                annotatedString, style, placeholders, maxLines, softWrap,
                                overflow, density, layoutDirection, fontFamilyResolver, constraints,
                            )
                            // The paragraph is measured afresh from the same text, style and
                            // density; the cached paragraph and intrinsics are only checked for
                            // presence, never reused.
                            val intrinsics = MultiParagraphIntrinsics(annotatedString, style, placeholders, density, fontFamilyResolver)
                            val paragraphMaxLines = layoutCache.maxLines
                            val paragraphOverflow = layoutCache.overflow
                            val multiParagraph = MultiParagraph(intrinsics, constraints, paragraphMaxLines, paragraphOverflow)
                            // The size comes from the cache rather than from the newly measured
                            // paragraph.
                            val layoutSize = layoutCache.layoutSize
                            layoutResult = TextLayoutResult(layoutInput, multiParagraph, layoutSize)
                        } else {
                            layoutResult = null
                        }
                    } else {
                        layoutResult = null
                    }
                } else {
                    layoutResult = null
                }
                if (layoutResult != null) {
                    list.add(layoutResult)
                }
                return layoutResult != null
            }
            2 -> {
                // Runs the captured lazy-list content lambda against the scope supplied as p1.
                val content = receiver as Function1<LazyListScope, Unit>
                val scope = p1 as LazyListScope
                content(scope)
                return Unit
            }
            3 -> {
                // Fills in the constraint builder passed as p1; the receiver supplies the task
                // code and the parameter value that sets the range.
                val task = receiver as RomTask
                val builder = p1 as Constraint.ConstraintBuilder
                builder.id = -13
                builder.setEvaluationTiming(EvaluationTiming.INITIAL_ALWAYS)
                builder.setSymmetricRange(40.0f)
                val taskCode = task.taskCode
                // The task must have parameters for ExecutionDirection.POSITIVE, otherwise the !!
                // throws NullPointerException.
                val parameters = task.getParameters(ExecutionDirection.POSITIVE)!!
                val minValue = parameters.value
                // The range is built from this one value only; no upper bound is passed.
                val range = Range.atLeast(minValue)
                builder.addDomainTask(taskCode, range)
                return Unit
            }
            4 -> {
                val viewModel = receiver as WorkoutViewModel
                // p1 is the remaining session time in milliseconds, stored in saved state before
                // progress is computed.
                val remainingMillis = p1 as Long
                viewModel.savedState.set(remainingMillis, "savedSessionRemainingTimeInMillis")
                // Progress is the elapsed fraction: with 30000 ms remaining of a 120000 ms session
                // it is 1 - 0.25 = 0.75. It reads the view model's getters, not p1 directly.
                val progress = 1.0f - (viewModel.getSessionRemainingMillis().toFloat() / viewModel.getSessionDurationMillis().toFloat())
                // Only progress changes; every other field is copied from the current UI state.
                viewModel.updateUiState(
                    (viewModel.uiState.value as WorkoutUiState).copy(progress = progress),
                )
                return Unit
            }
            5 -> {
                val function = receiver as Function0<*>
                val result = p1 as ActivityResult
                // -1 is Activity.RESULT_OK, so the captured action runs only when the launched
                // activity reports success; cancelled and other results are ignored.
                if (result.resultCode == -1) {
                    function()
                }
                return Unit
            }
            6 -> {
                val viewModel = receiver as ChatViewModel
                val result = p1 as Result2
                // onResume runs only on success, and before the UI state is written.
                if (result is Result2.Success) {
                    viewModel.onResume()
                }
                // Both flags are derived afresh from each result: ErrorResult sets only isError,
                // Loading sets only isLoading, and any other result clears both.
                viewModel.getMutableUiState().value = (viewModel.uiState.value as MonaLisaChatUiState).copy(
                    isError = result is Result2.ErrorResult,
                    isLoading = result is Result2.Loading,
                )
                return Unit
            }
            7 -> {
                val state = receiver as MutableState<Any?>
                return BitmapRecycleEffect(state)
            }
            8 -> return ChannelViewModel.O(receiver as ChannelViewModel, p1 as List<Any?>)
            9 -> {
                // Handles episode autoplay; p1 is ignored. With a next episode it opens the one
                // after currentEpisodeIndex, so index 2 opens 3.
                val activity = receiver as AcademyFullscreenPlayerActivity
                val viewModel = activity.getViewModel()
                val state = viewModel.state
                if (!(state.value as EpisodesListUiState).hasNextEpisode) {
                    // No next episode: watched time is saved and the close is tracked, and the
                    // error is shown only when isFromActivationJourneyGetStarted is set.
                    viewModel.saveWatchedTime()
                    viewModel.trackEpisodeClosed("next_episode_autoplay")
                    if (viewModel.isFromActivationJourneyGetStarted) {
                        viewModel.showEpisodesError()
                    }
                } else {
                    viewModel.openEpisode(
                        (state.value as EpisodesListUiState).currentEpisodeIndex + 1,
                        "next_episode_autoplay",
                    )
                }
                return Unit
            }
            10 -> {
                // Builds the restrictions details page; p1 is ignored. Its single free-text
                // question is prefilled with selectedPronounKey when present, and left unanswered
                // otherwise, including when details is null.
                val info = receiver as EnrollmentDemographicsInfo
                val freeText = QuestionType.FreeText(0)
                val details = info.details
                val pronounKey = details?.selectedPronounKey
                val answer = if (pronounKey != null) {
                    Answer.FreeTextAnswer(pronounKey)
                } else {
                    null
                }
                // Visibility uses one condition group holding the shared primary and secondary
                // conditions.
                val visibilityConditions = listOf(
                    listOf(DemographicConditions.primaryCondition, DemographicConditions.secondaryCondition),
                )
                // The required group is an ANSWER condition expecting yes for
                // ppregnantrestriction_qpregnantrestriction plus the shared common condition; both
                // array slots are filled before the spread, so the group holds no nulls.
                val conditions = arrayOfNulls<FormCondition>(2)
                val type = ConditionType.ANSWER
                conditions[0] = FormCondition(type, "ppregnantrestriction_qpregnantrestriction", "yes", null, null)
                conditions[1] = DemographicConditions.commonCondition
                val requiredConditions = listOf(listOf(*conditions))
                val questions = listOf(
                    Question(
                        "qpregnantrestrictiondetails", null, null, null, freeText, answer,
                        false, false, null, null, null, visibilityConditions, requiredConditions,
                        null, null, null, null,
                    ),
                )
                return Page(92, "ppregnantrestrictiondetails", "label_share_detail_exercise_restrictions", null, questions)
            }
            else -> {
                // Stores the y of the node's bottom-left corner in root coordinates, that is, its
                // bottom edge measured from the top of the root layout. Bounds are clipped, so a
                // partly hidden node reports its visible bottom.
                val floatState = receiver as MutableFloatState
                val coordinates = p1 as LayoutCoordinates
                val bounds = coordinates.findRootCoordinates().localBoundingBoxOf(coordinates, true)
                floatState.floatValue = bounds.bottomLeft.y
                return Unit
            }
        }
    }
}
