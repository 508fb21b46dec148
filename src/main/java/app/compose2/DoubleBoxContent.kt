/*
 * Composes a full-width screen from two nested layout nodes. The outer node holds the screen
 * background. The inner node is painted with the theme's surfaceBackground color and holds the
 * unplanned workout screen for the observer given to the constructor. Only the Composer in p3 is
 * read, and the result is always Unit. Each node is opened with startReusableNode and then
 * receives its measure policy, composition locals, key hash and modifier, in that order. Its
 * children are composed next, and the node is closed by endNode once they are done.
 */
package app.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.node.ComposeUiNode
import app.navigation18.ActivityNavigationObserver
import app.outline.keyhash.CompositeKeyHashOutline
import app.ui.background.ScreenBackgroundKt
import colors.AppColors
import app.ui.support.SystemBarsEffect
import app.compose.screen.ThemeLocals
import app.unplanned.UnplannedWorkoutScreenKt
class DoubleBoxContent(val workout: ActivityNavigationObserver) : Function4<Any, Any, Any, Any, Any> {
    override operator fun invoke(p1: Any, p2: Any, p3: Any, p4: Any): Any {
        // The cast throws ClassCastException if the third argument is not a Composer. The first,
        // second and fourth arguments are never read.
        val composer = p3 as Composer
        SystemBarsEffect.applySystemBarsAppearance(6, 14, composer, true, false)
        val companion = Modifier
        val fillWidth = companion.fillMaxWidth(1.0f)
        val topStart = Alignment.TopStart
        // Outer box: full width, background drawn first.
        val outerPolicy = t0.i_2.d(topStart, false)
        // The key hash and locals are read before startReusableNode. The same pair is read again
        // for the inner box after the background call, at that later point of the composition.
        val outerKeyHash = composer.compositeKeyHashCode.hashCode()
        val outerLocals = composer.currentCompositionLocalMap
        val outerModifier = h1.j_2.c(composer, fillWidth)
        val constructor = ComposeUiNode.Constructor
        if (composer.applier == null) {
            D.a_2.i()
        }
        composer.startReusableNode()
        // On first composition the node is built from ComposeUiNode.Constructor. On recomposition
        // the node already in this slot is reused, so the setter calls below must run in the same
        // order on both paths.
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        F1_2.c(composer, setMeasurePolicy, outerPolicy)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        F1_2.c(composer, setLocals, outerLocals)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written when composer.inserting holds or the stored value differs, so an
        // unchanged hash is not rewritten.
        if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
            CompositeKeyHashOutline.update(outerKeyHash, composer, outerKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        F1_2.c(composer, setModifier, outerModifier)
        // The background is composed inside the outer node and before the inner one. The inner
        // box's modifier then fills the width and paints AppColors.surfaceBackground, read from
        // LocalAppColors through composer.consume, with RectangleShape.
        ScreenBackgroundKt.ScreenBackground(composer, 0)
        // Inner box holding the screen content on the themed background.
        val innerBackground = t0.m0_2.g(
            companion.fillMaxWidth(1.0f).background((composer.consume(ThemeLocals.LocalAppColors) as AppColors).surfaceBackground, RectangleShape)
        )
        val innerPolicy = t0.i_2.d(topStart, false)
        val innerKeyHash = composer.compositeKeyHashCode.hashCode()
        val innerLocals = composer.currentCompositionLocalMap
        val innerModifier = h1.j_2.c(composer, innerBackground)
        if (composer.applier == null) {
            D.a_2.i()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }
        F1_2.c(composer, setMeasurePolicy, innerPolicy)
        F1_2.c(composer, setLocals, innerLocals)
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            CompositeKeyHashOutline.update(innerKeyHash, composer, innerKeyHash, setKeyHash)
        }
        F1_2.c(composer, setModifier, innerModifier)
        // UnplannedWorkoutScreen is the only child of the inner node. The workout observer from
        // the constructor is passed to it unchanged.
        UnplannedWorkoutScreenKt.UnplannedWorkoutScreen(workout, null, composer, 0)
        // There is one composer.endNode() for each box opened above, inner first. Adding or removing a
        // box must change this count to match.
        composer.endNode()
        composer.endNode()
        return Unit
    }
}
