package app.repository

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.talratix.chipper.EventKey
import com.talratix.chipper.LogEvent
import com.talratix.chipper.Message2
import kotlinx.serialization.json.Json

/**
 * The logging library's store of events waiting for upload, one row per event in the "events"
 * table of chipper.db: its id, the event as JSON, its kind (EventKey id) and its timestamp.
 */
class EventRepository private constructor() {

    @Volatile
    private var database: SQLiteDatabase? = null

    /** Opens chipper.db; events can be stored only after this. */
    fun initialize(context: Context) {
        database = Helper(context.applicationContext).writableDatabase
    }

    /** Stores each event, replacing a stored one with the same id. */
    fun insertEvents(events: List<Message2>) {
        val db = checkNotNull(database) { "EventRepository is not initialized" }
        val now = System.currentTimeMillis()
        db.beginTransaction()
        try {
            for (event in events) {
                val values = ContentValues().apply {
                    put("id", event.type)
                    put("message", Json.encodeToString(Message2.serializer(), event))
                    put("event", if (event is LogEvent) EventKey.LOG.id else null)
                    put("timestamp", event.duration)
                    put("created_at", now)
                    put("updated_at", now)
                }
                db.insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /**
     * One page of the stored events of this kind, oldest first: at most [limit] events, skipping
     * the first [from].
     */
    fun getEvents(from: Long, limit: Long, key: EventKey): List<Message2> {
        val db = checkNotNull(database) { "EventRepository is not initialized" }
        val events = ArrayList<Message2>()
        db.rawQuery(
            "SELECT message FROM $TABLE WHERE event = ? ORDER BY timestamp LIMIT ? OFFSET ?",
            arrayOf(key.id, limit.toString(), from.toString())
        ).use { cursor ->
            while (cursor.moveToNext()) {
                events.add(Json.decodeFromString(Message2.serializer(), cursor.getString(0)))
            }
        }
        return events
    }

    /** Removes the events with these ids (an event's type is its id). */
    fun deleteEvents(ids: List<String>) {
        val db = checkNotNull(database) { "EventRepository is not initialized" }
        if (ids.isEmpty()) return
        db.delete(TABLE, "id IN (${ids.joinToString(",") { "?" }})", ids.toTypedArray())
    }

    /** Removes the events of this kind stamped before [timestamp]. */
    fun deleteOlderThan(timestamp: Long, keyId: String) {
        val db = checkNotNull(database) { "EventRepository is not initialized" }
        db.delete(TABLE, "event = ? AND timestamp < ?", arrayOf(keyId, timestamp.toString()))
    }

    private class Helper(context: Context) : SQLiteOpenHelper(context, "chipper.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL(
                "CREATE TABLE IF NOT EXISTS $TABLE (id TEXT NOT NULL PRIMARY KEY, message TEXT, " +
                    "event TEXT, timestamp INTEGER, created_at INTEGER, updated_at INTEGER)"
            )
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
    }

    companion object {
        private const val TABLE = "events"
        private val shared by lazy { EventRepository() }

        fun getInstance(): EventRepository = shared
    }
}
