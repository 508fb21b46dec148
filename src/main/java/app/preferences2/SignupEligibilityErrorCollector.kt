/*
 * Reads the "signupEligibilityErrorInfo" JSON string from each Preferences snapshot, parses it
 * with Gson into EligibilityErrorInfo and forwards it. Every failure path falls back to
 * EligibilityErrorInfo(false, false), so downstream always receives a non-null value.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import app.eligibility.EligibilityErrorInfo
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class SignupEligibilityErrorCollector<T>(private val downstream: FlowCollector<EligibilityErrorInfo>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val preferences = value as Preferences
        val raw = preferences.get(stringPreferencesKey("signupEligibilityErrorInfo"))
        // An unset key skips parsing entirely.
        val parsed = if (raw == null) {
            EligibilityErrorInfo(false, false)
        } else {
            try {
                // Gson can return null, for example for an empty string, so the elvis keeps the
                // same fallback.
                Gson().fromJson(raw, EligibilityErrorInfo::class.java) ?: EligibilityErrorInfo(false, false)
            } catch (exception: Exception) {
                EligibilityErrorInfo(false, false)
            }
        }
        downstream.emit(parsed)
    }
}
