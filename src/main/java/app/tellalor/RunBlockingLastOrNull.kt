/*
 * Blocks the calling thread until lastOrNullBlocking returns, passing its nullable sample through.
 */
package app.tellalor

import kotlinx.coroutines.runBlocking

fun SampleBuffer<SensorSample<Number>, Number>.runBlockingLastOrNull(): SensorSample<Number>? =
    runBlocking { this@runBlockingLastOrNull.lastOrNullBlocking() }
