/*
 * Chooses the workout notifier for a device, which may be null.
 */
package wearable.workout

import com.talratix.guarda.domain.wearable.Device

interface WorkoutNotifierFactory {

    fun forDevice(device: Device?): WorkoutNotifier
}
