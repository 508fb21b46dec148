/*
 * Socket contract that publishes connection state as a shared flow, sends events with a Result2
 * reply, and turns incoming events into flows.
 */
package app.chat.socket

import app.result.Result2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

interface SocketConnection {

    fun getState(): SharedFlow<ConnectionState2>

    suspend fun awaitReady()

    fun connect()

    suspend fun emit(event: String, params: Array<Any> = emptyArray()): Result2<Array<Any?>>

    fun subscribe(event: String): Flow<Result2<Array<Any?>>>

    fun close()

}
