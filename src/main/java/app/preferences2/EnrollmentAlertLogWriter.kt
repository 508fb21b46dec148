package app.preferences2

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import enrollment.model2.ShownEnrollmentToast

/**
 * Stores the enrollment toasts already shown, as the JSON list that EnrollmentAlertLogFlow reads
 * back (same key).
 */
class EnrollmentAlertLogWriter(
    private val alerts: List<ShownEnrollmentToast>
) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[stringPreferencesKey("enrollmentAlertLog")] = Gson().toJson(alerts)
    }
}
