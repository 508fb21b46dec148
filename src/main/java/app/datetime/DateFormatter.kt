package app.datetime

import com.talratix.guarda.locale.AppLocaleResolver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Formats a [Date] using a given pattern and locale.
 *
 * Example usage:
 * ```
 * val formatter = DateFormatter(appLocaleResolver)
 * val result = formatter.format("MMMM dd, yyyy", myDate)
 * ```
 *
 * @param locale A custom locale provider from the app, used to localize date formats.
 */
class DateFormatter(private val locale: AppLocaleResolver) {

    /**
     * Formats a date using the specified pattern and current locale.
     *
     * @param format The pattern used to format the date (e.g., "yyyy-MM-dd").
     * @param date The [Date] object to format.
     * @return The formatted date string, or an empty string if an error occurs.
     */
    fun format(format: String, date: Date): String {
        // A new SimpleDateFormat is built on each call because instances aren't thread-safe. An
        // invalid pattern throws IllegalArgumentException, which the RuntimeException catch turns
        // into "".
        return try {
            val dateFormat = SimpleDateFormat(format, locale.toLocale())
            dateFormat.format(date)
        } catch (exception: ParseException) {
            ""
        } catch (exception: RuntimeException) {
            ""
        }
    }

    /**
     * Formats a date with a custom pattern and custom "AM"/"PM" strings.
     *
     * This overload allows you to override the default AM/PM indicators with localized
     * or app-specific strings.
     *
     * @param date The [Date] to format.
     * @param value The format pattern (e.g., "hh:mm a").
     * @param amPmArray The AM/PM strings to use.
     * @return The formatted date string with custom AM/PM symbols, or empty string on error.
     */
    fun formatWithAmPm(date: Date, value: String?, amPmArray: Array<String>?): String {
        return try {
            // A null pattern or a null amPmArray throws NullPointerException, which yields "".
            val dateFormat = SimpleDateFormat(value, locale.toLocale())
            // The symbols getter returns a copy, so the edited copy must be set back or the custom
            // strings are ignored. Index 0 is used for AM and index 1 for PM: "hh:mm a" at 14:05
            // with ["am", "pm"] gives "02:05 pm".
            val dateFormatSymbols = dateFormat.dateFormatSymbols
            dateFormatSymbols.amPmStrings = amPmArray
            dateFormat.dateFormatSymbols = dateFormatSymbols
            dateFormat.format(date)
        } catch (exception: ParseException) {
            ""
        } catch (exception: RuntimeException) {
            ""
        }
    }
}
