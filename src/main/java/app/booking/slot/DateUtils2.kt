/*
 * Parses, formats and compares dates and durations for booking slots, mostly with java.util Date,
 * Calendar and SimpleDateFormat, with java.time used only for week counting. Parsing goes through
 * parseDateInZone, which parseUtcDate, parseLocalDate and calendarFromString wrap. Formatting goes
 * through formatWith, which formatDate and formatNowUtc reach and which fixes the AM/PM markers to
 * "AM"/"PM". The object keeps no formatter or calendar in a field; each call builds the ones it
 * uses. Many helpers turn a parse failure into null, an empty string, zero or the current time
 * instead of throwing.
 */
package app.booking.slot

import android.content.Context
import android.text.format.DateUtils
import com.talratix.guarda.common.utils.date.TimeOfDay
import com.talratix.guarda.locale.AppLocale
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.roundToInt

object DateUtils2 {

    /** A duration in seconds as hours and minutes: 1200 gives "20 min", 4500 gives "1 h 15 min". */
    fun formatHours(seconds: Int): String {
        val hours = seconds / 3600
        // Seconds left after the whole hours become whole minutes, and leftover seconds are
        // dropped: 4559 gives 1 h and 959 s, so "1 h 15 min".
        val minutes = seconds % 3600 / 60
        return if (hours > 0) "$hours h $minutes min" else "$minutes min"
    }

    /**
     * Days are counted from the absolute gap and rounded down, so a date 3 days ahead also counts
     * as 3 days old, and a 47-hour gap counts as 1 day; a string that does not parse gives false.
     */
    fun isOlderThanDays(days: Int, rawDate: String): Boolean {
        val now = Date()
        val proposedDate = rawDate.parseUtcDate("yyyy-MM-dd HH:mm:ss:SSS ZZZZ") ?: return false
        val daysBetween = (abs(now.time - proposedDate.time) / DateUtils.DAY_IN_MILLIS).toInt()

        return daysBetween >= days
    }

    /**
     * The order of the two dates does not matter; a gap of exactly millis is not within.
     */
    fun Date.isWithinMillis(other: Date, millis: Long): Boolean =
        abs(other.time - this.time) < millis

    /**
     * Both calendars are moved to the Monday of their own week, keeping their time of day. The
     * same-day check stops a date from the current week counting as earlier when its Monday time
     * is earlier than now's. A null date gives false.
     */
    fun isBeforeCurrentWeek(someDate: Date?): Boolean {
        someDate ?: return false

        val dateWeekStart = Calendar.getInstance().apply { time = someDate }
            .apply {
                firstDayOfWeek = Calendar.MONDAY
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }

        return Calendar.getInstance()
            .apply {
                firstDayOfWeek = Calendar.MONDAY
                set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
            }
            .let { it.after(dateWeekStart) && !(it isSameCalendarDay dateWeekStart) }
    }

    /**
     * Compares calendar days in the device zone, not a 24-hour window.
     */
    fun isToday(someDate: Date?): Boolean {
        val now = Date()

        return someDate != null && isSameDate(someDate, now)
    }

    /**
     * The receiver is epoch milliseconds; DateFormat.format accepts a Number, so the value is
     * formatted in the device locale and zone without wrapping it in a Date.
     */
    fun Long.formatMillis(format: String): String {
        return try {
            val formatter = SimpleDateFormat(format, Locale.getDefault())
            formatter.format(this) ?: ""
        } catch (e: ParseException) {
            ""
        }
    }

    fun Date?.orNow() = this ?: Date()

    /**
     * A null receiver or any parse error gives null; the text is read in the device zone.
     */
    fun String?.parseDate(format: String) = SimpleDateFormat(format, Locale.getDefault()).let { formatter ->
        this?.let { text ->
            try {
                formatter.parse(text)
            } catch (e: Exception) {
                null
            }
        }
    }

    fun Date?.formatDefaultDate(): String {
        val dateString = this?.let {
            // Uses the device locale's default date style; a null receiver gives "".
            DateFormat.getDateInstance().format(it)
        } ?: ""
        return dateString
    }

