/*
 * Draws one row of a lazy list of low-touch activities as a summary card. The index picks the
 * activity, its internal name builds the title resource key, and its duration fills the minutes
 * text. A click hands that activity back to the caller.
 */
package move.unplanned.lowtouch

import com.talratix.guarda.R
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.compose.screen.ThemeLocals
import app.mindfulness.ui.SummaryCard
import app.referral.ui.ResourceTimeUtils
import app.ui.resources.ScreenHelper
import workouts.LowTouchActivity

class ActivityItemLambda(
    private val activities: List<LowTouchActivity>,
    private val onActivityClick: (LowTouchActivity) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must be within the list bounds, or this throws.
        val activity = activities[index]
        SummaryCard(
            title = ResourceTimeUtils.getStringResource("move_activity_${activity.internalName}"),
            description = ScreenHelper.formatString(
                stringResId = R.string.low_touch_activities_duration_min,
                activity.durationInMinutes.toString(),
            ),
            textColor = ThemeLocals.LocalColors.current.cardTextColor,
            imageResource = activity.focus.getDrawableRes(),
            showDivider = true,
            onClick = { onActivityClick(activity) },
        )
    }
}
