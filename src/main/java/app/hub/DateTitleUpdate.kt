/*
 * Reducer over HubUiState that records an open desk ticket with its unread count and its start
 * date text, formatted by the view model's formatter with pattern "MMMM dd, yyyy", and ends
 * loading.
 */
package app.hub

import java.util.Date

internal class DateTitleUpdate(
    private val viewModel: HubViewModel,
    private val date: Date,
    private val unreadCount: Int,
) : (HubUiState) -> HubUiState {
    override fun invoke(state: HubUiState) = state.copy(
        hasDeskTicketOpen = true,
        numberOfUnreadMessages = unreadCount,
        openTicketStartDate = viewModel.dateFormatter.format("MMMM dd, yyyy", date),
        isLoading = false,
    )
}
