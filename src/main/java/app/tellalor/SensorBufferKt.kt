/*
 * Wraps each suspending SampleBuffer call in runBlocking so plain threads can add, clear, copy or
 * check duration, keeping the generic T and V types.
 */
package app.tellalor

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun <T : SensorSample<V>, V : Number> SampleBuffer<T, V>.runBlockingAddSample(sample: T): Unit =
    runBlocking { addSampleBlocking(sample) }

fun <T : SensorSample<V>, V : Number> SampleBuffer<T, V>.runBlockingClear(): Unit =
    runBlocking { clearBlocking() }

fun <T : SensorSample<V>, V : Number> SampleBuffer<T, V>.runBlockingCopy(): SampleBuffer<T, V> =
    runBlocking(EmptyCoroutineContext) { copyBlocking() }

/**
 * Milliseconds become a Duration first, so 1500 means 1.5 seconds; an interrupted waiting thread
 * surfaces as InterruptedException.
 */
@Throws(InterruptedException::class)
fun <T : SensorSample<V>, V : Number> SampleBuffer<T, V>.runBlockingHasDurationAtLeast(durationMs: Long): Boolean =
    runBlocking(EmptyCoroutineContext) { hasDurationAtLeastBlocking(durationMs.toDuration(DurationUnit.MILLISECONDS)) }
