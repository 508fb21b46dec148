package wearable.usecases

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.result.Result2 as ApiResult
import app.ui.base.BaseComposeActivity
import bluetooth.DeviceFoundListener
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.prefixesByOs
import kotlinx.coroutines.channels.ProducerScope

// Shared callback adapter; each callback casts the target to the type it expects. (Its R8-merged chat
// callbacks, a search header, a user selection and a timeout of the chat SDK, are taken out: those SDK types
// are not served.)
class DeviceMatchListener(private val target: Any) : DeviceFoundListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * This callback only works when target is a ProducerScope; any other target throws
     * ClassCastException here.
     */
    override fun onDeviceFound(id: String, name: String) {
        @Suppress("UNCHECKED_CAST")
        val target = target as ProducerScope<ApiResult<Device>>
        // Find the OS whose known device names match the found device's name
        val os = prefixesByOs.entries.firstOrNull { (_, names) ->
            names.any { name.startsWith(it, false) }
        }?.key
        // The first OS with a case-insensitive name-prefix match wins, and names matching no OS
        // are dropped without sending anything.
        if (os != null) {
            // trySend never suspends, so if the channel cannot take the element, the device is
            // dropped.
            target.trySend(
                ApiResult.Success(
                    Device(id, name, os)
                )
            )
        }
    }

    /**
     * Each callback expects a different target type, so a listener built with any other target
     * fails on that call.
     */
    override fun onActivityResult(result: ActivityResult) {
        (target as BaseComposeActivity).handleLauncherResult(result)
    }
}
