package app.navigation13

import S0.o
import app.ui.composables.CheckBox
import com.talratix.guarda.domain.wearable.Device
import devices.DeviceListDimens
import app.callbacks2.InputDispatchLambda
import v0.f_2

class DeviceListItem(
    val currentOnPairDevice: Function1<Device, Unit>,
    val currentState: List<*>,
) : Function4<f_2, Int, o, Int, Unit> {
    override fun invoke(
        itemScope: f_2,
        index: Int,
        composer: o,
        changed: Int,
    ) {
        @Suppress("NAME_SHADOWING") var changed = changed
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.O(itemScope)) 0x4 else 0x2
        }
        // The 0x30 pair covers index: 0x20 if composer.e(index) is true, otherwise 0x10.
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.e(index)) 0x20 else 0x10
        }
        // The mask 0x93 combines bit 0x1 with the high bits of both pairs. Only changed bits equal
        // to 0x92 give false.
        if (composer.r(changed and 0x1, changed and 0x93 != 0x92)) {
            // index must be within currentState, and its element must be a Device.
            val device = currentState[index] as Device
            // composer.P opens with this key, and composer.I closes it at the end of the same
            // branch.
            composer.P(-1137553687)
            val errorResType = device.name
            val rippleStartDelayMs = DeviceListDimens.itemSpacing
            // Both checks must run so the composer records each key.
            val aPTMForegroundStartTime =
                composer.O(currentOnPairDevice) or composer.C(device)
            var onSelect = composer.z()
            if (aPTMForegroundStartTime || onSelect === o.a_2.a) {
                // The lambda holds this row's device, so each row passes its own Device to
                // currentOnPairDevice.
                onSelect = InputDispatchLambda(1, currentOnPairDevice, device)
                composer.s(onSelect)
            }
            CheckBox(
                null,
                device,
                false,
                onSelect as Function1<Any?, Unit>,
                2131231762,
                null,
                null,
                rippleStartDelayMs,
                0L,
                false,
                errorResType,
                0,
                0,
                0L,
                0L,
                false,
                composer,
                0xc00180,
                0,
                64353,
            )
            composer.I()
        } else {
            composer.H()
        }
    }
}
