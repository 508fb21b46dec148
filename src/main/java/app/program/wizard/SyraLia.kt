/*
 * Wraps content so that it reads one of three string sets chosen by member unit. BLOOM and DPT_GO
 * get their own sets, and every other unit gets the default set.
 */
package app.program.wizard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.talratix.guarda.domain.member.MemberUnitType

@Composable
fun SyraLiaScreen(currentUnit: MemberUnitType, content: @Composable () -> Unit) {
    CompositionLocalProvider(
        SyraLiaStrings.LocalSyraLiaStrings provides
                when (currentUnit) {
                    MemberUnitType.BLOOM -> SyraLiaStrings.bloomStrings
                    MemberUnitType.DPT_GO -> SyraLiaStrings.dptGoStrings
                    else -> SyraLiaStrings.defaultStrings
                },
        content = { content() }
    )
}
