/*
 * Turns single values into results by the kind fixed at construction. It builds a streaks
 * activation from wizard data, sets up a constraint, copies state to hide a toast or dialog, boxes
 * an Int, or formats a byte as hex text.
 */
package app.mapping

import app.booking.slot.DateUtils2
import app.codes.IntBox
import app.device.DeviceUiState
import app.input.KeyEvent2
import app.journey.JourneyUiState
import app.notifications.NotificationsUiState
import app.player4.VideoPlayerState
import app.util.orZero
import com.talratix.guarda.streaks.logic.domain.StreaksActivation
import com.talratix.guarda.streaks.logic.domain.StreaksActivationType
import java.util.TimeZone
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint

class StreakMapperLambda(val kind: Int) : (Any?) -> Any? {
    /**
     * For kind 5, adding 256 forces three hex digits, so dropping the first digit keeps a leading
     * zero: byte 10 gives 266, "10a", then "0a"; byte -1 masks to 255, gives 511, "1ff", then
     * "ff".
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        6 -> {
            // Limits the constraint to the range -30 to 30 and sets its order, changing the
            // builder in place.
            val builder = p1 as Constraint.ConstraintBuilder
            builder.setMinValue(-30f)
                .setMaxValue(30f).order = 16
            Unit
        }

        2 -> {
            p1 as VideoPlayerState
            Unit
        }
        4 -> {
            val state = p1 as DeviceUiState
            state.copy(toastDataConfig = state.toastDataConfig.copy(isVisible = false))
        }

        0 -> {
            // Both dates are parsed with the same UTC pattern. A null date stays null, and missing
            // text becomes an empty string.
            val w = p1 as WizardStreaksActivation
            StreaksActivation(
                description = w.description ?: "",
                startDate = w.startDate?.let { DateUtils2.parseDateInZone(it, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC")) },
                endDate = w.endDate?.let { DateUtils2.parseDateInZone(it, "yyyy-MM-dd'T'HH:mm:ss'Z'", TimeZone.getTimeZone("UTC")) },
                title = w.title ?: "",
                subtitle = w.subtitle ?: "",
                type = StreaksActivationType.fromValue(w.type),
                timeConfig = w.timeConfig.orZero(),
                titleSuffix = w.titleSuffix ?: ""
            )
        }
        1 -> (p1 as JourneyUiState).copy(dialog = null)
        3 -> (p1 as NotificationsUiState).copy(isToShowToast = false)
        7 -> {
            p1 as KeyEvent2
            Unit
        }

        8 -> IntBox(p1 as Int)
        // Two-digit lowercase hex of the byte
        5 -> (p1 as Byte).toInt().and(0xFF).plus(256).toString(16).substring(1)
        else -> {
            // Ignores the Int's value and always returns NaN.
            p1 as Int
            Float.NaN
        }
    }
}
