/*
 * Serves four composable slot bodies from one Function3, chosen by variant, with primary and
 * secondary cast to types that depend on the variant. Variant 0 builds a shadowed, padded banner
 * node holding an icon, gradient text and an IconButton. Variant 1 emits numeric text from two
 * millis suppliers. Variant 2 fills the screen with a scrim node containing a Lottie animation and
 * a caption. Any other variant lays out the NpsViewModel screen with top navigation, then a toast.
 * Nodes are emitted by hand: start a reusable node, create or reuse it, pass measure policy, local
 * map, key hash and modifier through S0.F1_2.c and NodeHelpers, then end it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.loki

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import app.booking.slot.DateUtils2
import app.compose.screen.ThemeLocals
import app.effects.ShadowDefaults
import app.layout.NodeHelpers
import app.layout.SpacerHelpers
import app.navigation12.ActionLambdaHolder
import app.nps.NpsContentLambda
import app.nps.NpsUiState
import app.nps.NpsViewModel
import app.setup.ui.ActionLambda
import colors.AppColors
import app.theme.ColorExtensions
import app.ui.dimens11.Dimens
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.theme.shape.RoundedCornerShapes
import app.topnav.TopNavigationComposables
import app.topnav.TopNavigationConfig
import app.typography.Typography
import app.ui.components4.IconButton
import app.ui.components4.ToastDataConfig
import app.ui.components4.ToastKt

/** Slot content selected by [variant]; [primary] and [secondary] hold the captured values. */
class VisibilityContentLambda(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Stores remainingMillis as primary and displayMillis as secondary, the reverse of the
     * parameter order; variant 1 reads them back in that arrangement.
     */
    constructor(displayMillis: Function0<Long?>, remainingMillis: Function0<Long?>) :
        this(1, remainingMillis, displayMillis)

    /**
     * Only the last variant uses scopeArg (as PaddingValues) and changedArg; variants 0 to 2
     * ignore both and always run their body. A captured value of the wrong type for the variant
     * fails with ClassCastException at its cast.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = Modifier
        val empty = Composer.Empty
        return when (variant) {
            0 -> {
                val modifier = primary as Modifier
                val onClose = secondary as Function0<Unit>?
                val composer = composerArg as Composer
                val shadowed = ShadowDefaults.shadow(
                    modifier, 0L, 0.15f, RoundedCornerShapes.medium,
                    LokiDimens.shadowBlur, LokiDimens.shadowSpread, 969,
                )
                val colorsLocal = ThemeLocals.LocalColors
                // The background comes after the shadow and before the padding. So the
                // surfaceVariant fill with the large corner shape covers the full area, and
                // spacingMedium insets only the children.
                val rowModifier = (shadowed.background((composer.consume(colorsLocal) as AppColors).surfaceVariant, (composer.consume(ThemeLocals.LocalShapes) as AppShapes).cornerLarge)).padding(Dimens.spacingMedium)
                val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                    androidx.compose.foundation.layout.a_2.g(Dimens.spacingSmall),
                    Alignment.CenterVertically, composer, 48,
                )
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = h1.j_2.c(composer, rowModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                if (composer.applier == null) {
                    D.a_2.i()
                }
                composer.startReusableNode()
                // On first composition the node is created; on later ones the existing node is
                // reused in place.
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                // The composite key hash is rewritten only when inserting or when the remembered
                // value differs from the current hash, which avoids redundant writes on
                // recomposition.
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    NodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                val painter = J1.d_2.a(2131231398, composer, 0)
                val tint = (composer.consume(colorsLocal) as AppColors).iconAccent
                // The icon gets an empty content description and the accent tint.
                androidx.compose.material3.L0_2.a(painter, "", null, tint, composer, 48, 4)
                val text = J1.g_2.g(composer, 2131952816)
                val style = (composer.consume(ThemeLocals.LocalTypography) as Typography).bodyMedium
                val gradientStart = (composer.consume(colorsLocal) as AppColors).gradientStart
                val gradientEnd = (composer.consume(colorsLocal) as AppColors).gradientEnd
                // The text style combines bodyMedium with a brush over gradientStart and
                // gradientEnd through TextStyle.a.
                androidx.compose.material3.L3_2.b(
                    text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.a(
                        style,
                        Brush.a_2.d(Brush.Companion, listOf(gradientStart, gradientEnd), 0L, 0L, 14),
                        null, 0L, 33554430,
                    ),
                    composer, 0, 0, 65534,
                )
                // onClose may be null and is passed through unchanged; AnimatedPanel sets it to
                // null when bit 0x10 of its defaults is set.
                IconButton.render(null, Dimens.iconSizeSmall, null, 0L, onClose, false, composer, 0, 91)
                composer.endNode()
                Unit
            }
            1 -> {
                val displayAction = secondary as Function0<Long?>
                val remainingAction = primary as Function0<Long?>
                val composer = composerArg as Composer
                val displayMillis = displayAction.invoke()
                // A null remainingMillis counts as 0 and takes the seconds branch. The branch
                // depends on remainingMillis, but the shown value always comes from displayMillis.
                val remainingMillis = remainingAction.invoke()
                // Under a minute left: whole seconds; otherwise a formatted duration.
                val text = if ((remainingMillis ?: 0L) < 60000L) {
                    (displayMillis?.div(1000L) ?: 0L).toString()
                } else {
                    // Examples: remaining 45000 with display 59999 gives "59" because the division
                    // truncates, and a null display there gives "0". A remaining value of 60000 or
                    // more passes displayMillis, possibly null, to DateUtils2.formatDuration.
                    DateUtils2.formatDuration(displayMillis)
                }
                // Uses the caption of the numeric typography local, not the regular one, with the
                // textSecondary color.
                val style = (composer.consume(ThemeLocals.LocalNumericTypography) as Typography).caption
                androidx.compose.material.n3_2.b(
                    text, null, (composer.consume(ThemeLocals.LocalColors) as AppColors).textSecondary,
                    0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                    composer, 0, 3120, 55290,
                )
                Unit
            }
            2 -> {
                val animatable = primary as N6.b_2
                val compositionResult = secondary as N6.q_2
                val composer = composerArg as Composer
                val fillModifier = Modifier.fillMaxSize()
                val colorsLocal = ThemeLocals.LocalColors
                // The scrim color derived from the current AppColors fills the full-size node.
                val columnModifier = fillModifier.background(ColorExtensions.scrimColor(composer.consume(colorsLocal) as AppColors), androidx.compose.ui.graphics.e_2.a)
                val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                    Arrangement.Center, Alignment.CenterHorizontally, composer, 54,
                )
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = h1.j_2.c(composer, columnModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                if (composer.applier == null) {
                    D.a_2.i()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    NodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                // The composition is cast as nullable, so a null value is handed on to N6.i_2.b as
                // null.
                val composition = compositionResult.value as com.airbnb.lottie.c_2?
                val changed = composer.changedInstance(animatable)
                var progress = composer.rememberedValue()
                if (changed || progress === empty) {
                    // Built here with second argument 1, where AnimatedRowContent uses 0. As
                    // there, it is rebuilt only when the animatable instance changes or the slot
                    // is still empty.
                    progress = AnimatableProgress(animatable, 1)
                    composer.updateRememberedValue(progress)
                }
                N6.i_2.b(
                    composition, progress as Function0<Float>, null, false, false, false, false, null, false,
                    null, null, null, false, false, null, null, false, composer, 0, 0, 131068,
                )
                // The string returned by SpacerHelpers.spacerThenString becomes the caption text.
                // It is drawn in surfaceVariant, the same color variant 0 uses for its background.
                val text = SpacerHelpers.spacerThenString(modifierCompanion, Dimens.spacingSmall, composer, 2131951760, composer)
                val style = (composer.consume(ThemeLocals.LocalTypography) as Typography).titleSmall
                androidx.compose.material3.L3_2.b(
                    text, null, (composer.consume(colorsLocal) as AppColors).surfaceVariant, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530,
                )
                // Closes the node started above, so the animation and caption are its children.
                composer.endNode()
                Unit
            }
            else -> {
                val viewModel = primary as NpsViewModel
                val listState = secondary as LazyListState
                val paddingValues = scopeArg as PaddingValues
                val composer = composerArg as Composer
                // dirty starts from the caller's mask; the paddingValues slot (0x6) is filled by
                // comparison only when the caller left it zero.
                var dirty = changedArg as Int
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changedInstance(paddingValues)) 4 else 2
                }
                // Runs the body unless the masked bits equal 18. A caller mask of 16 with equal
                // padding gives 16|2 = 18 and skips. Changed padding gives 16|4 = 20, and 20 and
                // 0x13 = 16, so the body runs.
                if (composer.shouldExecute((dirty and 0x13) != 18, 1 and dirty)) {
                    val fillModifier = Modifier.fillMaxSize()
                    val measurePolicy = t0.i_2.d(Alignment.TopStart, false)
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = h1.j_2.c(composer, fillModifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.applier == null) {
                        D.a_2.i()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        NodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                    // The same paddingValues inset both the navigation layout and the toast.
                    val contentModifier = modifierCompanion.padding(paddingValues)
                    val title = J1.g_2.g(composer, 2131967120)
                    // onBack is an ActionLambda on viewModel with argument 5, remembered and
                    // rebuilt only when viewModel changes.
                    val backChanged = composer.changed(viewModel)
                    var onBack = composer.rememberedValue()
                    if (backChanged || onBack === empty) {
                        onBack = ActionLambda(viewModel, 5)
                        composer.updateRememberedValue(onBack)
                    }
                    // The top bar's alpha comes from TopNavigationComposables.rememberScrollAlpha
                    // on listState. The body is a NpsContentLambda with first argument 6, sharing
                    // the same viewModel and listState.
                    TopNavigationComposables.TopNavigationLayout(
                        contentModifier,
                        TopNavigationConfig.create(
                            0L, null, null, 0L, false, false, false,
                            TopNavigationComposables.rememberScrollAlpha(listState, 0.0f, composer, 0, 3),
                            title, 0L, null, onBack as Function0<Unit>, composer, 59391,
                        ),
                        null, null, null, null,
                        a1.j_2.c(1869507127, NpsContentLambda(6, viewModel, listState), composer),
                        composer, 1572864, 60,
                    )
                    // The outer node ends here, before the toast, so the Toast is emitted after
                    // that node rather than inside it.
                    composer.endNode()
                    val toastModifier = modifierCompanion.padding(paddingValues)
                    // Toast visibility comes from isToastVisible on the current uiState value,
                    // read on each run of this body.
                    val toastConfig = ToastDataConfig(
                        2131960655, null, null,
                        (viewModel.uiState.value as NpsUiState).isToastVisible, true, 38,
                    )
                    val dismissChanged = composer.changed(viewModel)
                    var onDismiss = composer.rememberedValue()
                    if (dismissChanged || onDismiss === empty) {
                        // onDismiss is an ActionLambdaHolder on viewModel with argument 10,
                        // rebuilt only when viewModel changes.
                        onDismiss = ActionLambdaHolder(viewModel, 10)
                        composer.updateRememberedValue(onDismiss)
                    }
                    ToastKt.Toast(toastModifier, toastConfig, 0L, 0L, null, null, onDismiss as Function0<Unit>, composer, 64, 60)
                } else {
                    // When the body is skipped, the composer jumps past this group and keeps the
                    // navigation and toast emitted before.
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
