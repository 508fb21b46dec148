/*
 * Caches the current StreakStatus as its id string under the "currentStatus" key; reads map the
 * stored id back through WorkoutHelpers.findStreakStatusById, and set delegates to setStatus.
 */
package app.datastore

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.talratix.guarda.domain.streaks.StreakStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import mband.sdk.WorkoutHelpers
import unnamed.MeasureCache

class StreakStatusStore(
    private val datastore: DataStore<Preferences>,
) : MeasureCache<StreakStatus?>(null) {
    private val currentStatus: StringPreferenceAsync =
        StringPreferenceAsync(
            dataStore = datastore,
            key = "currentStatus",
            defaultValue = "",
        )

    override val coroutineScope: Flow<StreakStatus?>
        get() = currentStatus.asFlow().map { WorkoutHelpers.findStreakStatusById(it) }

    override suspend fun set(value: StreakStatus?) = setStatus(value)

    suspend fun setStatus(status: StreakStatus?) {
        // A null status is ignored, so the previously stored id stays in place.
        status?.let { currentStatus.set(status.id) }
    }
}
