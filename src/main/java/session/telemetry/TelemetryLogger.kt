/*
 * Sends queued telemetry events in batches that never overlap. Each call cancels the running send
 * and waits for it to finish, then sends entries from nextIndexToSend to the last index seen,
 * moving the index past them only on success.
 */
package session.telemetry

import app.device2.SendTelemetryEventsUseCase
import logging.AppLogger
import app.result.Result2
import app.telemetry.Telemetry
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 *  Telemetry logger class with mechanism to ensure that the logs are sent one after another
 */
class TelemetryLogger(
    private val useCase: SendTelemetryEventsUseCase,
    private val scope: CoroutineScope
) {
    val pendingLogs = CopyOnWriteArrayList<Telemetry>()
    private var nextIndexToSend: Int = 0
    private var sendJob: Job? = null

    fun sendTelemetryLogs() {
        val previousJob = sendJob
        previousJob?.cancel()
        sendJob = scope.launch {
            previousJob?.join()
            try {
                // For example, with five pending logs and nextIndexToSend 2, indices 2 to 4 go out
                // and a success sets nextIndexToSend to 5; later additions wait for the next call.
                val endIndex = pendingLogs.lastIndex
                val toSend = pendingLogs.mapIndexedNotNull { i, it ->
                    if (i in nextIndexToSend..endIndex) it else null
                }

                if (toSend.isEmpty()) return@launch

                val result = useCase.fetchDeviceInfo(ArrayList(toSend))
                if (result is Result2.Success<*>) {
                    val maxSent = endIndex + 1
                    if (maxSent > nextIndexToSend) nextIndexToSend = maxSent
                }
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the job instead of being logged as a failure.
                throw e
            } catch (e: Exception) {
                AppLogger.error("Telemetry Logs not sent", e)
            }
        }
    }
}
