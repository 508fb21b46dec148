/*
 * Turns achieved badges into a home-screen dialog and asks for a reminders badge to be assigned
 * when a user qualifies. showAchievedBadgesIfNeeded reads the achieved badges once. If there are
 * any, it writes them, a title chosen by count and an optional diary count into the ConfigHolder's
 * UI state, then shows the dialog and acknowledges the badges. assignRemindersBadgeIfNeeded uses
 * the committed session count and the number of feedback entries. Both methods share the
 * ConfigHolder's state and end by refreshing home with the single event "badges".
 */
package app.dashboard.badges

import com.talratix.guarda.R
import app.motivation.UseCaseRunner
import app.reminders.FeedbackSubmitter
import app.preferences2.MemberPreferences
import badges.assign.AssignBadgeManager
import app.badges.BadgeMapper
import app.storage.badges.BadgeDao
import app.result.Result2
import app.result.NetworkUnavailableResult
import app.contextmenu.EditProfileUiState
import app.coroutines.WithContextHelper
import app.calibration.CalibrationData
import badges.usecases.AchievedBadgesFlow
import profile.usecases.DraraRoDataSource
import dashboard.home.datafactory.ConfigHolder
import dashboard.home.datafactory.ContentUpdater
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class BadgesHomeData(
    private val dataSource: UseCaseRunner,
    private val reminders: DraraRoDataSource,
    private val badgeStore: AssignBadgeManager,
    private val fetcher: FeedbackSubmitter,
    private val appSharedPreferences: MemberPreferences,
    private val fireAndForgetScope: CoroutineScope
) {
    suspend fun showAchievedBadgesIfNeeded(
        homeState: ConfigHolder,
        achievements: ContentUpdater,
        navigator: EditProfileUiState
    ) = coroutineScope {
        // The target is cast to BadgeDao, so a runner whose target is any other type throws
        // ClassCastException here before anything is read.
        val flow = (dataSource.target as BadgeDao).observeBadges()
        val badges = WithContextHelper.awaitValue(AchievedBadgesFlow(flow))
        val sessionData = homeState.uiState().value
        val diaryCount = sessionData.diaryEntries.size
        if (badges.isEmpty()) {
            return@coroutineScope
        } else {
            val size = badges.size
            // Only sizes of one or more reach this point: exactly 2 picks the two-achieved title,
            // 3 or more (for example 5) the multiple title, and 1 falls to the one-achieved title.
            val titleId = when {
                size == 2 -> {
                    R.string.badges_dialog_title_two_achieved
                }

                size > 2 -> {
                    R.string.badges_dialog_title_multiple_achieved
                }

                else -> {
                    R.string.badges_dialog_title_one_achieved
                }
            }
            // The new state is copied from the snapshot read above, so it replaces whatever
            // uiState held. showDiaryCount is kept only above two entries: 3 entries show 3, while
            // 2 give null.
            val badgeData = sessionData.copy(
                achievedBadges = BadgeMapper.toUiModels(badges),
                showBadges = titleId,
                showDiaryCount = if (diaryCount > 2) diaryCount else null
            )
            homeState.uiState().value = badgeData
            // The state is written and the dialog shown before the badges are acknowledged, and
            // home is refreshed only after that.
            homeState.dialogVisibility.setShown(true)
            (reminders.delegate as BadgeDao).acknowledgeBadges()
            val journeyEvents = listOf("badges")
            val calibrationData = achievements
            homeState.refreshHome(
                journeyEvents,
                calibrationData,
                navigator
            )
        }
    }

    suspend fun assignRemindersBadgeIfNeeded(
        configHolder: ConfigHolder,
        calibrationData: CalibrationData,
        onDismiss: () -> Unit
    ) {
        val sessionData = configHolder.uiState().value
        val sessionsCommitted = sessionData.weeklyCalendar?.sessionsCommitted

        // Nothing runs when the shouldDisplayBadges flag is set or when the weekly calendar or its
        // committed sessions is missing.
        if (appSharedPreferences.shouldDisplayBadges || sessionsCommitted == null) {
            return
        }

        val diaryEntriesCount = WithContextHelper.awaitValue(fetcher.getFeedbackFlow()).size
        val result = badgeStore.assignRemindersBadgeIfNeeded(
            committedSessions = sessionsCommitted,
            savedEntries = diaryEntriesCount
        )
        // A success refreshes home with the "badges" event. An error that is also
        // NetworkUnavailableResult calls onDismiss, and any other result does nothing.
        if (result is Result2.Success) {
            configHolder.refreshHome(
                journeyEvents = listOf("badges"),
                calibrationData = calibrationData,
                onDismiss = onDismiss
            )
        }

        if (result is Result2.ErrorResult && result is NetworkUnavailableResult) {
            onDismiss()
        }
    }
}
