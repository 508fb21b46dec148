/*
 * Checks that CountFlushPolicy asks for a flush only once its threshold of events is counted.
 */
package app.flush

import com.segment.analytics.kotlin.core.TrackEvent
import kotlinx.serialization.json.JsonObject
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CountFlushPolicyTest {

    @Test
    fun aFlushIsAskedForOnlyOnceABatchOfEventsIsCounted() {
        val policy = CountFlushPolicy()
        assertFalse(policy.shouldFlush())

        // One event short of the threshold still gives false. The next event tips it over.
        repeat(policy.threshold - 1) { policy.onEvent(TrackEvent(JsonObject(emptyMap()), "Screen Viewed")) }
        assertFalse(policy.shouldFlush())

        policy.onEvent(TrackEvent(JsonObject(emptyMap()), "Screen Viewed"))
        assertTrue(policy.shouldFlush())
    }
}
