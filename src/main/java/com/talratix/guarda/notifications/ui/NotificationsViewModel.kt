/*
 * Loads notifications a page at a time and keeps them in NotificationsState, grouped by date.
 * loadNotifications sets the loading flag, clearing the list first on a refresh. It then asks the
 * pager for key 0 and passes this view model as the callback. The callback methods fetch a page
 * from the repository and append the result to the list already in state. They also record the
 * page key and copy the pager's loading and error flags into state. markAsRead and the settings
 * navigation are separate and do not touch the list.
 */
package com.talratix.guarda.notifications.ui

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.launch
import notificationsdata.NotificationsRepository
import notifications.navigation.ManageNotificationsDestination
import notifications4.toDateLabel as dateLabelOf
import notificationsevents.NotificationsEvents
import notificationsmodel.NotificationGroup
import notificationsstate.NotificationsState
import paging.PagerCallback
import paging.Paginator
import androidx.lifecycle.viewModelScope
import uistate.UiState
import base.BaseViewModel

internal class NotificationsViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val pageLoader: NotificationsRepository,
    private val notificationsPager: Paginator<Int, List<NotificationGroup>>,
    private val notificationsEvents: NotificationsEvents
) : BaseViewModel<UiState>(), PagerCallback<Int, List<NotificationGroup>> {

    private val origin by lazy { savedStateHandle.get<String>("origin") ?: "" }

    public override fun initialState(): UiState = NotificationsState()

    init {
        // The first load keeps whatever list the state already holds.
        loadNotifications(false)
    }

    fun loadNotifications(isRefreshing: Boolean) {

        // The cast holds because initialState supplies a NotificationsState and every setState
        // here writes a copy of one.
        val currentState = state.value as NotificationsState

        setState(
            currentState.copy(
                isLoading = true,
                notifications = if (isRefreshing) {
                    // On a refresh the list is nulled, so onSuccess starts from an empty list
                    // instead of appending to the old items.
                    null
                } else {
                    currentState.notifications
                }
            )
        )

        viewModelScope.launch {
            // The pager gets this view model as its callback, so the results arrive through
            // onSuccess, onError and onLoadingChanged.
            notificationsPager.loadNextPage(0, this@NotificationsViewModel)
        }
    }

    /**
     * Tells the backend that the shown unread notifications are read; the list keeps showing them
     * as they came until it is loaded again.
     */
    fun markAsRead(ids: List<String>) {
        // An empty id list makes no backend call.
        if (ids.isEmpty()) return
        viewModelScope.launch { pageLoader.setNotificationsAsRead(ids) }
    }

    /** The settings button: opens the notification settings (ManageNotificationsActivity). */
    fun navigateToManageNotificationsScreen() {
        navigateTo(ManageNotificationsDestination)
    }

    /**
     * The key is passed straight through as the page argument, with a fixed 20 items per page.
     */
    override suspend fun loadPage(page: Int) =
        pageLoader.getNotifications(
            page = page,
            itemsPerPage = NOTIFICATIONS_AMOUNT
        )

    /**
     * The next key is computed from lastPageLoaded in state, not from the argument. For example,
     * lastPageLoaded 20 and a non-empty page give 40, while an empty page returns 20 again.
     */
    override fun getNextKey(data: List<NotificationGroup>): Int {
        return if (data.isEmpty()) {
            (state.value as NotificationsState).lastPageLoaded
        } else {
            (state.value as NotificationsState).lastPageLoaded + NOTIFICATIONS_AMOUNT
        }
    }

    override fun onSuccess(data: List<NotificationGroup>, page: Int) {

        val currentState = state.value as NotificationsState

        // A later page holds older items, so they go after the items already in state.
        val pagedNotifications =
            (state.value as NotificationsState).notifications.orEmpty() + data

        // groupBy keeps first-seen key order, so dates from the new page come last, and groups
        // that share a date are merged.
        val groupedNotifications = pagedNotifications.groupBy { notification ->
            notification.date
        }

        // Each date's groups are merged into one. For example, an old group for date D with 2
        // items and a new one for D with 3 items (1 unread) become one group with 5 items and 1
        // unread id. The label is recomputed from the date.
        val notifications = groupedNotifications.map { entry ->
            NotificationGroup(
                date = entry.key,
                dateLabel = dateLabelOf(entry.key.time),
                items = entry.value.flatMap { it.items },
                unreadIds = entry.value
                    .flatMap { it.items }
                    .filter { !it.isRead }
                    .map { it.id })
        }

        // isLoading is left as it is here; only loadNotifications and onLoadingChanged change it.
        setState(
            currentState.copy(
                notifications = notifications,
                lastPageLoaded = page,
                deleteLoading = false,
                deleteFailed = false
            )
        )
    }

    /**
     * The list is kept. deleteFailed is set only when the error is not the no-notifications case.
     */
    override fun onError(noNotificationsAvailable: Boolean) {
        setState(
            (state.value as NotificationsState).copy(
                deleteLoading = false,
                noNotificationsAvailable = noNotificationsAvailable,
                deleteFailed = !noNotificationsAvailable
            )
        )
    }

    override fun onLoadingChanged(isLoading: Boolean, isLoadingMore: Boolean) {
        setState(
            (state.value as NotificationsState).copy(
                isLoading = isLoading,
                isLoadingMore = isLoadingMore
            )
        )
    }

    companion object {
        /**
         * Serves both as the items-per-page of each request and as the step that getNextKey adds.
         */
        const val NOTIFICATIONS_AMOUNT = 20
    }
}
