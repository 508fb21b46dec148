/*
 * Holds the result of a health data sync: the synced activity list.
 */
package wearable.sync

import app.result.Result2 as Result
import app.wearable.data.ActivityData

data class SyncHealthDataResult(
    val activities: Result<List<ActivityData>>
)
