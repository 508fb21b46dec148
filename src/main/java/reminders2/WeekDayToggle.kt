/*
 * Parcelable pairing of one weekday with its selected flag.
 */
package reminders2

import android.os.Parcelable
import com.talratix.guarda.domain.WeekDay
import kotlinx.parcelize.Parcelize

@Parcelize
data class WeekDayToggle(
    val weekDay: WeekDay,
    val isSelected: Boolean
) : Parcelable
