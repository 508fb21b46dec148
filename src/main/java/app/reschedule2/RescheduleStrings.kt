/*
 * Defines the two reschedule string sets and the composition local that carries one of them;
 * RescheduleContent picks the set, and composables below it read the ids from the local.
 */
package app.reschedule2

import com.talratix.guarda.R
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal object RescheduleStrings {
    /**
     * A static local, so changing the provided value recomposes the whole provided subtree; reads
     * without a provider get defaultStrings, and because the lambda runs only on read, referring
     * to the property declared below works.
     */
    val LocalRescheduleStrings: ProvidableCompositionLocal<RescheduleCallStrings> =
        staticCompositionLocalOf { defaultStrings }

    val defaultStrings = RescheduleCallStrings(
        titleKeepPt = R.string.keep_appointment_regular_rr_title_pt,
        descriptionChoosePt = R.string.choose_regular_rr_subtitle_pt,
        titleChoosePt = R.string.choose_regular_rr_title_pt,
        titleMeetPt = R.string.meet_regular_rr_title_pt,
        topNavigationBarTitle = R.string.nav_bar_title_regular_rr_appointment,
    )

    /**
     * Supplied only when the member's unit is BLOOM.
     */
    val bloomStrings = RescheduleCallStrings(
        titleKeepPt = R.string.keep_appointment_bloom_rr_title_pt,
        descriptionChoosePt = R.string.choose_regular_rr_subtitle_bloom_pt,
        titleChoosePt = R.string.choose_bloom_rr_title_pt,
        titleMeetPt = R.string.meet_bloom_rr_title_pt,
        topNavigationBarTitle = R.string.nav_bar_title_bloom_rr_appointment,
    )
}
