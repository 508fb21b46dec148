/*
 * Bundles several unrelated callback roles in one class: it supplies the channel settings view
 * model, passes a CrashlyticsReport to DataTransportCrashlyticsReportSender.a, turns a
 * remote-config fetch response into a Task through FirebaseRemoteConfig.g, and ignores events
 * passed to invoke. Each override only casts its argument and delegates to a static library
 * helper, so an argument of the wrong type surfaces as a ClassCastException. The companion adds
 * small string and bundle helpers.
 */
package app.providers

import android.os.Bundle
import androidx.lifecycle.a0_2
import com.google.android.gms.measurement.internal.zzib
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.sendbird.uikit.interfaces.providers.ChannelSettingsViewModelProvider
import com.sendbird.uikit.providers.ViewModelProviders
import com.sendbird.uikit.vm.ChannelSettingsViewModel
import kotlin.jvm.internal.Intrinsics

class ChannelSettingsProvider : ChannelSettingsViewModelProvider, J7.f_2,
    SuccessContinuation<Any?, Any?>, X3.q_2.a_2 {
    override fun apply(o: Any?): Any? {
        // Throws ClassCastException when o is not a CrashlyticsReport.
        return DataTransportCrashlyticsReportSender.a(o as CrashlyticsReport)
    }

    override fun invoke(o: Any?) {
        // No-op listener event.
    }

    override fun provide(
        owner: a0_2, channelUrl: String
    ): ChannelSettingsViewModel {
        return ViewModelProviders.d(owner, channelUrl)
    }

    override fun then(o: Any?): Task<Any?> {
        // Throws ClassCastException unless o is a ConfigFetchHandler.FetchResponse.
        return FirebaseRemoteConfig.g(o as ConfigFetchHandler.FetchResponse)
    }

    companion object {
        @JvmStatic
        fun prefixed(value: Any?, prefix: String): String {
            // StringBuilder.append(Any?) writes the text "null" for a null value, so prefix "id="
            // with a null value gives "id=null".
            return StringBuilder(prefix).append(value).toString().toString()
        }

        @JvmStatic
        fun reportMessage(measurement: zzib, message: String?) {
            measurement.zzaV().zzb().zza(message)
        }

        // Checks both values for null, then looks up the key in the bundle.
        @JvmStatic
        fun containsKeyChecked(
            bundle: Bundle?,
            bundleName: String?,
            value: Any?,
            valueName: String?,
            key: String?
        ): Boolean {
            Intrinsics.i(bundle, bundleName)
            Intrinsics.i(value, valueName)
            // If bundle is null, the !! throws NullPointerException here.
            return bundle!!.containsKey(key)
        }
    }
}
