package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.talratix.guarda.domain.wearable.Device2
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.first

class DevicePreferenceAsync internal constructor(
    val datastore: DataStore<Preferences>,
) {
    private val wearablePreference =
        StringPreferenceAsync(datastore, "wearablePaired", "")

    /**
     * Each stored string is read back as Device2 JSON, the same format saveWearable writes with
     * Gson.
     */
    fun wearablePairedFlow() = wearablePreference.getCoroutineScope().map {
        Gson().fromJson(it, Device2::class.java)
    }

    /**
     * Reads a single value from the flow.
     */
    suspend fun readWearablePaired() = wearablePairedFlow().first()

    suspend fun saveWearable(device: Device2) {
        wearablePreference.set(Gson().toJson(device))
    }
}
