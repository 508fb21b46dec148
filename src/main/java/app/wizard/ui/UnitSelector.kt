package app.wizard.ui

import com.talratix.guarda.domain.member.MemberUnitType

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun MemberUnitSelector(
    currentUnit: MemberUnitType,
    content: @Composable () -> Unit,
) {
    // Only BLOOM gets quateTix; every other unit type falls back to defaultText.
    val privateText = when (currentUnit) {
        MemberUnitType.BLOOM -> WizardConstants.quateTix
        else -> WizardConstants.defaultText
    }

    // Inside content, pageCache.current returns this value.
    CompositionLocalProvider(WizardConstants.pageCache provides privateText) {
        content()
    }
}
