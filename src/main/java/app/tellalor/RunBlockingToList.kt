/*
 * Blocks the calling thread until toListBlocking returns, passing its list through as is.
 */
package app.tellalor

import kotlinx.coroutines.runBlocking

fun SampleBuffer<SensorSample<Number>, Number>.runBlockingToList(): List<SensorSample<Number>> =
    runBlocking { this@runBlockingToList.toListBlocking() }
