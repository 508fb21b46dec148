/*
 * Stores the state of the current session in a store named bloom_session_preferences: its id,
 * begin and end dates, entry point, a pending final patch flag and the total paused time. The
 * dates are kept as strings, and every field reads and writes through context.dataStore.
 */
package app.storage.bloom

import android.content.Context
import app.datastore.BooleanPreferenceAsync
import app.datastore.LongPreference2
import app.datastore.StringPreferenceAsync
import app.preferences2.AppPreferenceStore
import app.preferences2.MemberPreferences
import app.preferences2.PreferenceMigrationUtils

class BloomSessionPreferences(
    appSharedPreferences: MemberPreferences,
    context: Context
) : AppPreferenceStore(
    name = "bloom_session_preferences",
    context = context,
    migrations = PreferenceMigrationUtils.createMigrations(
            appSharedPreferences = appSharedPreferences,
    preferencesToMigrate = keys
    )
) {
    companion object {
        /**
         * These keys are handed to createMigrations, and currentSessionTotalPausedTime is not
         * among them.
         */
        private val keys = listOf(
            "currentSessionId",
            "currentSessionBeginDate",
            "currentSessionEndDate",
            "isCurrentSessionFinalPatchPending",
            "currentSessionEntryPoint"
        )
    }

    /**
     * Each string field here defaults to an empty string when nothing is stored.
     */
    val sessionId = StringPreferenceAsync(
        context.dataStore,
        "currentSessionId",
        ""
    )

    val sessionBeginDate = StringPreferenceAsync(
        context.dataStore,
        "currentSessionBeginDate",
        ""
    )

    val sessionEndDate = StringPreferenceAsync(
        context.dataStore,
        "currentSessionEndDate",
        ""
    )

    val finalPatchPending = BooleanPreferenceAsync(
        context.dataStore,
        "isCurrentSessionFinalPatchPending",
        false
    )

    val sessionEntryPoint = StringPreferenceAsync(
        context.dataStore,
        "currentSessionEntryPoint",
        ""
    )

    /**
     * Unlike the other fields, this one uses LongPreference2 rather than an Async type, and it
     * starts at 0.
     */
    val sessionTotalPausedTime = LongPreference2(
        context.dataStore,
        "currentSessionTotalPausedTime",
        0L
    )
}
