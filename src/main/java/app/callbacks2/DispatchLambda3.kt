/*
 * Puts two composable bodies behind one three-argument function, chosen by caseIndex, with param2
 * always read as the Composer. Case 0 resolves a text style against layout direction and then
 * resolves its typeface. It keeps a remembered MinSizeState in sync with those inputs and wraps
 * that state in a DispatchLambda4 that is passed with Modifier to K_2.a. Any other index emits a
 * full-size box node holding an image button whose click calls the captured view model's onBack.
 * Only that branch reads param3, as an Int flag word.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.K_2
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.resolveDefaults
import move.prescription.ui.FirstPrescriptionIntroViewModel
import app.layout.NodeHashUpdater
import app.ui.components.ImageButtons
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals.LocalAppColors

/**
 * Three-argument composable function shared by several lambdas: [caseIndex] selects
 * the body and [captured] holds the value that body captured.
 */
class DispatchLambda3(
    private val captured: Any?,
    private val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(param1: Any?, param2: Any?, param3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val style = captured as TextStyle
                val composer = param2 as Composer
                // This group must be closed by endReplaceableGroup before returning; every path in
                // this case reaches that call.
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(LocalDensity)
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                val layoutDirection = composer.consume(LocalLayoutDirection)

                // Using or rather than || makes both changed calls run on every composition,
                // keeping the slot reads in the same order each time.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection.ordinal)
                // Each rememberedValue call reads the next remembered slot, so the sequence of
                // remember calls here must stay the same on every composition.
                var resolvedStyleValue = composer.rememberedValue()
                if (styleChanged || resolvedStyleValue == Composer.Empty) {
                    resolvedStyleValue = resolveDefaults(style, layoutDirection)
                    composer.updateRememberedValue(resolvedStyleValue)
                }
                val resolvedStyle = resolvedStyleValue as TextStyle

                val typefaceChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var typefaceValue = composer.rememberedValue()
                if (typefaceChanged || typefaceValue == Composer.Empty) {
                    val spanStyle = resolvedStyle.spanStyle
                    // A missing weight, style or synthesis defaults to Normal, Normal and All
                    // before resolving. The result is kept as a State and read through value
                    // below.
                    typefaceValue = fontFamilyResolver.resolve(
                        spanStyle.fontFamily,
                        spanStyle.fontWeight ?: FontWeight.Normal,
                        spanStyle.fontStyle ?: FontStyle.Normal,
                        spanStyle.fontSynthesis ?: FontSynthesis.All,
                    )
                    composer.updateRememberedValue(typefaceValue)
                }
                val typeface = typefaceValue as State<*>

                var minSizeValue = composer.rememberedValue()
                // The state object is created only on the first composition; later compositions
                // update that same instance below instead of replacing it.
                if (minSizeValue == Composer.Empty) {
                    val initialTypeface = typeface.value
                    val created = MinSizeState()
                    minSizeValue = created
                    created.layoutDirection = layoutDirection
                    created.density = density
                    created.fontFamilyResolver = fontFamilyResolver
                    created.style = style
                    created.typeface = initialTypeface
                    created.minSize = computeMinSize(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(minSizeValue)
                }
                val minSizeState = minSizeValue as MinSizeState

                // Recompute the minimum size whenever one of its inputs changed.
                val currentTypeface = typeface.value
                // A change in any of the five inputs, compared with equals, refreshes all fields
                // and recomputes minSize. For example, a density change alone still recomputes the
                // size, while a composition with nothing changed reuses the stored size.
                if (layoutDirection != minSizeState.layoutDirection || density != minSizeState.density ||
                    fontFamilyResolver != minSizeState.fontFamilyResolver || resolvedStyle != minSizeState.style ||
                    currentTypeface != minSizeState.typeface
                ) {
                    minSizeState.layoutDirection = layoutDirection
                    minSizeState.density = density
                    minSizeState.fontFamilyResolver = fontFamilyResolver
                    minSizeState.style = resolvedStyle
                    minSizeState.typeface = currentTypeface
                    minSizeState.minSize = computeMinSize(resolvedStyle, density, fontFamilyResolver)
                }

                // changedInstance compares by identity, so the in-place updates above keep the
                // same DispatchLambda4. A new one is built only when the remembered MinSizeState
                // instance itself differs.
                val measureChanged = composer.changedInstance(minSizeState)
                var measureValue = composer.rememberedValue()
                if (measureChanged || measureValue == Composer.Empty) {
                    measureValue = DispatchLambda4(minSizeState, 0)
                    composer.updateRememberedValue(measureValue)
                }
                @Suppress("UNCHECKED_CAST")
                val result = K_2.a(measureValue as Function3<Any?, Any?, Any?, Any?>, Modifier)
                composer.endReplaceableGroup()
                return result
            }

            else -> {
                val stateInScopeFirstPrescriptionIntroViewModelOrNull = captured as FirstPrescriptionIntroViewModel
                val composer = param2 as Composer
                val i = param3 as Int
                // When shouldExecute returns false, the whole node is skipped through
                // skipToGroupEnd and the previous output stays in place.
                if (composer.shouldExecute((i and 0x11) != 16, i and 1)) {
                    val boxModifier = Modifier.fillMaxSize()
                    val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = composer.materializeModifier(boxModifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    // On first insertion a node is created from ComposeUiNode.Constructor; on
                    // recomposition the existing node is reused instead.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    S0.F1_2.c(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                    S0.F1_2.c(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from the current hash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        NodeHashUpdater.update(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, ComposeUiNode.SetModifier, materialized)

                    val iconModifier = t0.n_2.a.e(Modifier, Alignment.CenterEnd)
                    val iconSize = Dimens.iconSize
                    val tint = composer.consume(LocalAppColors).background
                    val viewModelChanged = composer.changedInstance(stateInScopeFirstPrescriptionIntroViewModelOrNull)
                    var onBack = composer.rememberedValue()
                    // The bound onBack reference is recreated only when the view model instance
                    // changes, so the button receives the same callback across recompositions.
                    if (viewModelChanged || onBack == Composer.Empty) {
                        val reference = stateInScopeFirstPrescriptionIntroViewModelOrNull::onBack
                        composer.updateRememberedValue(reference)
                        onBack = reference
                    }
                    ImageButtons.imageButton(
                        iconModifier, 2131231279, iconSize, null, tint, null, false, onBack as Function0<*>,
                        false, false, null, composer, 0, 0, 1896,
                    )
                    // Closes the node opened by startReusableNode; the else branch opens no node
                    // and so needs no matching close.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
