/*
 * Shows a goal inside a column by calling PersonalGoalCardContent with null as its first argument.
 */
package weekly.report.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.report.weekly.SyteNixPersonalGoal

@Composable
private fun ColumnScope.PersonalGoalCardBody(
    content: SyteNixPersonalGoal,
) {
    PersonalGoalCardContent(null, content)
}
