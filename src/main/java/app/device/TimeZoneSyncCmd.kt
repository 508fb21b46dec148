/*
 * Sets the device clock with a 16-byte packet. Byte 0 is opcode 1, and bytes 1 to 6 carry the
 * local year, month, day, hour, minute and second, each converted by DataParser.toDeviceByte. Byte
 * 8 holds the time zone, and a checksum follows. The packet goes through RenleRelCmd.send with
 * response key "1", whose result is returned.
 */
package app.device

import android.util.Log
import builders.DataParser
import builders.PacketParser
import com.jstyle.blesdk2025.a_2
import java.util.Calendar
import java.util.TimeZone

class TimeZoneSyncCmd(private val device: a_2) {

    suspend fun syncDateTime(): Any {
        val sdk = RenleRelCmd()
        val calendar = Calendar.getInstance()
        val nowCalendar = Calendar.getInstance()
        nowCalendar.get(Calendar.YEAR)
        nowCalendar.get(Calendar.MONTH)
        nowCalendar.get(Calendar.DAY_OF_MONTH)
        nowCalendar.get(Calendar.HOUR_OF_DAY)
        nowCalendar.get(Calendar.MINUTE)
        nowCalendar.get(Calendar.SECOND)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is 0-based, so January is sent as 1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        val seconds = calendar.get(Calendar.SECOND)

        val data = ByteArray(16)
        var timeZoneHalfHours: Byte = 0
        var timeZoneTemp1: String
        var strTimeZone = ""
        Log.i(
            "ResolveUtil",
            "getCurrentTimeZone: " + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
        )
        // Integer division by 3600000 ms keeps whole hours truncated toward zero, so +5:30 becomes
        // 5 and -3:30 becomes -3.
        timeZoneTemp1 = "GMT" + (TimeZone.getDefault().getOffset(System.currentTimeMillis()) / (1000 * 3600))
        Log.i("ResolveUtil", "getCurrentTimeZone: $timeZoneTemp1")
        strTimeZone = timeZoneTemp1.substring(3)
        // Negative offsets keep only their magnitude: -5 h gives "GMT-5", then "5", so byte 5.
        // Zero takes the else branch: 0 plus 128 is sent as byte -128, and +2 h as 130, byte -126.
        if (strTimeZone.contains("-")) {
            timeZoneTemp1 = strTimeZone.replace("-", "")
            timeZoneHalfHours = timeZoneTemp1.toByte()
        } else {
            // positive offsets are sent with the high bit set
            timeZoneHalfHours = (strTimeZone.toByte() + 128).toByte()
        }

        data[0] = 1
        data[1] = DataParser.toDeviceByte(year)
        data[2] = DataParser.toDeviceByte(month)
        data[3] = DataParser.toDeviceByte(day)
        data[4] = DataParser.toDeviceByte(hour)
        data[5] = DataParser.toDeviceByte(minute)
        data[6] = DataParser.toDeviceByte(seconds)
        data[8] = timeZoneHalfHours
        PacketParser.setChecksum(data)
        return sdk.send(device, data, "1")
    }
}
