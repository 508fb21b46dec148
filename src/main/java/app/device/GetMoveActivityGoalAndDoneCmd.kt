/*
 * Reads the move activity goal and the completed count. sendMessage builds a 16-byte packet with
 * 0x9c in byte 0 and the date from TimeUtils.getDDMMYYYY, then passes it to the client.
 * collectMapWithTimeout returns the reply map filtered by "121", and its "goal" and "count"
 * strings become the two fields of MoveActivityData.
 */
package app.device

import app.onboarding.ui.orZero
import app.result.Result2
import app.util.compose.ComposeUtils
import app.util4.SubjectHolder
import builders.PacketParser
import com.jstyle.blesdk2025.a_2
import renlerel.MoveActivityData

/**
 * Command to fetch move activity goal and completed count from device.
 * Waits up to 5 seconds for the device's response.
 */
class GetMoveActivityGoalAndDoneCmd(private val bleClient: a_2?) {

    suspend fun fetchMoveActivityGoalAndDone(): Result2<MoveActivityData> {
        val result = ComposeUtils.collectMapWithTimeout(
            subject = SubjectHolder.instance.observeSubject(),
            durationMs = 5000,
            messageSender = { sendMessage() },
            filterKey = "121"
        )

        val goalString = result?.get("goal")
        val countString = result?.get("count")

        // A null map, a missing key or a non-numeric string gives null from toIntOrNull, which
        // orZero then handles. As a result, this method returns Success even without a usable
        // reply.
        val data = MoveActivityData(
            goal = goalString?.toIntOrNull().orZero(),
            done = countString?.toIntOrNull().orZero()
        )

        return Result2.Success(data)
    }

    private fun sendMessage() {
        val messageId = 0x9c
        val payload = ByteArray(16)
        payload[0] = messageId.toByte()
        PacketParser.fillDateTime(TimeUtils.getDDMMYYYY(), payload)
        PacketParser.setChecksum(payload)
        // When bleClient is null, no packet is passed on.
        bleClient?.c(payload)
    }
}
