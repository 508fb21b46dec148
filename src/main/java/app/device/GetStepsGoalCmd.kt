/*
 * Reads the step goal. A 16-byte packet with 7 in byte 0 and the date is sent through the client,
 * and the reply map filtered by "7" is awaited for up to 5000 ms. The reply's "stepGoal" string is
 * parsed to an Int.
 */
package app.device

import app.onboarding.ui.orZero
import app.result.Result2
import app.util.compose.ComposeUtils
import app.util4.SubjectHolder
import builders.PacketParser
import com.jstyle.blesdk2025.a_2

class GetStepsGoalCmd(private val bleClient: a_2?) {

    suspend fun fetchStepsGoal(): Result2<Int> {
        val goalMap = ComposeUtils.collectMapWithTimeout(
            subject = SubjectHolder.instance.observeSubject(),
            durationMs = 5000,
            messageSender = { sendStepsGoalRequest() },
            filterKey = "7"
        )

        val stepGoalStr = goalMap?.get("stepGoal")
        // A null map, missing key or non-numeric value reaches orZero as null, and the method
        // still returns Success.
        val stepGoal = stepGoalStr?.toIntOrNull().orZero()
        return Result2.Success(stepGoal)
    }

    /**
     * Sends the BLE request for the steps goal.
     */
    private fun sendStepsGoalRequest() {
        val command = 0x07
        val cmdPayload = ByteArray(16)
        cmdPayload[0] = command.toByte()

        PacketParser.fillDateTime(TimeUtils.getDDMMYYYY(), cmdPayload)
        PacketParser.setChecksum(cmdPayload)

        // A null bleClient means nothing is sent.
        bleClient?.c(cmdPayload)
    }
}
