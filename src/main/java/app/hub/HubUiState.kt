/*
 * Immutable screen state for the hub; reducer classes such as DateTitleUpdate and ShowToastUpdate
 * build new instances with data-class copy, so every field has a default and any field a reducer
 * does not name keeps its value.
 */
package app.hub

import app.hub2.HubProgram
import app.me.User2
import app.ui.components4.ToastDataConfig
import com.talratix.guarda.dashboard.hub.ui.hub.model.HubBottomSheetId
import com.talratix.guarda.domain.inappmessage.InAppMessage
import uistate.UiState

/**
 * Defaults describe the first frame: nothing loading, no ticket, no programs, on-call shown and
 * enabled, and the bottom sheet hidden with ACTIVE_PROGRAM preselected.
 */
data class HubUiState(
    val isLoading: Boolean = false,
    val isLoadingTicket: Boolean = false,
    val isRefreshing: Boolean = false,
    val isSubmitting: Boolean = false,
    val hasError: Boolean = false,
    val isError: Boolean = false,
    val user: User2? = null,
    val hubProgramList: List<HubProgram> = emptyList(),
    val onCallAvailable: Boolean = true,
    val isDeskInit: Boolean = false,
    val onCallIsEnabled: Boolean = true,
    val hasDeskTicketOpen: Boolean = false,
    val numberOfUnreadMessages: Int = 0,
    val openTicketStartDate: String? = null,
    val bottomSheetFormatArg: String? = null,

    val showNotificationsIcon: Boolean = false,
    val showTriageHelper: Boolean = false,
    val isTriageHelperLoading: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val inAppMessage: InAppMessage? = null,

    val bottomSheetId: HubBottomSheetId = HubBottomSheetId.ACTIVE_PROGRAM,
    val isBottomSheetVisible: Boolean = false,
) : UiState()
