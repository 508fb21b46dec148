/*
 * Builds two step summary cards on DualTitleSection, each pairing a title with a value and a
 * suffix made by buildStepLabel. StepsSummary shows the target beside steps done. StepsDoneSummary
 * puts its parameters in other slots, so stepsValue becomes the first suffix's total and
 * stepsLabel the second item's value.
 */
package app.ui.forms

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.progress.DualTitleSection
import app.compose.screen.ThemeLocals.LocalAppColors

@Composable
fun StepsSummary(
    modifier: Modifier,
    stepsValue: String,
    stepsLabel: String = "",
    stepsDoneValue: String,
    stepsDoneLabel: String = "",
    titleRes: Int = 2131965798,
) {
    DualTitleSection(
        modifier = modifier,
        icon = R.drawable.ic_steps,
        backgroundColor = LocalAppColors.current.summaryBackground,
        iconColor = LocalAppColors.current.stepsAccent,
        startItemTitle = stringResource(titleRes),
        startItemSubtitle = buildStepLabel(stepsValue, stepsLabel, ""),
        endItemTitle = stringResource(R.string.steps_done),
        endItemSubtitle = buildStepLabel(stepsDoneValue, stepsDoneLabel, stringResource(R.string.of_steps))
    )
}

@Composable
fun StepsDoneSummary(
    modifier: Modifier,
    stepsDoneValue: String,
    stepsValue: String = "",
    stepsLabel: String,
    stepsDoneLabel: String = "",
    titleRes: Int = 2131965811,
) {
    DualTitleSection(
        modifier = modifier,
        icon = R.drawable.ic_step_done,
        backgroundColor = LocalAppColors.current.summaryBackground,
        iconColor = LocalAppColors.current.stepsDoneAccent,
        startItemTitle = stringResource(titleRes),
        startItemSubtitle = buildStepLabel(stepsDoneValue, stepsValue, ""),
        endItemTitle = stringResource(R.string.left),
        endItemSubtitle = buildStepLabel(stepsLabel, stepsDoneLabel, "")
    )
}

/**
 * Pairs [value] with a "/ total unit" suffix, leaving out whichever parts are empty.
 */
fun buildStepLabel(value: String, total: String, unit: String): Pair<String, String> = value to buildString {
    // For example, value "300", total "1000" and unit "km" give ("300", "/ 1000 km"); with an
    // empty unit the same call gives ("300", "/ 1000").
    when {
        total.isNotEmpty() && unit.isNotEmpty() ->
            append("/ ")
                .append(total)
                .append(" ")
                .append(unit)

        // A lone unit is appended without the slash.
        total.isEmpty() && unit.isNotEmpty() -> append(unit)
        // With both parts empty the suffix stays an empty string.
        total.isEmpty() -> append("")
        else -> append("/ ").append(total)
    }
}
