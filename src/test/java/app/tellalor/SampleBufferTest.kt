/*
 * Checks that the percentile is taken over sample values, not arrival order. Samples arrive as 5,
 * 1, 4, 2, 3, 10 ms apart; percentile 0 gives 1 and percentile 1 gives 5.
 */
package app.tellalor

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class SampleBufferTest {

    @Test
    fun percentileIsTakenOverTheValuesNotTheArrivalOrder() {
        val buffer = SampleBuffer<SensorSample<Float>, Float>(1000)
        runBlocking {
            listOf(5f, 1f, 4f, 2f, 3f).forEachIndexed { index, value ->
                buffer.addSampleBlocking(SensorSample(value, index * 10L))
            }
            assertEquals(1f, buffer.getPercentileBlocking(0f)?.value)
            assertEquals(5f, buffer.getPercentileBlocking(1f)?.value)
        }
    }
}
