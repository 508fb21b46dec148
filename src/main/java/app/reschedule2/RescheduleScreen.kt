/*
 * Chooses the Bloom or default string set from the member's unit and provides it through
 * LocalRescheduleStrings to the given composable content.
 */
package app.reschedule2

import androidx.compose.runtime.Composable
import com.talratix.guarda.domain.member.MemberUnitType
import androidx.compose.runtime.CompositionLocalProvider

internal object RescheduleScreen {
    @Composable
    internal fun RescheduleContent(
        currentUnit: MemberUnitType,
        content: @Composable () -> Unit,
    ) {
        // Only BLOOM gets its own texts; every other unit type uses the default set.
        val strings = when (currentUnit) {
            MemberUnitType.BLOOM -> RescheduleStrings.bloomStrings
            else -> RescheduleStrings.defaultStrings
        }
        CompositionLocalProvider(
            RescheduleStrings.LocalRescheduleStrings provides strings,
            content = { content() },
        )
    }
}
