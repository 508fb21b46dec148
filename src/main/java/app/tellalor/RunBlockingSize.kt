/*
 * Blocks the calling thread until the buffer's suspending size query returns.
 */
package app.tellalor

import kotlinx.coroutines.runBlocking

fun SampleBuffer<SensorSample<Number>, Number>.runBlockingSize(): Int =
    runBlocking { this@runBlockingSize.sizeBlocking() }
