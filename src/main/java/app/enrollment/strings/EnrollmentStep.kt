/*
 * Picks an EnrollmentStrings preset from the member's unit type and provides it through
 * LocalEnrollmentStrings, so composables inside content read text matching that unit.
 */
package app.enrollment.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.talratix.guarda.domain.member.MemberUnitType

@Composable
internal fun EnrollmentStringsStep(
    currentUnit: MemberUnitType,
    content: @Composable () -> Unit,
) {
    // BLOOM and MOVE have their own presets, and every other unit type falls back to
    // defaultStrings.
    val strings = when (currentUnit) {
        MemberUnitType.BLOOM -> EnrollmentStringsPresets.bloomStrings
        MemberUnitType.MOVE -> EnrollmentStringsPresets.moveStrings
        else -> EnrollmentStringsPresets.defaultStrings
    }

    CompositionLocalProvider(EnrollmentStringsPresets.LocalEnrollmentStrings provides strings) {
        content()
    }
}
