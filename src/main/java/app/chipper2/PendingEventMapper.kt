/*
 * Turns one pending-event row's six column values into an EventRecord, passing each through
 * unchanged in order; only id is non-null.
 */
package app.chipper2

class PendingEventMapper : (String, String?, String?, Long?, Long?, Long?) -> EventRecord {
    override fun invoke(
        id: String,
        message: String?,
        event: String?,
        timestamp: Long?,
        createdAt: Long?,
        updatedAt: Long?,
    ): EventRecord {
        return EventRecord(id, message, event, timestamp, createdAt, updatedAt)
    }
}
