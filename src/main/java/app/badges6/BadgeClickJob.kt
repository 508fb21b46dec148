/*
 * Fetches one badge's session through the view model's tracker and shows a loading flag for the
 * duration. On success it logs a badge-detail event and emits the fetched badge, with the current
 * incentive, on the action channel; on error it sends Unit on the event channel. It reads and
 * writes view-model state directly.
 */
package app.badges6

import androidx.lifecycle.viewModelScope
import app.badges3.Badge
import app.result.Result2
import kotlinx.coroutines.launch

internal class BadgeClickJob(
    private val viewModel: BadgesViewModel,
    private val badgeId: String,
) {
    suspend operator fun invoke() {
        // Set before the fetch so the spinner shows while it runs; the finally below clears it
        // whether the fetch returns, throws or is cancelled.
        viewModel.state.value = viewModel.state.value.copy(isLoading = true)
        val result = try {
            viewModel.tracker.fetchSession(badgeId)
        } finally {
            // Also when another badge's tap cancels this load, so its spinner does not stay.
            viewModel.state.value = viewModel.state.value.copy(isLoading = false)
        }
        if (result is Result2.Success) {
            // The lambda parameter shadows the constructor's badgeId, so origin is the view
            // model's badgeId. Tracking is skipped when that is null.
            viewModel.badgeId?.let { badgeId ->
                viewModel.events.trackBadgeDetail(
                    badgeKey = viewModel.badge?.key.orEmpty(),
                    hasVoucher = viewModel.badge?.incentive != null,
                    achieved = viewModel.badge?.achieved == true,
                    origin = badgeId,
                )
            }
            val badge = result.data as Badge
            // The fetched badge keeps the incentive of the badge already shown
            val badgeWithIncentive = Badge(
                uuid = badge.uuid,
                id = badge.id,
                name = badge.name,
                nameTranslated = badge.nameTranslated,
                key = badge.key,
                badgeKey = badge.badgeKey,
                imageUrl = badge.imageUrl,
                imageKey = badge.imageKey,
                description = badge.description,
                animationUrl = badge.animationUrl,
                achieved = badge.achieved,
                rank = badge.rank,
                decoration = badge.decoration,
                incentive = viewModel.badge?.incentive,
                isDraraRoBadge = badge.isDraraRoBadge,
                descriptionHighlights = badge.descriptionHighlights,
                storeUrl = badge.storeUrl,
                title = badge.title,
                completedDate = badge.completedDate,
                action = badge.action,
                version = badge.version,
                threshold = badge.threshold,
                category = badge.category,
                cta = badge.cta
            )
            // Launched in viewModelScope rather than sent inline, so a suspending send does not
            // hold this job and is not cancelled with the caller.
            viewModel.viewModelScope.launch {
                viewModel.actionChannel.send(badgeWithIncentive)
            }
        }
        // A result that is neither Success nor ErrorResult sends nothing.
        if (result is Result2.ErrorResult) {
            viewModel.viewModelScope.launch {
                viewModel.eventChannel.send(Unit)
            }
        }
    }
}
