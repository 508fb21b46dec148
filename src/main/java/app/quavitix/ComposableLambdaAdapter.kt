/*
 * Implements Compose content lambdas as one Function2 that takes a Composer and a changed-flags
 * Int and picks its body by kind. Kind 0 hosts the QuaviTix screen inside a full-size node, and
 * kind 1 draws one row with an optional indicator icon and a label. Kind 2 shows SignupAction, and
 * every other kind shows ObserveNavigation. arg and arg2 hold the captured values and are cast to
 * the types the chosen kind expects, so a mismatched pair throws ClassCastException. Kind 0
 * remembers a DeferredAction of kind 0 and passes it to the screen as its back handler.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.quavitix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material.n3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.g_2
import app.compose.CompositeKeyHashUpdater
import spacing.Spacing
import app.designsystem.icons.IconSizes
import app.designsystem.spacer.Spacers
import app.navigation18.ActivityNavigationObserver
import app.navigation.observer.NavigationHandler
import app.navigation.observer.ObserveNavigation
import app.quavitix.screens.QuaviTixScreen
import app.signup.eligibility.SignupAction
import com.talratix.guarda.quavitix.ui.QuaviTixActivity
import n0.d0_2
class ComposableLambdaAdapter(
    @JvmField val kind: Int,
    @JvmField val arg: Any?,
    @JvmField val arg2: Any?
) : Function2<Any?, Any?, Unit> {

    /**
     * The flag argument is dropped. The parameter order also differs from the primary constructor:
     * arg comes first and kind third.
     */
    constructor(arg: Any?, flag: Int, kind: Int, arg2: Any?) : this(kind, arg, arg2)

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> {
                val navController = arg as i5.J_2
                val activity = arg2 as QuaviTixActivity
                val composer = p1 as Composer
                val changed = p2 as Int

                // The body runs unless the low two bits of changed equal 2 (inputs reported
                // unchanged) and the composer lets the group skip; on a skip, skipToGroupEnd keeps
                // the earlier output. For example, changed = 2 passes false as the first argument,
                // while changed = 0 or 1 passes true.
                if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
                    // Emits a layout node hosting the wizard screen
                    val modifier = Modifier.fillMaxSize()
                    val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = h1.j_2.c(composer, modifier)
                    val factory = g_2.a_2.b_6
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    // startReusableNode must be balanced by the endNode call after the screen. On
                    // first composition a node is created from the factory; on recomposition the
                    // existing node is reused.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // After creation or reuse, the node is configured in a fixed order: measure
                    // policy, composition local map, key hash, then the materialized modifier.
                    F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, g_2.a_2.e_4, localMap)
                    val setKeyHash = g_2.a_2.g
                    // The key hash is written only when the node is new or the remembered hash
                    // differs, so recompositions with an unchanged hash skip the update.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    F1_2.c(composer, g_2.a_2.d_5, materialized)
                    val viewModel = activity.viewModel
                    // `or` does not short-circuit, so both changed calls always run and each
                    // records its slot. The back action is rebuilt when either input changed or
                    // nothing is remembered yet (Composer.Companion.a is compared as the empty
                    // marker); otherwise the same remembered instance goes to the screen.
                    val argsChanged = composer.changed(navController) or composer.changed(activity)
                    var onBack = composer.rememberedValue()
                    if (argsChanged || onBack == Composer.Companion.a) {
                        // When invoked, this action checks navController.i(); if that returns
                        // false, it clears any pending streak activation and finishes the
                        // activity.
                        onBack = DeferredAction(0, navController, activity)
                        composer.updateRememberedValue(onBack)
                    }
                    QuaviTixScreen(navController, viewModel, onBack as () -> Unit, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }

                return Unit
            }
            1 -> {
                val title = arg as String
                val data = arg2 as Pair<*, *>
                val composer = p1 as Composer
                val changed = p2 as Int

                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // An entry counts as selected when title equals data.second; selected rows use
                    // iconGap after the icon, and the others use textInset. Example: title "A"
                    // with data ("Label", "A") shows the icon, an iconGap spacer, then "Label".
                    val gap = if (title == data.second) Spacing.iconGap else Spacing.textInset
                    val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                        Arrangement.Start,
                        Alignment.Top, composer, 0
                    )
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val modifier = Modifier
                    val materialized = h1.j_2.c(composer, modifier)
                    val factory = g_2.a_2.b_6
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, g_2.a_2.e_4, localMap)
                    val setKeyHash = g_2.a_2.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        CompositeKeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    F1_2.c(composer, g_2.a_2.d_5, materialized)
                    val edge = Spacing.edge
                    // The row is framed by an edge-wide spacer on each side, this one and the one
                    // after the label.
                    Spacers.space(composer, modifier.width(edge))
                    // The icon is shown only for the selected entry
                    if (title == data.second) {
                        // Each branch opens a replace group with its own key, so the composer can
                        // tell the icon branch from the empty one. The empty group in the else
                        // branch keeps the single endReplaceGroup call balanced.
                        composer.startReplaceGroup(-1977844983)
                        val iconModifier = modifier.size(IconSizes.indicator)
                        d0_2.a(J1.d_2.a(2131231257, composer, 0), "",
                            iconModifier, null,
                            null, 0.0f, null, composer, 432, 120)
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    composer.endReplaceGroup()
                    Spacers.space(composer, modifier.width(gap))
                    // data.first is the displayed label and must be a String, or the cast throws.
                    n3_2.b(data.first as String, null, 0L, 0L, null, 0L,
                        null, null, 0L, 0, false, 0,
                        0, null, null, composer, 0, 0, 131070)
                    Spacers.space(composer, modifier.width(edge))
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            2 -> {
                val modifier = arg as Modifier
                val onClick = arg2 as () -> Unit
                val composer = p1 as Composer
                // Kind 2 and the default kind run their body with no skip check and ignore the
                // caller's flags. Each passes a fixed value through updateChangedFlags instead.
                p2 as Int

                SignupAction(modifier, onClick, composer, updateChangedFlags(49))
                return Unit
            }
            else -> {
                val observer = arg as ActivityNavigationObserver
                val handler = arg2 as NavigationHandler
                val composer = p1 as Composer
                p2 as Int

                ObserveNavigation(observer, handler, composer, updateChangedFlags(1))
                return Unit
            }
        }
    }
}
