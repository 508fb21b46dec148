package timeutil

import java.util.Calendar

/**
 * This time as the Bluetooth Current Time characteristic holds it, in 10 bytes: the year (two bytes, little endian),
 * the month (1 to 12), day, hours, minutes and seconds, the day of the week (Monday 1 to Sunday 7), the fraction of
 * the second in 256ths, and the adjust reason (none).
 */
fun Calendar.toCurrentTimeBytes(): ByteArray {
    val year = get(Calendar.YEAR)
    // Calendar counts Sunday 1 to Saturday 7.
    val dayOfWeek = (get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1
    return byteArrayOf(
        year.toByte(), (year shr 8).toByte(), (get(Calendar.MONTH) + 1).toByte(), get(Calendar.DAY_OF_MONTH).toByte(),
        get(Calendar.HOUR_OF_DAY).toByte(), get(Calendar.MINUTE).toByte(), get(Calendar.SECOND).toByte(),
        dayOfWeek.toByte(), (get(Calendar.MILLISECOND) * 256 / 1000).toByte(), 0,
    )
}
