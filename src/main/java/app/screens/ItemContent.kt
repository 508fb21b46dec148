/*
 * Composes one lazy-list row. The index selects a WeekDayPlan from items, which PlanSection draws
 * and an itemSpacing spacer follows, both inside one replace group.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ListSpacing
import app.ui.dimens11.Dimens
import app.schedule.WeekDayPlan

/** One day of the plan, followed by a spacer. */
class ItemContent(
    @JvmField val items: List<WeekDayPlan>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?, o4: Any?): Any? {
        val itemScope = o1 as LazyItemScope
        val index = (o2 as Number).toInt()
        val composer = o3 as Composer
        val changed = (o4 as Number).toInt()
        var dirty: Int
        // Bits 1–2 (mask 6) and bits 4–5 (mask 0x30) are filled from changedInstance(itemScope)
        // and changed(index) only when the caller left them clear. For example, changed = 0 with
        // both unchanged gives 2 or 16 = 18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(itemScope)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            val day: WeekDayPlan = items.get(index)
            composer.startReplaceGroup(-2126847728)
            PlanPreviewScreen.PlanSection(day, composer, 0)
            ListSpacing.spacer(Modifier, Dimens.itemSpacing, composer)
            composer.endReplaceGroup()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
