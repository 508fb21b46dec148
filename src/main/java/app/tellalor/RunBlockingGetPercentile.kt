/*
 * Blocks the calling thread on the percentile lookup, returning null when no sample comes back,
 * else its value as Float.
 */
package app.tellalor

import kotlinx.coroutines.runBlocking

fun SampleBuffer<SensorSample<Number>, Number>.runBlockingGetPercentile(percentile: Float): Float? =
    runBlocking { this@runBlockingGetPercentile.getPercentileBlocking(percentile)?.value?.toFloat() }
