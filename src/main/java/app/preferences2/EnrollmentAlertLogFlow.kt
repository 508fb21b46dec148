/*
 * Turns a stream of Preferences snapshots into the list of shown enrollment toasts stored as JSON
 * under enrollmentAlertLog. Each collect wraps the caller's collector in a fresh
 * EnrollmentAlertLogCollector, so every upstream snapshot produces exactly one list downstream.
 */
package app.preferences2

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import enrollment.model2.ShownEnrollmentToast
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EnrollmentAlertLogFlow(
    private val upstream: Flow<Preferences>
) : Flow<List<ShownEnrollmentToast>> {
    private class EnrollmentAlertLogCollector(
        private val downstream: FlowCollector<List<ShownEnrollmentToast>>
    ) : FlowCollector<Preferences> {
        override suspend fun emit(value: Preferences) {
            // A missing key and any exception thrown while decoding both yield an empty list, so a
            // corrupt stored value never stops the flow.
            val list = try {
                val json = value[Keys.EnrollmentAlertLog]
                if (json != null) {
                    // The anonymous TypeToken subclass keeps the generic element type at runtime
                    // so Gson knows what to build.
                    val typeToken = object : TypeToken<List<ShownEnrollmentToast>>() {}.type
                    val list: List<ShownEnrollmentToast> = Gson().fromJson(json, typeToken)
                    list
                } else {
                    emptyList<ShownEnrollmentToast>()
                }
            } catch (e: Exception) {
                emptyList<ShownEnrollmentToast>()
            }
            downstream.emit(list)
        }
    }

    override suspend fun collect(collector: FlowCollector<List<ShownEnrollmentToast>>) {
        upstream.collect(EnrollmentAlertLogCollector(collector))
    }

    private object Keys {
        val EnrollmentAlertLog = stringPreferencesKey("enrollmentAlertLog")
    }
}
