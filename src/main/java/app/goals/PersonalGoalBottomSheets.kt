package app.goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.bottomsheet.DefaultBottomSheet
import com.talratix.guarda.R
import dialog.DialogState
import goals.PersonalGoal

/**
 * The last open personal goal, offered to be marked reached: confirming calls [onAchievementChange] with the goal
 * reached; closing hides the sheet.
 */
@Composable
fun PersonalGoalAlmostDoneBottomSheet(prompt: DialogState, personalGoal: PersonalGoal?, onAchievementChange: (PersonalGoal) -> Unit) {
    DefaultBottomSheet(
        isVisible = prompt.isVisible.value && personalGoal != null,
        bottomSheetTitle = personalGoal?.description,
        successButtonText = stringResource(R.string.home_goal_mark_reached),
        cancelButtonText = stringResource(R.string.home_sheet_not_now),
        onDismiss = { prompt.hide() },
        onSuccessButtonClick = { personalGoal?.let { onAchievementChange(it.withAchieved(true)) }; prompt.hide() },
        onCancelButtonClick = { prompt.hide() }
    )
}

/** The congratulations on a goal reached, with the goal's title. */
@Composable
fun PersonalGoalCongratsBottomSheet(prompt: DialogState, goalTitle: String?) {
    DefaultBottomSheet(
        isVisible = prompt.isVisible.value,
        bottomSheetTitle = stringResource(R.string.home_goal_congrats_title),
        bottomSheetDescription = goalTitle,
        successButtonText = stringResource(R.string.okay),
        onDismiss = { prompt.hide() },
        onSuccessButtonClick = { prompt.hide() }
    )
}
