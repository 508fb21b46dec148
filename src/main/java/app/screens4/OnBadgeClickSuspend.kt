/*
 * Loads a badge for the clicked milestone. On success it records a badge-detail analytics event,
 * shows the badge toast and stores the badge. On error it shows the generic error toast. Both
 * paths clear loadingMilestoneId.
 */
package app.screens4

import com.talratix.guarda.R
import app.care.model.Milestone
import app.result.Result2

internal class OnBadgeClickSuspend(
    private val viewModel: DraraRoViewModel,
    private val badge: Milestone
) {
    suspend operator fun invoke() {
        // The milestone id is sent as a String.
        when (val result = viewModel.badgeRepository.fetchAndMapById(badge.id.toString())) {
            is Result2.Success -> {
                // This badge is the fetched result and shadows the constructor's milestone for the
                // rest of the branch.
                val badge = result.data
                viewModel.badgesEvents.trackBadgeDetail(
                    badgeId = badge.key,
                    isSummaryPage = badge.incentive != null,
                    isBadgeEarned = badge.achieved,
                    nav_origin = "care_journey"
                )

                viewModel.badgeToast.updateVisibility(true)

                viewModel.updateState{
                    copy(
                        loadingMilestoneId = null, lastClickedBadge = badge
                    )
                }

            }

            is Result2.ErrorResult -> {
                viewModel.updateState{
                    copy(
                        loadingMilestoneId = null,
                        toastDataConfig = toastDataConfig.copy(
                            message = R.string.an_unexpected_error_occurred,
                            isVisible = true
                        )
                    )
                }
            }
        }
    }
}
