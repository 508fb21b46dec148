package app.chipper2

/**
 * Contract for starting uploads, plus a lock-guarded slot for one shared scheduler.
 */
internal interface EventScheduler {
    fun schedule()

    class Holder {
        companion object {
            val LOCK = Object()
            var instance: EventSchedulerImpl? = null
        }
    }
}
