/*
 * Composes PlanPreviewScreen.SummaryBlock with the enabled flag, subtitle and four padding values
 * this item was built with. The group is skipped when shouldExecute returns false.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.screens

import androidx.compose.runtime.Composer


class PaddedHeaderItem(
    @JvmField val isEnabled: Boolean,
    @JvmField val paddingStart: Int,
    @JvmField val paddingTop: Int,
    @JvmField val paddingEnd: Int,
    @JvmField val paddingBottom: Int,
    @JvmField val subtitle: String,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val composer = o2 as Composer
        val changed = o3 as Int
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            // All six stored fields are forwarded unchanged, with the paddings in start, top, end,
            // bottom order.
            PlanPreviewScreen.SummaryBlock(isEnabled, subtitle, paddingStart, paddingTop, paddingEnd, paddingBottom, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
