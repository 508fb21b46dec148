/*
 * Holds the list of step items, the index of the shown step and progress info. On construction it
 * derives the current item and step, then a set of flags telling which step or phase of the sensor
 * connection flow is active.
 */
package evvevio

import uistate.UiState
import extensions.orFalse
import com.talratix.guarda.game.common.evvevio.ProgressInfo
import com.talratix.guarda.game.common.evvevio.EvveVioStep

data class EvveVioStepsUiState (
    val introStepsItems: List<EvveVioStepItem> = emptyList(),
    val introStepIndex: Int = 0,
    val progressInfo: ProgressInfo = ProgressInfo.FIRMWARE_UPDATE_PROGRESS_INFO_0
) : UiState() {
    /**
     * Null on an empty list or an index past the end; for example, 3 items with index 3 give null,
     * while index 2 gives the last item.
     */
    val currentItem: EvveVioStepItem? = if (
        introStepsItems.isNotEmpty() && introStepIndex <= introStepsItems.lastIndex
    ) {
        introStepsItems[introStepIndex]
    } else {
        null
    }

    val currentStep: EvveVioStep? = currentItem?.evveVioStep
    val isSensorCleaning: Boolean = currentStep == EvveVioStep.SENSOR_CLEANING
    val isBluetoothPermissions: Boolean = currentStep == EvveVioStep.BLUETOOTH_PERMISSIONS
    /**
     * Uses EvveVioStep's ordering: only steps ordered before SENSOR_CONNECTING count. A null
     * step gives false.
     */
    val isBeforeConnecting: Boolean = currentStep?.let { it < EvveVioStep.SENSOR_CONNECTING }.orFalse()
    val isSensorConnecting: Boolean = currentStep == EvveVioStep.SENSOR_CONNECTING
    val isSensorTurningOn: Boolean = currentStep == EvveVioStep.SENSOR_TURNING_ON
    val isConnectingOrTurningOn: Boolean = isSensorConnecting || isSensorTurningOn
    val isBeforeOrConnecting: Boolean = isBeforeConnecting || isSensorConnecting
    /**
     * A null current step also makes this true, because both the before-connecting and connecting
     * checks are false then.
     */
    val isNotInConnectionPhase: Boolean = !isBeforeOrConnecting
    val isFirmwareUpdate: Boolean = currentStep == EvveVioStep.SENSOR_FIRMWARE_UPDATE
}
