/*
 * Writes a pending firmware update as Gson JSON under the "wearablePendingFirmwareUpdate" key,
 * whose default is an empty string.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import firmware.PendingFirmwareUpdate

class PendingFirmwareUpdateStore(
    private val datastore: DataStore<Preferences>,
) {
    private val pendingFirmwareUpdate: StringPreferenceAsync =
        StringPreferenceAsync(
            dataStore = datastore,
            key = "wearablePendingFirmwareUpdate",
            defaultValue = "",
        )

    suspend fun saveFirmwareUpdate(pendingFirmwareUpdate: PendingFirmwareUpdate?) {
        // Gson serializes a null argument as the text null, so passing null stores that text
        // rather than the empty default.
        this.pendingFirmwareUpdate.set(Gson().toJson(pendingFirmwareUpdate))
    }
}
