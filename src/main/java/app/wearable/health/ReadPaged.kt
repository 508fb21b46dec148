/*
 * Pairs one chunk of health samples with an ack to call after that chunk is processed.
 */
package app.wearable.health

import app.result.Result2

data class ReadPaged(val data: List<Any>, val ack: suspend () -> Result2<Unit>)
