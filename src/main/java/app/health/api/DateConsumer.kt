package app.health.api

import java.util.Date

/** Takes the date the member's steps were last synced (SyncOnceCallback); null when none is known. */
interface DateConsumer {
    fun accept(lastSyncDate: Date?)
}
