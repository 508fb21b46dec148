package app.kit.delivery

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.talratix.guarda.domain.member.MemberUnitType

// Provides the unit-specific kit delivery strings to the given content.
@Composable
fun BelreVelScreen(currentUnit: MemberUnitType, content: @Composable () -> Unit) {
    val strings = when (currentUnit) {
        MemberUnitType.MIND -> BelreVelStringsHolder.mindStrings
        MemberUnitType.BLOOM -> BelreVelStringsHolder.bloomStrings
        MemberUnitType.MOVE -> BelreVelStringsHolder.moveStrings
        else -> BelreVelStringsHolder.defaultStrings
    }
    // The chosen strings are bound to LocalBelreVelStrings for everything the content emits.
    CompositionLocalProvider(BelreVelStringsHolder.LocalBelreVelStrings provides strings, content = content)
}
