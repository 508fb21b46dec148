package app.media2

import android.content.Context
import androidx.media3.database.StandaloneDatabaseProvider

object DatabaseProvider {
    @Volatile
    private var database: StandaloneDatabaseProvider? = null
    fun getDatabase(context: Context): StandaloneDatabaseProvider {
        return database ?: synchronized(this) {
            // The application context keeps this process-wide singleton from holding on to a
            // caller's activity.
            // Media3's provider opens its "exoplayer_internal.db".
            database ?: StandaloneDatabaseProvider(context.applicationContext).also {
                database = it
            }
        }
    }
}
