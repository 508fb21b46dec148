/*
 * Blocks the calling thread until the buffer's sample-size check for the given count returns its
 * answer.
 */
package app.tellalor

import kotlinx.coroutines.runBlocking

fun SampleBuffer<SensorSample<Number>, Number>.runBlockingHasSampleSizeEqualOrGreaterThan(sampleSize: Int): Boolean =
    runBlocking { this@runBlockingHasSampleSizeEqualOrGreaterThan.hasSampleSizeEqualOrGreaterThanBlocking(sampleSize) }
