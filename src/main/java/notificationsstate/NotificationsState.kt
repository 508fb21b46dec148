package notificationsstate

import app.ui.components4.ToastDataConfig
import notificationsmodel.NotificationGroup
import uistate.UiState

/** The notifications screen's state; notifications stays null until a page is loaded. */
data class NotificationsState(
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val notifications: List<NotificationGroup>? = null,
    val lastPageLoaded: Int = 0,
    val deleteLoading: Boolean = false,
    val deleteFailed: Boolean = false,
    val noNotificationsAvailable: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null
) : UiState()