    /**
     * month is zero-based as in Calendar, and the calendar is lenient by default, so the default
     * day 0 rolls back to the previous month's last day: createDateCalendar(2023, 2) lands on
     * February 28, 2023.
     */
    fun createDateCalendar(
        year: Int,
        month: Int,
        day: Int = 0
    ): Calendar =
        Calendar.getInstance().apply {
            clear(Calendar.HOUR_OF_DAY)
            clear(Calendar.MINUTE)
            clear(Calendar.SECOND)
            clear(Calendar.MILLISECOND)
            clear(Calendar.ZONE_OFFSET)
            clear(Calendar.DST_OFFSET)
            set(year, month, day)
            // Reading time makes the calendar compute its instant from the fields just set, before
            // the calendar is returned.
            time
        }

    fun Long.calendarFromMillis() = Calendar.getInstance()
        .apply {
            time = Date(this@calendarFromMillis)
        }

    /**
     * The calendar uses the same zone the text was parsed in, so its fields read back the parsed
     * wall time; text that fails to parse silently becomes the current time.
     */
    fun String.calendarFromString(format: String, timeZone: TimeZone) = Calendar.getInstance(timeZone)
        .apply {
            time = parseDateInZone(format, timeZone).orNow()
        }

    fun String.calendarFromUtcString(format: String) = calendarFromString(format, TimeZone.getTimeZone("GMT"))

    /**
     * The day of month is read in GMT. The month name comes from the device default locale, and
     * the locale parameter only chooses the word order. For the 5th of a month, the languages of
     * AppLocale.PT_PT and AppLocale.ES_US give "5 de " and then the month, and all others give the
     * month and then "5". Unparsable text gives "".
     */
    fun String.formatDayMonth(locale: Locale): String {
        val month = this.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss'Z'")?.let { date ->
            val day = Calendar.getInstance(TimeZone.getTimeZone("GMT")).apply { time = date }.get(Calendar.DAY_OF_MONTH)
            val month = date.formatDate("MMMM")

            when (locale.language) {
                AppLocale.PT_PT.language,
                AppLocale.ES_US.language,
                -> "$day de $month"

                else -> "$month $day"
            }
        }

