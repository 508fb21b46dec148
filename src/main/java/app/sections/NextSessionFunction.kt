/*
 * Two callables used while building screen state. NextSessionFunction records a "next_session"
 * section entry and maps the captured response with SectionMappers.toPelvicModel.
 * NotificationsGroupingFunction merges a newly loaded page of notification days with those already
 * in the view model, one entry per date, titles each day, and returns the given state with loading
 * flags cleared and the page number set.
 */
package app.sections

import app.home.data.HomeDataInfo
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import com.talratix.guarda.notifications.logic.domain.DateLabel
import notifications3.NotificationsByDay
import notifications4.toDateLabel
import notifications5.NotificationsUiState
import notifications5.NotificationsViewModel

class NextSessionFunction(
    private val containername: ArrayList<HomeDataInfo>,
    private val backArrowContentDescription: Int,
    private val nextFocusable: NextSessionResponse?,
) : (NextSessionResponse) -> NextSession? {

    override fun invoke(it: NextSessionResponse): NextSession? {
        // Added whether or not the response is present; the order is null when it is absent.
        containername.add(HomeDataInfo("next_session", backArrowContentDescription,
            nextFocusable?.order))
        return nextFocusable?.let {
            SectionMappers.toPelvicModel(it)
        }
    }

}

class NotificationsGroupingFunction(
    private val viewModel: NotificationsViewModel,
    private val newNotifications: List<NotificationsByDay>,
    private val page: Int,
) : (NotificationsUiState) -> NotificationsUiState {

    override fun invoke(state: NotificationsUiState): NotificationsUiState {
        // Existing days come from the view model's current state, not from the state argument;
        // null counts as an empty list.
        val current = viewModel.uiState.value.notificationsByDay
        // Merges the new days with the loaded ones into a single entry per date
        val grouped = ((current ?: emptyList()) + newNotifications)
            .groupBy { it.date }
            .map { (date, days) ->
                val notifications = days.flatMap { it.notifications }
                // Ids of the unread notifications across all merged entries for that date; two
                // entries with one unread each give two ids.
                val unreadNotificationsIds = days.flatMap { it.notifications }
                    .filter { !it.isRead }
                    .map { it.id }
                // groupBy keeps first-appearance order, so loaded days come first. The title is left
                // empty here and filled in below.
                NotificationsByDay(date, toDateLabel(date.time), "", notifications, unreadNotificationsIds)
            }
        val titled = grouped.map { day ->
            val title = when (day.dateLabel) {
                DateLabel.TODAY -> viewModel.resourceProvider.getString(2131966851)
                DateLabel.YESTERDAY -> viewModel.resourceProvider.getString(2131966852)
                else -> viewModel.dateFormatter.format(day.dateLabel.format, day.date)
            }
            day.copy(title = title)
        }
        // Both loading flags are reset together, so one call ends either a first load or a
        // load-more.
        return state.copy(
            isLoading = false,
            isLoadingMore = false,
            notificationsByDay = titled,
            page = page,
        )
    }
}
