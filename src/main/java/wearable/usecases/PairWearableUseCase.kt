package wearable.usecases

import app.ext.distinctSuccess
import app.ext.filterSuccess
import app.ext.getLogger
import app.logging.error
import app.preferences2.WearablePreferences
import app.result.Result2 as ApiResult
import app.result.ApiResultFallback as genericError
import app.wear.config.WearConfig
import com.talratix.guarda.domain.wearable.Device
import dagger.Lazy
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import renlerel.RenleRelConfigApi
import wear.WearableConnection

/**
 * Responsible for marking a wearable as paired as well as connecting the device to the wearable.
 *
 * It performs the following steps:
 * 1. It takes in the device to pair to
 * 2. Connects to it once its state is available
 * 3. Saves it locally as long as the connection doesn't fail
 * 4. Uses a fire and forget scope to launch the notify use case
 */
class PairWearableUseCase(
    private val wearablePreference: WearablePreferences,
    private val wearConfig: WearConfig,
    private val wear: WearableConnection,
    private val renleRel: Lazy<RenleRelConfigApi>,
    private val coordinator: NotifyDevicePairedUseCase,
) {
    /**
     * Each new state from observeState cancels the previous inner flow, so a pending delay or
     * connect for an older state is abandoned.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun pair(device: Device) =
        wear
            .observeState(device)
            .flatMapLatest { result ->
                flow {
                    emit(
                        try {
                            when (result) {
                                is ApiResult.Success -> {
                                    // Every Success waits one second before connecting; a newer
                                    // state arriving within that second cancels this attempt.
                                    delay(1000L)
                                    val connected = wearConfig.connect(device)
                                    // A failed connect also disconnects renleRel before the error
                                    // is passed downstream.
                                    if (connected is ApiResult.ErrorResult) {
                                        renleRel.get().disconnect()
                                    }
                                    connected
                                }
                                is ApiResult.ErrorResult, is ApiResult.Loading -> result
                            }
                        } catch (exception: Exception) {
                            // Exceptions thrown while connecting become genericError instead of
                            // ending the flow.
                            getLogger().error("failed to map result: ${exception.message}")
                            genericError
                        },
                    )
                }
            }
            .onEach { result ->
                // Only a band that connected is kept and announced.
                if (result !is ApiResult.Success) return@onEach
                // notifyPaired is launched in the coordinator's own scope, so it keeps running
                // after this flow's collector stops.
                wearablePreference.wearableInfo.saveWearable(device)
                coordinator.fireAndForgetScope.launch {
                    coordinator.notifyPaired(device)
                }
            }
            .distinctSuccess()
            .filterSuccess()
}
