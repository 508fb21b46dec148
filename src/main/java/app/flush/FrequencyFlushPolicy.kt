package app.flush

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.BaseEvent
import events.FlushEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Basic at least once Frequency-Based Flush-Policy that, once scheduled, starts a repeating
 * background task firing a "Flush Event" after every interval
 */

class FrequencyFlushPolicy : FlushPolicy {

    private var intervalMillis = 0L

    override fun reset() { /* Nothing to reset */ }

    override fun shouldFlush(): Boolean {
        // flushes are fired by the scheduled task instead
        return false
    }

    override fun onEvent(event: BaseEvent) {
        //Do nothing
    }

    private var job: Job? = null

    override fun unschedule() {
        // The guard makes repeated unschedule calls harmless. It also lets a later schedule call
        // start a new job.
        if (scheduled) {
            scheduled = false
            job?.cancel()
        }
    }

    internal var scheduled = false
    override fun schedule(analytics: Analytics) {
        val config = analytics.d
        // only allow an initial scheduled instance of the flush policy
        if (!scheduled) {
            // The flag is set before launching, so a second schedule call cannot start a second
            // loop.
            scheduled = true
            // while active, hand a flush event to the timeline and wait for the interval
            job = config.b.launch(config.e) {
                // With an interval of zero or less, the job ends without sending any flush and
                // never loops without a delay.
                if(intervalMillis <= 0) {
                    return@launch
                }
                while (isActive) {
                    // The first flush goes out right away, and each later one follows a full
                    // interval.
                    analytics.b().b(FlushEvent.flush)
                    delay(intervalMillis)
                }
            }
        }
    }
}
