/*
 * Holds two unrelated composable bodies chosen by kind. Kind 0 is a lazy-list item body. It lays
 * out a FormItem.Information as a full-width column with a header image, a title and a
 * description, then returns Unit. Any other kind is a modifier factory. It takes a Modifier,
 * remembers a size state and two callbacks that share it, and returns the modifier extended
 * through composed. captured holds the information item for kind 0 and a C0_2 instance otherwise.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.C0_2
import androidx.compose.foundation.text.selection.d0_2
import androidx.compose.material.n3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.IntSize
import app.ui.dimens11.Dimens
import app.lambdas.StateLambda
import app.node.applyCompositeKeyHash
import app.clinical.form.FormItem
import app.resources.getString
import app.resources.resolveString
import app.sizing.SizeChangeLambda
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.compose.screen.ThemeLocals.LocalTypography

class MultiBranchLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        return when (kind) {
            0 -> {
                val item = captured as FormItem.Information
                p1 as LazyItemScope
                val composer = p2 as Composer
                val consumed = p3 as Int
                // Only flags with bit 4 set and bit 0 clear, such as 16, let the composer skip; 17
                // or 0 runs the body.
                if (composer.shouldExecute((consumed and 17) != 16, consumed and 1)) {
                    val modifier = Modifier.fillMaxWidth()
                    // A column node built by hand. It must stay paired with the endNode call at
                    // the end of this branch.
                    val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

                    val iconDescription = item.iconDescription
                    // If an iconDescription is present, the image argument is its resolved string;
                    // otherwise it is item.icon. The description is preferred whenever it exists.
                    val image = if (iconDescription != null) {
                        composer.startReplaceGroup(-1505707465)
                        val text = resolveString(iconDescription, composer)
                        composer.endReplaceGroup()
                        text
                    } else {
                        // This empty group keeps a keyed group in both branches, so switching
                        // between them is treated as a replacement.
                        composer.startReplaceGroup(-1505705627)
                        composer.endReplaceGroup()
                        item.icon
                    }
                    // Passes false in the place where TitleSubtitleLambda passes isNickname.
                    TitleSubtitleInfo(false, image, composer, 6)
                    val titleModifier = Modifier.padding(bottom = Dimens.titleBottomPadding)
                    val title = getString(item.title, emptyArray(), composer, 0, 4)
                    val colors = LocalColors
                    // The title gets bottom padding, the primary text colour and the title
                    // typography. The description below gets no modifier, the secondary colour and
                    // the body typography.
                    n3_2.b(
                        title, titleModifier, composer.consume(colors).textPrimary, 0L, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, composer.consume(LocalTitleTypography).title, composer, 0, 0, 65528,
                    )
                    n3_2.b(
                        getString(item.description, emptyArray(), composer, 0, 4), null,
                        composer.consume(colors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, composer.consume(LocalTypography).body, composer, 0, 0, 65530,
                    )
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }

            else -> {
                val manager = captured as C0_2
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                p3 as Int
                // One replace group wraps this body so its remembered slots are read back in the
                // same order each time the factory runs.
                composer.startReplaceGroup(1980580247)
                val density = composer.consume(LocalDensity)
                var sizeState = composer.rememberedValue()
                // The size state has no key, so it lasts as long as this group. It starts at
                // IntSize.Zero and is shared by both callbacks below.
                if (sizeState === Composer.Empty) {
                    sizeState = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(sizeState)
                }
                val size = sizeState as MutableState<*>
                val managerChanged = composer.changedInstance(manager)
                var center = composer.rememberedValue()
                // A new StateLambda is built only when a different manager instance arrives;
                // changedInstance compares identity, not equality.
                if (managerChanged || center === Composer.Empty) {
                    center = StateLambda(5, manager, size)
                    composer.updateRememberedValue(center)
                }
                val centerProvider = center as Function0<*>
                val densityChanged = composer.changed(density)
                var sizeUpdate = composer.rememberedValue()
                // A density change replaces SizeChangeLambda; the size state it captures stays the
                // same object.
                if (densityChanged || sizeUpdate === Composer.Empty) {
                    sizeUpdate = SizeChangeLambda(density, size)
                    composer.updateRememberedValue(sizeUpdate)
                }
                val onSizeChanged = sizeUpdate as Function1<*, *>
                // The composed modifier is this branch's result, while kind 0 yields Unit.
                val result = modifier.composed(NoInspectorInfo, d0_2(centerProvider, onSizeChanged))
                composer.endReplaceGroup()
                result
            }
        }
    }
}
