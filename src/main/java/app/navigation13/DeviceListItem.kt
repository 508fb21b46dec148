/*
 * Renders one row of a lazy device list from its position: it reads the Device at index in
 * currentState, keeps a selection callback built from currentOnPairDevice and that device in the
 * composer's remembered slot, and hands the callback, the device, its name and
 * DeviceListDimens.itemSpacing to CheckBox. The change bits for the item scope and index are
 * filled in first, and then the body either runs or is skipped.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.navigation13

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.ui.composables.CheckBox
import com.talratix.guarda.domain.wearable.Device
import devices.DeviceListDimens
import app.callbacks2.InputDispatchLambda
class DeviceListItem(
    val currentOnPairDevice: Function1<Device, Unit>,
    val currentState: List<*>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        @Suppress("NAME_SHADOWING") var changed = changed
        // With neither 0x6 bit set, the scope's state is looked up: for example, changed 0x0
        // becomes 0x4 if composer.changedInstance(itemScope) is true, or 0x2 otherwise.
        if (changed and 0x6 == 0) {
            changed = changed or if (composer.changedInstance(itemScope)) 0x4 else 0x2
        }
        // The 0x30 pair covers index: 0x20 if composer.changed(index) is true, otherwise 0x10.
        if (changed and 0x30 == 0) {
            changed = changed or if (composer.changed(index)) 0x20 else 0x10
        }
        // For example, changed 0x12 masks to 0x12, not 0x92, so the body runs. Skipping is offered
        // only when the masked value is exactly 0x92.
        if (composer.shouldExecute(changed and 0x93 != 0x92, changed and 0x1)) {
            // An index past the end of the list, or an element that is not a Device, throws here.
            val device = currentState[index] as Device
            composer.startReplaceGroup(-1137553687)
            val errorResType = device.name
            val rippleStartDelayMs = DeviceListDimens.itemSpacing
            // Both checks must run so the composer records each key.
            val aPTMForegroundStartTime =
                composer.changedInstance(currentOnPairDevice) or composer.changed(device)
            var onSelect = composer.rememberedValue()
            if (aPTMForegroundStartTime || onSelect === Composer.Empty) {
                onSelect = InputDispatchLambda(1, currentOnPairDevice, device)
                composer.updateRememberedValue(onSelect)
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
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
