/*
 * Maps the invoke argument by kind: configures a JSON builder, halves a float, passes a string
 * through, checks a Long, picks a CvSession, or blanks the second PIN digit in a copy.
 */
package app.reminder.db

import app.pincode.insertpin.InsertPinCodeUiState
import app.motion2.CvSession
import guarda.data.converters.Converters
import serialization.JsonConfig
import androidx.sqlite.SQLiteConnection

class ReminderDaysTask(val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> {
            val builder = arg as JsonConfig
            builder.encodeDefaults = true
            builder.ignoreUnknownKeys = true
            builder.isLenient = true
            builder.coerceInputValues = true
            builder.explicitNulls = false
            Unit
        }
        // Example: 3.0f becomes 1.5f.
        2 -> (arg as Float) * 0.5f
        3 -> arg as String
        4 -> { arg as Long; Unit }
        // Only the Int values 0 and 1 pick their own session; any other value, null included,
        // gives CvSession(0L).
        5 -> when (arg) {
            0 -> CvSession(8589934592L)
            1 -> CvSession(4294967296L)
            else -> CvSession(0L)
        }
        else -> {
            val state = arg as InsertPinCodeUiState
            state.copy(secondPinCodeDigit = "")
        }
    }
}
