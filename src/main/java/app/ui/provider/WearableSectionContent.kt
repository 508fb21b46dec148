/*
 * Holds three untyped values plus a case number and, in `invoke`, casts them back to draw one of
 * three sections. Case 0 draws a therapist call card, a details section and a dialog from a call
 * state and view model. Case 1 draws a section list from a modifier and two strings. Any other
 * case draws a wearable connection status row. The meaning of each field depends entirely on
 * `caseId`, so values built for one case must never be invoked under another.
 */
package app.ui.provider

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.R
import app.compose.screen.ThemeLocals.LocalAppColors
import app.ui.dimens11.Dimens
import app.ui.flags.ConnectionStatusContent
import app.ui.flags.ConnectionStatusIcon
import app.compose.toggle.ConnectionStatusUiState
import app.compose.toggle.ConnectionStatusViewModel
import app.ui.modifier.screenPadding
import app.ui.section.SectionList
import app.util.orFalse
import app.wearable.common.ext.needsFirmwareUpgrade
import wearable.connection2.WearableConnectionState
import com.talratix.guarda.dashboard.home.logic.sections.CallType
import com.talratix.guarda.domain.wearable.OS

/**
 * By case, the three fields hold: case 0, state, view model and Android `Context`; case 1,
 * `Modifier` and two strings; otherwise, `Modifier`, `ConnectionStatusUiState` and
 * `ConnectionStatusViewModel`.
 */
public class WearableSectionContent(
    private val ownerState: Any?,
    private val callbacks: Any?,
    private val context: Any?,
    private val caseId: Int,
) {
    /**
     * `changed` is unused. This constructor always selects case 1 and stores `modifier`,
     * `subtitle` and `title` in the order case 1 casts them back.
     */
    public constructor(modifier: Modifier, subtitle: String, title: String, changed: Int) :
        this(modifier as Any, subtitle as Any, title as Any, 1)

    // Each case renders a different section from the captured values.
    @Composable
    public operator fun invoke() {
        when (caseId) {
            0 -> {
                // These casts are unchecked against the case; a value of the wrong type throws
                // `ClassCastException` during composition.
                val state = ownerState as CallSectionUiState
                val viewModel = callbacks as CallSectionViewModel
                val androidContext = context as Context
                val modifier = Modifier.fillMaxSize().screenPadding()
                val nextCall = state.nextCall
                // Null fields become empty strings. With no next call, `ptName` is empty,
                // `isCompleted` is false and the call type defaults to `VIDEO_CALL`.
                val ptName: String = nextCall?.ptName ?: ""
                val expertName: String = state.subtitle ?: ""
                val imageUrl: String = state.ptPhotoUrl ?: ""
                val isCompleted: Boolean = (nextCall?.isCompleted).orFalse()
                val callType: CallType = nextCall?.callType ?: CallType.VIDEO_CALL
                // Remembering each method reference per view model keeps the same callback
                // instances across recompositions, so the card is not handed new lambdas on every
                // state change.
                val onCallClick = remember(viewModel) { viewModel::onCallClick }
                val onCardClick = remember(viewModel) { viewModel::onCardClick }
                val onRescheduleClick = remember(viewModel) { viewModel::onRescheduleClick }
                TherapistCard(
                    modifier, ptName, isCompleted, callType, expertName, imageUrl,
                    onCardClick, onCallClick, onRescheduleClick
                )
                val showDetails = state.showDetails
                val onDetailsClick = remember(viewModel) { viewModel::onDetailsClick }
                // `nextCall` is passed on even when null, so `CallDetailsSection` receives the
                // absent case too.
                CallDetailsSection(nextCall, showDetails, onDetailsClick)
                val showDialog = state.showDialog
                // The lambda closes over the Android context, so it is keyed on both the context
                // and the view model.
                val onDialogConfirm: () -> Unit = remember(androidContext, viewModel) {
                    { viewModel.onDialogConfirm(androidContext) }
                }
                CallSectionDialog(showDialog, onDialogConfirm)
            }
            1 -> {
                val modifier = ownerState as Modifier
                val subtitle = callbacks as String
                val title = context as String
                SectionList(modifier, subtitle, title)
            }
            else -> {
                // Declared `var` because a click handler is appended only for paired states.
                var modifier = ownerState as Modifier
                val uiState = callbacks as ConnectionStatusUiState
                val viewModel = context as ConnectionStatusViewModel
                val status = uiState.wearableStatus
                // A `NotPaired` status leaves the row unclickable; every other status makes the
                // whole row open wearable info.
                if (status != WearableConnectionState.NotPaired) {
                    val onInfoClick = remember(viewModel) { viewModel::onWearableInfoClick }
                    modifier = modifier.clickable(onClick = onInfoClick)
                }
                Row(
                    modifier = modifier,
                    horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // While loading, a spinner replaces the status icon, but the status content
                    // and pair callback below are still shown.
                    if (status is WearableConnectionState.Loading) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(Dimens.iconSizeSmall),
                            color = LocalAppColors.current.accent,
                            strokeWidth = Dimens.strokeWidthSmall
                        )
                    } else {
                        val isConnected = status is WearableConnectionState.Connected
                        // For connected, upgrading, syncing or error states, the status is cast to
                        // `WithDevice`, so those four must carry a device. Support then means its
                        // OS is `MBAND` or `MOVE_WEAR`. Otherwise support is true only for
                        // `NotPaired` with no device name. For example, Syncing on `MOVE_WEAR`
                        // gives true; `NotPaired` with a device name gives false.
                        val isSupported =
                            if (isConnected || status is WearableConnectionState.FirmwareUpgrading ||
                                status is WearableConnectionState.Syncing || status is WearableConnectionState.Error
                            ) {
                                listOf(OS.MBAND, OS.MOVE_WEAR).contains((status as WearableConnectionState.WithDevice).os)
                            } else {
                                status is WearableConnectionState.NotPaired && uiState.deviceName == null
                            }
                        val isUpgrading = status is WearableConnectionState.FirmwareUpgrading
                        val iconRes: Int? = if (isUpgrading) R.drawable.ic_wearable_upgrade else null
                        val isError = status is WearableConnectionState.Error
                        // Error wins over a needed firmware upgrade, which wins over the normal
                        // tint.
                        val tint = if (isError) {
                            LocalAppColors.current.error
                        } else if (status.needsFirmwareUpgrade()) {
                            LocalAppColors.current.warning
                        } else {
                            LocalAppColors.current.statusNormal
                        }
                        // The third flag is true on error, on a connected battery level of exactly
                        // 0, or when firmware needs upgrading. `&&` binds tighter than `||`, so
                        // the `Connected` cast runs only after `isConnected` is true.
                        ConnectionStatusIcon(
                            isSupported,
                            status is WearableConnectionState.Syncing,
                            isError || isConnected && (status as WearableConnectionState.Connected).batteryLevel == 0 ||
                                status.needsFirmwareUpgrade(),
                            isUpgrading,
                            iconRes,
                            tint
                        )
                    }
                    // The pair callback and device name reach `ConnectionStatusContent` in every
                    // state, loading included.
                    val onPairWearable = remember(viewModel) { viewModel::onPairWearable }
                    ConnectionStatusContent(status, onPairWearable, uiState.deviceName)
                }
            }
        }
    }

}
