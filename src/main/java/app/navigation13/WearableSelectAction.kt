/*
 * Handles a device tap by logging a "pairing_wearable_selected" event with an empty parameter map,
 * then navigating to the Bluetooth pairing route.
 */
package app.navigation13

import app.ext.toJson2
import app.navigation.compose2.PairBluetoothDeviceRoute
import app.navigation18.TransitionFactory
import app.pair.urlEncode
import com.talratix.guarda.domain.wearable.Device as Device2

class WearableSelectAction(private val receiver: WearablePairingActions) : (Device2) -> Unit {
    override fun invoke(wearable: Device2) {
        this.receiver.analytics.sendEvent("pairing_wearable_selected", hashMapOf())
        this.receiver.navigateTo(
            TransitionFactory.create(
                PairBluetoothDeviceRoute(urlEncode(toJson2(wearable)))
            )
        )
    }
}
