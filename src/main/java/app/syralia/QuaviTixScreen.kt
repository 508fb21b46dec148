/*
 * Wizard screen driven by QuaviTixViewModel's state, themed by the member's unit, with DPT when no
 * unit is set. When enabled, a header title and progress bar are shown. Below them comes one of
 * three bodies: a spinner while loading, an error text with a retry that calls load, or the
 * current wizard item's page with a button. WizardPage picks the page's title and lines from the
 * item's runtime type, and sessionsAWeek turns a weekly goal count into its text.
 */
package app.syralia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.goals.CbtDetails
import app.goals.GetStartedDetails
import app.goals.PriroVelDetails
import app.goals.ProgramDetails
import app.goals.PtIntroDetails
import app.goals.PtVideoDetails
import app.goals.WeeklyGoalDetails
import app.program.wizard.SyraLiaStrings.LocalSyraLiaStrings
import app.quavitix.QuaviTixViewModel
import app.ui.button.PrimaryButton
import app.ui.member.MemberTheme
import app.ui.theme.AppTheme
import com.talratix.guarda.R
import com.talratix.guarda.domain.member.MemberUnitType
import com.talratix.guarda.streaks.logic.domain.StreaksActivation

/**
 * The welcome wizard's screen (written where the tree has none, from WizardScreen's call): the header title and
 * progress, then the page of the current wizard item with its button, Continue to the next page and Done on the
 * last. While loading it shows a spinner; a failed load says so and offers Try again.
 */
@Composable
fun QuaviTixScreen(
    viewModel: QuaviTixViewModel,
    listState: LazyListState,
    onBackAction: () -> Unit,
    onStepSelected: (Int) -> Unit,
) {
    // Read once per composition; every branch below works on this snapshot.
    val state = viewModel.state.value
    // While this screen is composed, the system back press goes to onBackAction.
    BackHandler(onBack = onBackAction)
    MemberTheme(state.unit ?: MemberUnitType.DPT) {
        Column(
            Modifier.fillMaxSize().background(AppTheme.colors.background).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            if (state.showTopBar) {
                Text(stringResource(state.headerTitleStringRes), color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
                LinearProgressIndicator(progress = { state.currentProgress }, modifier = Modifier.fillMaxWidth())
            }
            when {
                // loading is checked before error, so a state with both flags set shows the
                // spinner.
                state.loading -> CircularProgressIndicator()
                state.error -> {
                    Text(stringResource(R.string.page_currently_unavailable_title), color = AppTheme.colors.textPrimary)
                    PrimaryButton(text = stringResource(R.string.button_try_again), onClick = viewModel::load)
                }
                else -> {
                    val items = state.wizardItems
                    // The list holds a single item, the current page. weight(1f) lets it take the
                    // remaining height and keeps the button below it.
                    LazyColumn(Modifier.weight(1f), state = listState) {
                        item { WizardPage(state.currentWizardItem) }
                    }
                    // With 3 items and the current one at index 2, the button says Done. indexOf
                    // gives -1 when the current item is not in a non-empty list, so the button
                    // says Continue. With an empty list lastIndex is also -1, so the button says
                    // Done.
                    val last = items.indexOf(state.currentWizardItem) == items.lastIndex
                    // Both labels call onContinue; what happens after the last page is left to the
                    // view model.
                    PrimaryButton(
                        text = stringResource(if (last) R.string.button_done else R.string.button_continue),
                        onClick = { viewModel.onContinue() },
                    )
                }
            }
        }
    }
}

/** One wizard item's page: its title and what the item says, in the unit's wording (SyraLiaStrings). */
@Composable
private fun WizardPage(item: Any?) {
    val strings = LocalSyraLiaStrings.current
    // Each branch pairs a title with its lines. ProgramDetails lists each phase's title, when
    // present, followed by its goals. A missing weekly goal counts as 4. Any other type, null
    // included, gives an empty title and no lines.
    val (title, lines) = when (item) {
        is PtIntroDetails -> stringResource(strings.ptYourProgramDescription) to
            listOf(stringResource(strings.myProgramPageDescription1), stringResource(strings.myProgramPageDescription2))
        is PriroVelDetails -> stringResource(strings.personalGoalDescription) to item.goals.map { it.rawAnswer }
        is ProgramDetails -> stringResource(strings.programGoalSubtitle) to
            item.phases.flatMap { listOfNotNull(it.title) + it.goals.orEmpty() }
        is PtVideoDetails -> stringResource(strings.yourProgramDescription) to listOfNotNull(item.videoUrl)
        is WeeklyGoalDetails -> stringResource(strings.yourWeeklyGoalsDescription) to
            listOf(stringResource(sessionsAWeek(strings, item.weeklyGoal ?: 4)), stringResource(strings.ptWeeklyGoalDescription3))
        is GetStartedDetails -> (item.title ?: "") to listOf(stringResource(strings.programStartDefaultSession))
        is CbtDetails -> stringResource(R.string.new_screen_data_item_completed_cbt_title) to emptyList()
        is StreaksActivation -> item.title to listOfNotNull(item.subtitle, item.description)
        else -> "" to emptyList()
    }
    // The lines are drawn in the secondary colour under the title, 8 dp apart, in the order the
    // branch built them.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = AppTheme.colors.textPrimary, style = AppTheme.typography.title)
        lines.forEach { Text(it, color = AppTheme.colors.textSecondary) }
    }
}

/** The "N sessions a week" text of a weekly goal of 1 to 7 sessions. */
private fun sessionsAWeek(strings: app.program.wizard.QuaviTixStringResources, goal: Int) = when (goal.coerceIn(1, 7)) {
    // The goal is clamped to 1..7 first, so 0 or a negative goal picks the one-session text and 9
    // falls to the else branch with seven sessions.
    1 -> strings.sessionDescription1
    2 -> strings.sessionDescription2
    3 -> strings.sessionDescription3
    4 -> strings.sessionDescription4
    5 -> strings.sessionDescription5
    6 -> strings.sessionDescription6
    else -> strings.sessionDescription7
}
