/*
 * Bundles four single-argument actions chosen by kind. Kind 0 applies a tapped answer option to
 * the current assessment question and marks the question as interacted with. Kind 1 inserts a
 * coverage type row through a DAO on a given SQLite connection. Kind 2 derives a session screen
 * state from catalog details and program content, and any other kind registers the release notes
 * destination and its deep link on a navigation graph builder. Every branch returns Unit except
 * kind 2, which returns the new state.
 */
package app.assessment.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navDeepLink
import androidx.sqlite.SQLiteConnection
import app.assessment.updates.OptionUpdate
import app.compose.ComposableLambdaHolder
import app.navigation.Navigator
import app.program.ProgramContent
import app.releasenotes.ReleaseNotesContent
import app.resources.StringResources
import app.session.SessionCatalog
import app.session.ui.SessionUiState
import app.storage.dao.CoverageTypeDaoImpl
import com.talratix.guarda.dawn.onboarding.logic.onboarding.QuestionType
import com.talratix.guarda.storage.database.tables.signup.eligibility.CoverageTypeEntity

class OptionSelector(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val viewModel = first as AssessmentViewModel
                val hasInteracted = second as MutableState<Boolean>
                val opt = value as String
                val cq = viewModel.uiState.value.currentQuestion()
                val opts = cq.options
                val excl = cq.exclusiveOptions
                // When the question has no options or none matches the tapped key, nothing is
                // updated, but hasInteracted is still set below.
                if (opts != null) {
                    val selectedOpt = opts.find { it.key == opt }
                    if (selectedOpt != null) {
                        val wasSelected = selectedOpt.isSelected
                        when (cq.type) {
                            QuestionType.SINGLE_CHOICE -> {
                                // Tapping the single option that is already chosen does not select
                                // it again, it only moves on.
                                if (wasSelected) {
                                    viewModel.goToNextQuestion()
                                } else {
                                    viewModel.updateCurrentQuestion(OptionUpdate(opt, 1))
                                    // Picking a choice leaves the free-text field
                                    viewModel.state.value.value =
                                            viewModel.state.value.value.copy(isFreeTextFocused = false)
                                    viewModel.goToNextQuestion()
                                }
                            }
                            QuestionType.MULTIPLE_CHOICE -> {
                                val isEx = excl?.contains(opt) == true
                                val maxSel = cq.validation?.max
                                val currentSelected = opts.count { it.isSelected }

                                // A new selection is accepted only while the count is below the
                                // maximum, and deselecting or tapping an exclusive option skips
                                // the limit. For example, with max 2 and two options already
                                // selected, tapping a third non-exclusive option gives 2 < 2,
                                // which is false, so the tap is ignored.
                                if (wasSelected || isEx || maxSel == null || currentSelected < maxSel) {
                                    viewModel.updateCurrentQuestion(MultipleChoiceToggle(opt, cq, isEx))
                                    // Selecting an exclusive option ends the question at once,
                                    // while deselecting one stays on the question.
                                    if (isEx && !wasSelected) {
                                        viewModel.goToNextQuestion()
                                    }
                                }
                            }
                            QuestionType.MULTIPLE_CHIPS -> {
                                val isEx = excl?.contains(opt) == true
                                // This is read before the toggle, so the check below sees the
                                // state before this tap. Chips have no maximum check.
                                val wasExSelected = opts.find { it.key == opt }?.isSelected == true && isEx

                                viewModel.updateCurrentQuestion(ChipToggle(opt, cq, isEx))
                                if (isEx && !wasExSelected) {
                                    viewModel.goToNextQuestion()
                                }
                            }
                            else -> {}
                        }
                    }
                }

                hasInteracted.value = true
                return Unit
            }
            1 -> {
                val dao = first as CoverageTypeDaoImpl
                val entity = second as CoverageTypeEntity
                val connection = value as SQLiteConnection
                dao.insertAdapter.insert(connection, entity)
                return Unit
            }
            2 -> {
                val details = first as SessionCatalog.Details
                val content = second as ProgramContent
                val state = value as SessionUiState
                val title = details.title
                // Minutes are widened to Long before scaling and then narrowed back, so 15 minutes
                // gives 900 seconds.
                val durationSeconds = (details.durationMinutes * 60L).toInt()
                // Flags, counters and several nullable fields are reset. Title, category, level,
                // duration, content and the content's items are taken from the inputs.
                return SessionUiState.copyWith(
                        state,
                        null,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        false,
                        0,
                        0,
                        0,
                        0,
                        null,
                        null,
                        null,
                        title,
                        details.category,
                        details.level,
                        durationSeconds,
                        content,
                        content.items,
                        18874367
                )
            }
            else -> {
                val context = first as Context
                val navigator = second as Navigator
                val builder = value as NavGraphBuilder
                // The deep link pattern is read from a string resource through the given context,
                // so the route can be reached both by name and by that link.
                val deepLinks = listOf(navDeepLink { uriPattern = StringResources.getString(context, 2131960248) })
                val releaseNotesContent = ReleaseNotesContent(navigator)
                builder.composable(
                        "releaseNotes",
                        deepLinks = deepLinks,
                        content = ComposableLambdaHolder(1507210945, releaseNotesContent, true)
                )
                return Unit
            }
        }
    }
}
