/*
 * Controls a workout on a wearable through EnterActivityModeCmd, mapping pause, resume and running
 * to fixed mode numbers. startWorkout opens a callbackFlow that first enters activity mode and
 * then emits a start event. After that it repeats a request packet every second and registers an
 * observer on SubjectHolder's subject. When collection ends, awaitClose hands the observer and the
 * repeating job to ConditionalAction.
 */
package app.wearable.workout

import app.callbacks2.DispatchingCallback1
import app.device.EnterActivityModeCmd
import app.loki.ui2.SessionResultEvents
import app.result.ApiResultFallback
import app.result.Result2
import app.util4.SubjectHolder
import app.wearable.data.WorkoutEvent
import builders.PacketParser
import com.jstyle.blesdk2025.a_2
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import profile.ui.editprofile.ConditionalAction
import wearable.workout.WorkoutNotifier

class RenleRelWorkoutNotifierImpl(
    private val bleManager: a_2?,
    private val workoutController: EnterActivityModeCmd
) : WorkoutNotifier {

    override suspend fun pauseWorkout() = workoutController.enterActivityMode(mode = 2)

    override suspend fun resumeWorkout() = workoutController.enterActivityMode(mode = 3)

    override suspend fun setRunning(isRunning: Boolean) = workoutController.enterActivityMode(mode = 4)

    override fun startWorkout(): Flow<Result2<WorkoutEvent>> {
        return callbackFlow {
            // Called with its default mode. Only ApiResultFallback stops the flow, and any other
            // result is treated as a successful start.
            val startResult = workoutController.enterActivityMode()
            if (startResult is ApiResultFallback) {
                trySend(ApiResultFallback)
                channel.close()
                // The channel is closed before returning because a callbackFlow block must either
                // close its channel or call awaitClose.
                return@callbackFlow
            }

            trySend(Result2.Success(WorkoutEvent.WorkoutStarted))

            // Launched in the producer scope, so it is cancelled together with the flow. If
            // bleManager is null, the loop still waits each second but builds no packet.
            val heartRateRequestTask = launch {
                try {
                    while (isActive) {
                        bleManager?.let { manager ->
                            // Request packet: command 23, a float of 0.0 in little-endian, then the checksum
                            val packet = ByteArray(16)
                            val bytes = ByteArray(4)
                            val valueBits = java.lang.Float.floatToIntBits(0.0f)
                            // -0x1000000 is 0xFF000000 written as a signed Int. For 0.0f the bits
                            // are 0, so all four bytes are 0.
                            bytes[3] = ((valueBits and -0x1000000) shr 24).toByte()
                            bytes[2] = ((valueBits and 0x00FF0000) shr 16).toByte()
                            bytes[1] = ((valueBits and 0x0000FF00) shr 8).toByte()
                            bytes[0] = (valueBits and 0x000000FF).toByte()
                            packet[0] = 23.toByte()
                            System.arraycopy(bytes, 0, packet, 1, 4)
                            packet[5] = 0.toByte()
                            packet[6] = 0.toByte()
                            packet[7] = 0.toByte()
                            // setChecksum is called last, after every payload byte is in place.
                            PacketParser.setChecksum(packet)
                            manager.c(packet)
                        }

                        delay(1000)
                    }
                } catch (e: Exception) {
                }
            }

            val observer = jJ.c_2(
                CallbackAdapter(
                    DispatchingCallback1(this, 5)
                ),
                ViewCallbackAdapter(
                    SessionResultEvents(this, 3),
                    0
                )
            )
            // The observer is registered only after WorkoutStarted has been sent.
            SubjectHolder.observeSubject().a(observer)

            awaitClose(
                ConditionalAction(2, observer, heartRateRequestTask)
            )
        }
    }
}
