package app.badges.achieved

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import com.talratix.guarda.R
import dialog.DialogState
import domain.badges.LastBadgeAchieved

/**
 * The badges the member has just earned, with how many of the goal are reached: each badge shown is reported seen
 * and animated once; "continue" calls [onContinueClick].
 */
@Composable
fun AchievedBadgesDialog(
    prompt: DialogState,
    badgesCount: Int,
    badgesGoal: Int,
    badges: List<LastBadgeAchieved>,
    onContinueClick: () -> Unit,
    onBadgeSeen: (LastBadgeAchieved) -> Unit,
    onBadgeAnimated: (LastBadgeAchieved) -> Unit
) {
    if (!prompt.isVisible.value) return
    LaunchedEffect(badges) {
        badges.forEach {
            onBadgeSeen(it)
            onBadgeAnimated(it)
        }
    }
    AlertDialog(
        onDismissRequest = onContinueClick,
        title = { Text("$badgesCount/$badgesGoal") },
        text = { Column { badges.forEach { Text(it.nameTranslated) } } },
        confirmButton = { TextButton(onClick = onContinueClick) { Text(stringResource(R.string.okay)) } }
    )
}
