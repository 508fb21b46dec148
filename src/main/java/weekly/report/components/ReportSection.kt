package weekly.report.components

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.report.weekly.SyteNixPersonalGoal

/** The report sections a goal card can stand in. */
enum class NotesSection {
    Badge,
}

/** A goal counts as achieved once the report gives when it was. */
val SyteNixPersonalGoal.achieved: Boolean get() = achievedAt.isNotEmpty()

/**
 * A single goal's card in its section ([title]): the first goal, stacked; [count] of the goals are achieved.
 */
@Composable
fun ReportSection(modifier: Modifier, title: NotesSection, count: Int, goals: List<SyteNixPersonalGoal>) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        PersonalGoalCardCompact(modifier = Modifier, personalGoal = goals.first())
    }
}
