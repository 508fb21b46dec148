package wearable.usecases

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.result.Result2 as ApiResult
import app.ui.base.BaseComposeActivity
import bluetooth.DeviceFoundListener
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.network.client.Pinger
import com.sendbird.uikit.fragments.RegisterOperatorFragment
import com.sendbird.uikit.interfaces.OnSearchEventListener
import com.sendbird.uikit.interfaces.OnUserSelectionCompleteListener
import com.sendbird.uikit.modules.components.MessageSearchHeaderComponent
import com.talratix.guarda.domain.wearable.Device
import com.talratix.guarda.domain.wearable.WearableUtils
import kotlinx.coroutines.channels.ProducerScope

// Shared callback adapter; each callback casts the target to the type it expects.
class DeviceMatchListener(private val target: Any) : DeviceFoundListener,
    ActivityResultCallback<ActivityResult>,
    TimeoutScheduler.TimeoutEventHandler,
    OnUserSelectionCompleteListener,
    OnSearchEventListener {

    /**
     * This callback only works when target is a ProducerScope; any other target throws
     * ClassCastException here.
     */
    override fun onDeviceFound(id: String, name: String) {
        @Suppress("UNCHECKED_CAST")
        val target = target as ProducerScope<ApiResult<Device>>
        // Find the OS whose known device names match the found device's name
        val os = WearableUtils.deviceNamesByOs.entries.firstOrNull { (_, names) ->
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

    override fun onSearchRequested(keyword: String) {
        (target as MessageSearchHeaderComponent).onSearchRequested(keyword)
    }

    override fun onTimeout(event: Any?) {
        Pinger.a(target as Pinger, event)
    }

    override fun onUserSelectionCompleted(selectedUsers: List<String>) {
        (target as RegisterOperatorFragment).onUserSelectionCompleted(selectedUsers)
    }
}
