@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.kit.delivery

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import S0.G_2
import a1.j_2
import app.compose.lambdas.ContentInvokeLambda
import com.talratix.guarda.domain.member.MemberUnitType

// Provides the unit-specific kit delivery strings to the given content.
fun BelreVelScreen(currentUnit: MemberUnitType, content: ComposableLambda, composer: Composer, changed: Int) {
    val composerImpl = composer.startRestartGroup(-535167808)
    // The unit is tracked through its ordinal, so an enum reorder changes the value passed to e().
    val dirty = (if (composerImpl.changed(currentUnit.ordinal)) 4 else 2) or changed
    // False only when dirty & 0x13 equals 18, meaning bits 1 and 4 are set and bits 0 and 3 are
    // clear.
    if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
        val strings = when (currentUnit) {
            MemberUnitType.MIND -> BelreVelStringsHolder.mindStrings
            MemberUnitType.BLOOM -> BelreVelStringsHolder.bloomStrings
            MemberUnitType.MOVE -> BelreVelStringsHolder.moveStrings
            else -> BelreVelStringsHolder.defaultStrings
        }
        // The chosen strings are bound to LocalBelreVelStrings for everything the content
        // emits.
        G_2.a(
            BelreVelStringsHolder.LocalBelreVelStrings.b(strings),
            j_2.c(2070724608, ContentInvokeLambda(content, 1), composerImpl),
            composerImpl,
            0x38,
        )
    } else {
        composerImpl.skipToGroupEnd()
    }
    val scope = composerImpl.Z()
    if (scope != null) {
        // The unit, the original changed value and the content are captured for the stored lambda.
        scope.d = BelreVelRestartLambda(currentUnit, changed, 0, content)
    }
}
