/*
 * Turns each DataStore Preferences snapshot into an AppUpdate parsed with Gson from the appUpdate
 * string, and forwards it downstream as a nullable value.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import appupdate.AppUpdate
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class AppUpdateMapper(
    private val downstream: FlowCollector<AppUpdate?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val preferences = value as Preferences
        // A missing key and JSON that Gson rejects both become null, so neither ends the flow.
        val appUpdate: AppUpdate? = try {
            preferences[stringPreferencesKey("appUpdate")]
                ?.let { Gson().fromJson(it, AppUpdate::class.java) }
        } catch (_: Exception) {
            null
        }
        downstream.emit(appUpdate)
    }
}
