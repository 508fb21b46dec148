/*
 * Maps a paired wearable's operating system to its workout notifier. Each notifier is held behind
 * a dagger Lazy, so it is only built when first selected.
 */
package wearable.workout

import app.wearable.workout.RenleRelWorkoutNotifier
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.OS
import dagger.Lazy
import javax.inject.Inject
import mband.MBandWorkoutNotifierImpl
import wearos.workout.WearOSWorkoutNotifierImpl

/**
 * The when has no else branch, so a new OS value will not compile until it is mapped here.
 */
class DeviceWorkoutNotifierFactory @Inject constructor(
    private val renleRelNotifierProvider: Lazy<RenleRelWorkoutNotifier>,
    private val wearOsNotifierProvider: Lazy<WearOSWorkoutNotifierImpl>,
    private val mbandNotifierProvider: Lazy<MBandWorkoutNotifierImpl>,
    private val fallbackNotifierProvider: Lazy<NoOpWorkoutNotifier>
) : WorkoutNotifierFactory {

    // Without a paired device the no-op notifier is used.
    override fun forDevice(device: Device?): WorkoutNotifier = when (device?.os) {
        OS.MOVE_WEAR -> renleRelNotifierProvider.get()
        OS.WEAR_OS -> wearOsNotifierProvider.get()
        OS.MBAND -> mbandNotifierProvider.get()
        // FITBIT shares the no-op notifier with the unpaired case.
        OS.FITBIT -> fallbackNotifierProvider.get()
        null -> fallbackNotifierProvider.get()
    }
}
