package app.compose2

import S0.F1_2
import SJ.F_2
import androidx.compose.ui.node.ComposeUiNode
import app.navigation18.ActivityNavigationObserver
import app.outline.keyhash.CompositeKeyHashOutline
import app.ui.background.ScreenBackgroundKt
import app.ui.support.SystemBarsEffect
import app.workout2.WorkoutScreenKt
import t0.E0_2

/**
 * There are two nested boxes. The outer one fills the screen and draws ScreenBackground first, and
 * the inner full-width one holds WorkoutScreen. enabled is passed through unchanged.
 */
public class SectionLayoutLambda(public val workout: ActivityNavigationObserver, public val enabled: Boolean) : iK.q_2<Any, Any, Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        val composer = p3 as S0.o
        SystemBarsEffect.applySystemBarsAppearance(6, 14, composer, true, false)
        val fillMaxSize = E0_2.c
        val topStart = h1.e_2.a_2.a
        // Outer box: fills the screen, background drawn first.
        val outerPolicy = t0.i_2.d(topStart, false)
        val outerKeyHash = composer.m().hashCode()
        val outerLocals = composer.p()
        val outerModifier = h1.j_2.c(composer, fillMaxSize)
        val constructor = ComposeUiNode.Constructor
        if (composer.l() == null) {
            D.a_2.i()
        }
        composer.F()
        if (composer.h()) {
            composer.G(constructor)
        } else {
            composer.q()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        F1_2.c(composer, setMeasurePolicy, outerPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        F1_2.c(composer, setLocals, outerLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when composer.h() holds or the stored value differs, so an
        // unchanged hash is not rewritten.
        if (composer.h() || composer.z() != outerKeyHash) {
            CompositeKeyHashOutline.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        F1_2.c(composer, setModifier, outerModifier)
        // This is emitted before the inner box, so it comes first among the outer box's children
        // and the workout screen draws over it.
        ScreenBackgroundKt.ScreenBackground(composer, 0)
        // Inner full-width box holding the workout screen.
        val fillWidth = E0_2.e(h1.k_2.a_2.a, 1.0f)
        val innerPolicy = t0.i_2.d(topStart, false)
        // Read again for the inner box rather than reusing outerKeyHash.
        val innerKeyHash = composer.m().hashCode()
        val innerLocals = composer.p()
        val innerModifier = h1.j_2.c(composer, fillWidth)
        if (composer.l() == null) {
            D.a_2.i()
        }
        composer.F()
        if (composer.h()) {
            composer.G(constructor)
        } else {
            composer.q()
        }
        F1_2.c(composer, setMeasurePolicy, innerPolicy)
        F1_2.c(composer, setLocals, innerLocals)
        if (composer.h() || composer.z() != innerKeyHash) {
            CompositeKeyHashOutline.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        F1_2.c(composer, setModifier, innerModifier)
        WorkoutScreenKt.WorkoutScreen(enabled, workout, null, composer, 0)
        // There is one composer.t() for each box opened above, inner first. Adding or removing a
        // box must change this count to match.
        composer.t()
        composer.t()
        return F_2.a
    }
}