        return month ?: ""
    }

    fun formatTime(context: Context, date: Date): String {
        // Follows the device's 12/24-hour setting and formats in the device zone.
        val timeFormat = when (android.text.format.DateFormat.is24HourFormat(context)) {
            true -> "HH:mm"
            false -> "hh:mm a"
        }

        return date.formatDate(timeFormat, TimeZone.getDefault())
    }

    /**
     * The receiver is minutes; ties round up, so 90 gives 2 and 89 gives 1, and null or 0 gives 0.
     */
    fun Int?.roundToHours() = if (this?.toInt() == 0 || this == null) 0 else (this.toFloat() / 60).roundToInt()

    /**
     * Same rounding as roundToHours, as a plain digit string: 150 minutes gives "3".
     */
    fun Int?.formatHours() = if (this?.toInt() == 0 || this == null) "0" else (this.toFloat() / 60)
        .roundToInt()
        .run {
            String.format(Locale.ENGLISH, "%1d", this)
        }

    /**
     * Accepts the utcOffset form, so "UTC+01:00" gives +01:00. substringAfter returns the whole
     * string when "UTC" is absent, so "+02:00" also parses. Anything ZoneOffset.of rejects gives
     * null.
     */
    fun String.parseZoneOffset(): ZoneOffset? = runCatching {
        ZoneOffset.of(this.substringAfter("UTC"))
    }.getOrNull()

    /**
     * Each calendar's fields are read in its own zone, so two calendars in different zones can
     * hold the same instant yet differ here.
     */
    infix fun Calendar.isSameCalendarDay(other: Calendar): Boolean {
        return this[Calendar.DAY_OF_YEAR] == other[Calendar.DAY_OF_YEAR]
                && this[Calendar.YEAR] == other[Calendar.YEAR]
    }

    fun isSameDate(date1: Date, date2: Date): Boolean {
        return Calendar.getInstance().apply {
            time = date1
        } isSameCalendarDay Calendar.getInstance().apply {
            time = date2
        }
    }

    /**
     * Full years from date to today, as an age. The date is parsed in GMT, while today is in the
     * device zone. Unparsable input becomes the current time and gives 0. Example: 24 years apart,
     * born on the 11th, today the 10th of the same month, gives 23.
     */
    fun yearsSince(flags: Int, date: String): Int {
        // With bit 1 set the locale's default date pattern is used
        val dateFormat = if ((flags and 1) != 0) null else "yyyy-MM-dd"
        val today = Calendar.getInstance()
        val birthDate = date.run {
            this.calendarFromUtcString(
                when {
                    // The pattern of the device locale's default date style is used in place of a
                    // null format.
                    dateFormat.isNullOrEmpty() -> (DateFormat.getDateInstance() as SimpleDateFormat).toPattern()
                    else -> dateFormat
                }
            )
        }

        var age = today[Calendar.YEAR] - birthDate[Calendar.YEAR]
        val isBeforeBirthday = today[Calendar.MONTH] < birthDate[Calendar.MONTH]
        val isSameMonth = today[Calendar.MONTH] == birthDate[Calendar.MONTH]
        val isBeforeDay = today[Calendar.DAY_OF_MONTH] < birthDate[Calendar.DAY_OF_MONTH]

        when {
            isBeforeBirthday -> age--
            (isSameMonth && isBeforeDay) -> age--
        }

        return age
    }

    /**
     * Truncates: 119 seconds gives 1.
     */
    fun Int.secondsToMinutes() = TimeUnit.SECONDS.toMinutes(this.toLong()).toInt()

    /**
     * The receiver is the pattern; the current instant is formatted in GMT.
     */
    fun String.formatNowUtc() = SimpleDateFormat(this, Locale.getDefault()).let { formatter ->
        Date().formatWith(this, formatter, TimeZone.getTimeZone("GMT"))
    }

    /** The form most callers use: DateUtils2.formatNowUtc(format). */
    @JvmName("formatNowUtcOf")
    fun formatNowUtc(format: String) = format.formatNowUtc()

    /**
     * Reads the device locale's default date style and rewrites it as yyyy-MM-dd. Any parse
     * failure, or a formatter that is not a SimpleDateFormat, gives "".
     */
    fun String.toIsoDate(): String {
        return try {
            val formatter = DateFormat.getDateInstance()
            SimpleDateFormat((formatter as SimpleDateFormat).toPattern(), Locale.getDefault())
                .parse(this)?.let {
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(it)
                }
                ?: ""
        } catch (e: ParseException) {
            ""
        } catch (e: RuntimeException) {
            ""
        }
    }

    /**
     * Both parsing and formatting use the device zone, so only the pattern changes.
     * dateFormatSymbols returns a copy, so the edited copy must be assigned back for "AM"/"PM" to
     * apply.
     */
    fun String.reformatWithAmPm(inFormat: String, outFormat: String): String {
        return try {
            SimpleDateFormat(inFormat, Locale.getDefault())
                .parse(this)?.let {
                    SimpleDateFormat(outFormat, Locale.getDefault())
                        .also {
                            it.dateFormatSymbols = it.dateFormatSymbols.apply {
                                amPmStrings = arrayOf("AM", "PM")
                            }
                        }
                        .format(it)
                }
                ?: ""
        } catch (e: ParseException) {
            ""
        } catch (e: RuntimeException) {
            ""
        }
    }

    /**
     * The input must match the fixed pattern below, with 'Z' as a literal, and it is read in
     * inTimeZone. Because inTimeZone has a default and outTimeZone does not, a caller skipping
     * inTimeZone must pass outTimeZone by name.
     */
    fun String.convertTimeZone(
        newFormat: String,
        inTimeZone: TimeZone = TimeZone.getTimeZone("UTC"),
        outTimeZone: TimeZone
    ): String {
        return try {
            val inFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

            SimpleDateFormat(inFormat, Locale.getDefault())
                .also {
                    it.timeZone = inTimeZone
                }
                .let { sdf ->
                    SimpleDateFormat(newFormat, Locale.getDefault())
                        .also {
                            it.timeZone = outTimeZone
                            it.dateFormatSymbols = it.dateFormatSymbols.apply {
                                amPmStrings = arrayOf("AM", "PM")
                            }
                        }
                        .format(sdf.parse(this) ?: "")
                }
        } catch (e: ParseException) {
            ""
        } catch (e: RuntimeException) {
            ""
        }
    }

    /**
     * Only ParseException is caught, so a malformed pattern still throws from the constructor. The
     * formatter stays lenient, so out-of-range fields roll over: month 13 becomes January of the
     * next year.
     */
    fun String.parseDateInZone(format: String, zone: TimeZone): Date? {
        return try {
            SimpleDateFormat(format, Locale.getDefault())
                .also {
                    it.timeZone = zone
                }
                .parse(this)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * The text is read as GMT here, and as the device zone in parseLocalDate.
     */
    fun String.parseUtcDate(format: String) = parseDateInZone(format, TimeZone.getTimeZone("GMT"))
    fun String.parseLocalDate(format: String) = parseDateInZone(format, TimeZone.getDefault())

    /**
     * 3,723,000 ms gives 3723 s, which is 1 h, 2 min and 3 s, so "01:02:03". With no whole hour,
     * the hours part is left out: 65,000 ms gives "01:05". Null or 0 gives "00:00".
     */
    fun Long?.formatDuration() = this?.let {
        when (this) {
            0L -> "00:00"
            else -> {
                val secondsTotal = TimeUnit.MILLISECONDS.toSeconds(it)
                val hours = secondsTotal / 60 / 60
                val minutes = secondsTotal / 60 % 60
                val seconds = secondsTotal % 60
                val timeFormatted = StringBuilder()

                if (hours > 0) {
                    timeFormatted.append(String.format(Locale.ENGLISH, "%02d", hours))
                    timeFormatted.append(":")
                }

                timeFormatted
                    .append(String.format(Locale.ENGLISH, "%02d", minutes)).append(":")
                    .append(String.format(Locale.ENGLISH, "%02d", seconds)).toString()
            }
        }
    } ?: "00:00"

    fun String.toEpochMillis(): Long {
        // The 'Z' is matched as a literal, and the GMT zone makes the wall time read as UTC;
        // failure gives 0.
        val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
            .apply { timeZone = TimeZone.getTimeZone("GMT") }

        return try {
            formatter.parse(this)?.time ?: 0L
        } catch (e: ParseException) {
            0L
        }
    }

    /**
     * The receiver is minutes: 125 gives "2:05" when compacted and "02:05" otherwise. Null or 0
     * gives "0:00" or "00:00".
     */
    fun Int?.formatHoursMinutes(compactedFormat: Boolean): String = this
        ?.takeUnless { it == 0 }
        ?.let {
            val hours = it.div(60) // Integer division
            val minutes = it.mod(60)
            val formattedHours = when (compactedFormat) {
                true -> "%d"
                false -> "%02d"
            }

            String.format(Locale.ENGLISH, "$formattedHours:%02d", hours, minutes)
        }
        ?: let {
            when (compactedFormat) {
                true -> "0:00"
                false -> "00:00"
            }
        }

    /**
     * Milliseconds are truncated to whole minutes first: 150,000 gives "00:02", and 59,999 gives
     * "00:00".
     */
    fun Long?.formatMillisHoursMinutes() = this
        ?.div(60_000L)
        ?.toInt()
        .formatHoursMinutes(false)

    /**
     * The formatter passed in is changed in place, so it keeps the fixed AM/PM strings and the new
     * zone after this call.
     */
    fun Date.formatWith(format: String, formatter: SimpleDateFormat, timeZone: TimeZone): String {
        return try {
            formatter
                .apply {
                    dateFormatSymbols = dateFormatSymbols.apply {
                        amPmStrings = arrayOf("AM", "PM")
                    }
                    setTimeZone(timeZone)
                }
                .format(this)
        } catch (e: RuntimeException) {
            ""
        }
    }

    /**
     * The zone defaults to GMT, so callers wanting device time pass TimeZone.getDefault(), as
     * formatTime does.
     */
    fun Date.formatDate(format: String, zone: TimeZone = TimeZone.getTimeZone("GMT")) = SimpleDateFormat(format, Locale.getDefault()).let { formatter ->
        this.formatWith(format, formatter, zone)
    }

    /**
     * The receiver is the pattern, and the date is formatted in the device zone.
     */
    fun String.formatDateWithPattern(date: Date) = date.formatDate(this, TimeZone.getDefault())

    /** [date] in [format], in GMT unless [zone] is given: Date.formatDate in the form its callers name it. */
    @JvmName("formatDateOf")
    fun formatDate(date: Date, format: String, zone: TimeZone = TimeZone.getTimeZone("GMT")) = date.formatDate(format, zone)

    /** The device's current offset as [utcOffset] gives it, in the call form its callers use. */
    @JvmName("utcOffsetNow")
    fun getUtcOffset(): String = utcOffset

    @Suppress("UNUSED_PARAMETER")
    fun formatTimeRange(flags: Int, fromUtc: String?, toUtc: String?): String {
        // A null or unparsable bound becomes the current time. The raw input is used only when
        // formatting yields a blank string. Only the end carries a lowercased marker: "9:00 -
        // 10:30 am".
        val from = fromUtc?.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orNow().formatDate("h:mm", TimeZone.getDefault()).let {
            when (it.isNotBlank()) {
                true -> it
                false -> fromUtc
            }
        }

        val to = toUtc?.parseUtcDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").orNow().formatDate("h:mm a", TimeZone.getDefault()).lowercase().let {
            when (it.isNotBlank()) {
                true -> it
                false -> toUtc
            }
        }

        return "$from - $to"
    }

    /**
     * Positive when startDate is later; convert truncates, so 90 minutes in HOURS gives 1.
     */
    fun diffIn(startDate: Date, otherDate: Date, inTimeUnit: TimeUnit): Long =
        inTimeUnit.convert(startDate.time.minus(otherDate.time), TimeUnit.MILLISECONDS)

    fun diffUnits(originDate: Date, destDate: Date, timeUnit: Int): Int {
        // The dates are ordered first, so each branch counts forward from the earlier date.
        val (realOrigin, realDest) = when {
            originDate.after(destDate) -> Pair(destDate, originDate)
            else -> Pair(originDate, destDate)
        }

        val startCal = Calendar.getInstance(Locale.FRANCE).apply { time = realOrigin }
        val endCal = Calendar.getInstance(Locale.FRANCE).apply { time = realDest }

        return when (timeUnit) {
            Calendar.MINUTE -> {
                ((realDest.time - realOrigin.time) / 1000 / 60).toInt()
            }

            Calendar.WEEK_OF_YEAR -> {
                // Both ends snap back to their week's Monday in the system zone, so Sunday to the
                // next Monday counts as 1 week.
                val origin =
                    LocalDateTime.ofInstant(startCal.toInstant(), ZoneId.systemDefault())
                        .toLocalDate().with(
                            TemporalAdjusters.previousOrSame(
                                DayOfWeek.MONDAY
                            )
                        )
                val dest =
                    LocalDateTime.ofInstant(endCal.toInstant(), ZoneId.systemDefault())
                        .toLocalDate().with(
                            TemporalAdjusters.previousOrSame(
                                DayOfWeek.MONDAY
                            )
                        )

                origin.until(dest, ChronoUnit.WEEKS).toInt()
            }

            else -> {
                ((endCal[Calendar.YEAR] * 12) + endCal[Calendar.MONTH]) - ((startCal[Calendar.YEAR] * 12) + startCal[Calendar.MONTH])
            }
        }
    }

    /**
     * day is a Calendar.DAY_OF_WEEK value. The default locale's first weekday decides which week
     * that day is taken from. The seconds are added after SECOND is zeroed, so values over 59 roll
     * into minutes. A target already past is pushed 7 days ahead.
     */
    fun nextDayAt(day: Int, hour: Int, min: Int, seconds: Int = 0): Calendar {
        val now = Calendar.getInstance()
        val date = Calendar.getInstance().apply {
            val baseDate = now.time
            time = baseDate
            val dif = baseDate.time
            set(Calendar.DAY_OF_WEEK, day)
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, min)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)

            add(Calendar.SECOND, seconds)

            if (this.timeInMillis < dif) {
                add(Calendar.DAY_OF_WEEK, 7)
            }
        }

        return date
    }

    /**
     * The 'Z' is matched as a literal, so the clock time is read as device-local. Hours 12 and
     * later give AFTERNOON. Null or unparsable input gives null.
     */
    fun String?.getTimeOfDay() = this
        ?.let {
            it.parseLocalDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }
        ?.let {
            val calendar = Calendar.getInstance()
            calendar.time = it
            val hour = calendar.get(Calendar.HOUR_OF_DAY)

            when (hour >= 12) {
                true -> TimeOfDay.AFTERNOON
                false -> TimeOfDay.MORNING
            }
        }

    /**
     * Pattern "Z" yields "+0100", which is split after three characters into "UTC+01:00", the form
     * parseZoneOffset reads back.
     */
    val utcOffset: String
        get() {
            val date = SimpleDateFormat("Z", Locale.getDefault())
                .let { formatter ->
                    formatter.format(Date())
                }

            return "UTC${date.take(3)}:${date.substring(3)}"
        }

    /**
     * True only for instants strictly before today's local midnight; a null date gives false.
     */
    fun isBeforeToday(date: Date?): Boolean {
        val now = Date()

        val today = Calendar.getInstance().apply {
            time = now
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time

        return date != null && date.before(today) && date != today
    }
}

/** The device's current UTC offset ("UTC+01:00"), for the callers that import it on its own. */
fun getUtcOffset(): String = DateUtils2.utcOffset
