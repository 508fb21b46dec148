/*
 * Models one progress circle entry for a week day, with activity and step progress values and body
 * text, all with defaults.
 */
package celebration

import com.talratix.guarda.domain.WeekDay
import labels.SectionText

internal sealed interface ProgressCircleItem {

    data class ProgressCircle(
        val weekDay: WeekDay = WeekDay.MONDAY,
        val activitiesProgress: Float = 0.0f,
        val stepsProgress: Float = 0.0f,
        val body: SectionText = SectionText.Empty,
    ) : ProgressCircleItem
}
