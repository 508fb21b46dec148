package app.media2

import Z3.b_2
import android.content.Context

object DatabaseProvider {
    @Volatile
    private var database: b_2? = null
    fun getDatabase(context: Context): b_2 {
        return database ?: synchronized(this) {
            // The application context keeps this process-wide singleton from holding on to a
            // caller's activity.
            database ?: b_2(context.applicationContext, "exoplayer_internal.db", null, 1).also {
                database = it
            }
        }
    }
}
