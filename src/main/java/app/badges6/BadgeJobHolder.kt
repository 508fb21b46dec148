package app.badges6

import kotlinx.coroutines.Job

/**
 * The badge job shared by every BadgesViewModel; readers and writers hold [lock].
 */
internal object BadgeJobHolder {
    val lock = Any()

    var job: Job? = null
}
