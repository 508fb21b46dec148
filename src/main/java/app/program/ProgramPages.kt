/*
 * Defines the two pager pages as composable lambdas that take the shared screen state and are
 * called by index through pages and PagerItemContent. Each passes only its part of memberProgram,
 * and a null programId reaches PlanScreen as an empty string.
 */
package app.program

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.plan.ui.PlanScreen
import app.program.dashboard.ui.ScreenContent

object ProgramPages {
    val firstPage = @Composable { state: MemberProgramUiState ->
        PlanScreen(
            programId = state.programId.orEmpty(),
            welcome = state.memberProgram?.welcome,
        )
    }

    val secondPage = @Composable { state: MemberProgramUiState ->
        ScreenContent(
            modifier = Modifier.padding(horizontal = 24.dp),
            aboutYou = state.memberProgram?.aboutYou,
        )
    }
}
