/*
 * Shows the member's notifications from NotificationsViewModel's state as a top bar and a
 * day-grouped list, and sends its actions back to that view model. Back calls onBackPressed, and
 * the settings icon asks the view model to open the notification settings. The list marks the
 * unread ids of what it shows as read and asks for the next page from its last item. A toast from
 * the state is hidden by copying the state, not by clearing it.
 */
package notificationscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ui.components4.CustomToast
import com.talratix.guarda.R
import com.talratix.guarda.notifications.logic.domain.DateLabel
import com.talratix.guarda.notifications.ui.NotificationsViewModel
import java.text.SimpleDateFormat
import java.util.Locale
import notificationsstate.NotificationsState

/**
 * The notifications screen: a top bar with back and the settings, then the member's notifications by day, the
 * unread ones in bold. The unread ids of the days shown are marked as read with the backend.
 */
@Composable
internal fun NotificationsScreen(
    navController: NavHostController,
    viewModel: NotificationsViewModel,
    onBackPressed: () -> Unit,
) {
    // The view model's state is cast to NotificationsState, so any other UiState in it would throw
    // here.
    val state = viewModel.state.value as NotificationsState
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.notifications_title)) },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.language_picker_back))
                    }
                },
                actions = {
                    IconButton(onClick = viewModel::navigateToManageNotificationsScreen) {
                        Icon(Icons.Filled.Settings, stringResource(R.string.manage_notifications_title))
                    }
                },
            )
        },
    ) { padding ->
        val notifications = state.notifications
        // The unread ids of every loaded day are joined into one list, which is empty while
        // nothing is loaded.
        val unread = notifications.orEmpty().flatMap { it.unreadIds }
        // Keyed on the list, so the read request goes out again each time a new page or refresh
        // changes the unread ids, not on every recomposition.
        LaunchedEffect(unread) { viewModel.markAsRead(unread) }
        when {
            // The spinner shows only for a first load, while no page is held yet; a refresh of
            // loaded notifications keeps the list on screen.
            notifications == null && state.isLoading -> CircularProgressIndicator(Modifier.padding(padding))
            // Reached both for an empty page and for a null list when nothing is loading (for
            // example after a failed first load), so both show the no-notifications message.
            notifications.isNullOrEmpty() -> Column(Modifier.padding(padding).padding(16.dp)) {
                Text(stringResource(R.string.global_no_notifications_message_title), fontWeight = FontWeight.Bold)
                Text(stringResource(R.string.global_no_notifications_message_description))
            }
            else -> LazyColumn(Modifier.fillMaxSize().padding(padding)) {
                // Each day adds one header item followed by one item per notification, all in one
                // lazy list.
                notifications.forEach { day ->
                    item {
                        // Today and yesterday get fixed strings; any other label's format pattern
                        // is applied to the day's date in the device locale.
                        val label = when (day.dateLabel) {
                            DateLabel.TODAY -> stringResource(R.string.notifications_today)
                            DateLabel.YESTERDAY -> stringResource(R.string.notifications_yesterday)
                            else -> SimpleDateFormat(day.dateLabel.format, Locale.getDefault()).format(day.date)
                        }
                        Text(label, Modifier.padding(16.dp, 12.dp), fontWeight = FontWeight.Bold)
                    }
                    // Unread notifications have a bold title and read ones a normal title; the
                    // body is always normal.
                    items(day.items) { item ->
                        val weight = if (item.isRead) FontWeight.Normal else FontWeight.Bold
                        Column(Modifier.padding(16.dp, 8.dp)) {
                            Text(item.title, fontWeight = weight)
                            Text(item.body)
                        }
                    }
                }
                // The list's end: once it shows after a full page, the next page is loaded.
                item {
                    // The count covers every loaded item across all days, not the number of days.
                    val count = notifications.sumOf { it.items.size }
                    LaunchedEffect(count) {
                        // The next page loads only once a full page has arrived beyond
                        // lastPageLoaded: if lastPageLoaded were 20 and the page amount 20, 40
                        // shown items load more, while 35 mean the last page came back short and
                        // paging stops.
                        if (count >= state.lastPageLoaded + NotificationsViewModel.NOTIFICATIONS_AMOUNT) viewModel.loadNotifications(false)
                    }
                }
            }
        }
        // An error a screen it opened reported (the settings that could not load), until dismissed.
        state.toastDataConfig?.let { toast ->
            CustomToast(Modifier.padding(padding), toast) {
                // The dismissal copies the toast with isVisible false instead of setting it to
                // null, so the toast stays in the state, hidden.
                viewModel.updateState { (this as NotificationsState).copy(toastDataConfig = toast.copy(isVisible = false)) }
            }
        }
    }
}
