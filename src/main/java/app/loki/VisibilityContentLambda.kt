package app.loki

import S0.o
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
import app.theme.AppColors
import app.theme.ColorExtensions
import app.ui.dimens11.Dimens
import app.theme.shape.AppShapes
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
) : iK.p_2 {

    /**
     * The order is crossed: remainingMillis is stored in primary and displayMillis in secondary,
     * which is how variant 1 reads them back. Keep both sides in step.
     */
    constructor(displayMillis: Function0<Long?>, remainingMillis: Function0<Long?>) :
        this(1, remainingMillis, displayMillis)

    /**
     * Each variant casts primary, secondary and the composer to its own types, so a mismatched
     * pair fails with ClassCastException. Variants 0 to 2 ignore changedArg. Any variant other
     * than 0, 1 or 2 takes the last branch.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifierCompanion = h1.k_2.a_2.a
        val empty = o.a_2.a
        return when (variant) {
            0 -> {
                val modifier = primary as h1.k_2
                val onClose = secondary as Function0<Unit>?
                val composer = composerArg as o
                val shadowed = ShadowDefaults.shadow(
                    modifier, 0L, 0.15f, RoundedCornerShapes.medium,
                    LokiDimens.shadowBlur, LokiDimens.shadowSpread, 969,
                )
                val colorsLocal = ThemeLocals.LocalColors
                val rowModifier = t0.q0_2.f(
                    n0.n_2.c(
                        shadowed,
                        (composer.N(colorsLocal) as AppColors).surfaceVariant,
                        (composer.N(ThemeLocals.LocalShapes) as AppShapes).cornerLarge,
                    ),
                    Dimens.spacingMedium,
                )
                val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                    androidx.compose.foundation.layout.a_2.g(Dimens.spacingSmall),
                    h1.e_2.a_2.k, composer, 48,
                )
                // The same node sequence recurs in variant 2 and the last branch: measure policy,
                // locals, key hash, then the modifier. Keep the order identical in every copy.
                val hashCode = composer.m().hashCode()
                val localMap = composer.p()
                val materialized = h1.j_2.c(composer, rowModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                if (composer.l() == null) {
                    D.a_2.i()
                }
                composer.F()
                if (composer.h()) {
                    composer.G(constructor)
                } else {
                    composer.q()
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash is written only when h() is true or the stored value differs, so an
                // unchanged hash causes no write.
                if (composer.h() || composer.z() != hashCode) {
                    NodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                val painter = J1.d_2.a(2131231398, composer, 0)
                val tint = (composer.N(colorsLocal) as AppColors).iconAccent
                androidx.compose.material3.L0_2.a(painter, "", null, tint, composer, 48, 4)
                val text = J1.g_2.g(composer, 2131952816)
                val style = (composer.N(ThemeLocals.LocalTypography) as Typography).bodyMedium
                val gradientStart = (composer.N(colorsLocal) as AppColors).gradientStart
                val gradientEnd = (composer.N(colorsLocal) as AppColors).gradientEnd
                androidx.compose.material3.L3_2.b(
                    text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    androidx.compose.ui.text.S_2.a(
                        style,
                        n1.B_2.a_2.d(n1.B_2.Companion, listOf(gradientStart, gradientEnd), 0L, 0L, 14),
                        null, 0L, 33554430,
                    ),
                    composer, 0, 0, 65534,
                )
                // onClose may be null. It goes to the icon button unchanged.
                IconButton.render(null, Dimens.iconSizeSmall, null, 0L, onClose, false, composer, 0, 91)
                composer.t()
                SJ.F_2.a
            }
            1 -> {
                val displayAction = secondary as Function0<Long?>
                val remainingAction = primary as Function0<Long?>
                val composer = composerArg as o
                // remainingMillis picks the format and displayMillis supplies the number shown. A
                // null remainingMillis counts as 0 and takes the seconds branch. For example,
                // remaining 45000 with display 45900 gives "45", because the division truncates.
                val displayMillis = displayAction.invoke()
                val remainingMillis = remainingAction.invoke()
                // Under a minute left: whole seconds; otherwise a formatted duration.
                val text = if ((remainingMillis ?: 0L) < 60000L) {
                    (displayMillis?.div(1000L)).toString()
                } else {
                    DateUtils2.formatDuration(displayMillis)
                }
                val style = (composer.N(ThemeLocals.LocalNumericTypography) as Typography).caption
                androidx.compose.material.n3_2.b(
                    text, null, (composer.N(ThemeLocals.LocalColors) as AppColors).textSecondary,
                    0L, null, 0L, null, null, 0L, 2, false, 1, 0, null, style,
                    composer, 0, 3120, 55290,
                )
                SJ.F_2.a
            }
            2 -> {
                val animatable = primary as N6.b_2
                val compositionResult = secondary as N6.q_2
                val composer = composerArg as o
                val fillModifier = t0.E0_2.c
                val colorsLocal = ThemeLocals.LocalColors
                val columnModifier = n0.n_2.c(
                    fillModifier,
                    ColorExtensions.scrimColor(composer.N(colorsLocal) as AppColors),
                    androidx.compose.ui.graphics.e_2.a,
                )
                val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                    androidx.compose.foundation.layout.a_2.e, h1.e_2.a_2.n, composer, 54,
                )
                val hashCode = composer.m().hashCode()
                val localMap = composer.p()
                val materialized = h1.j_2.c(composer, columnModifier)
                val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                if (composer.l() == null) {
                    D.a_2.i()
                }
                composer.F()
                if (composer.h()) {
                    composer.G(constructor)
                } else {
                    composer.q()
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.h() || composer.z() != hashCode) {
                    NodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                }
                S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                // The composition may be null here and is passed on as nullable.
                val composition = compositionResult.value as com.airbnb.lottie.c_2?
                val changed = composer.O(animatable)
                // The progress lambda is kept across recompositions and rebuilt only when
                // animatable changes or nothing is stored yet, so it never reads a replaced
                // animatable.
                var progress = composer.z()
                if (changed || progress === empty) {
                    progress = AnimatableProgress(animatable, 1)
                    composer.s(progress)
                }
                N6.i_2.b(
                    composition, progress as Function0<Float>, null, false, false, false, false, null, false,
                    null, null, null, false, false, null, null, false, composer, 0, 0, 131068,
                )
                val text = SpacerHelpers.spacerThenString(modifierCompanion, Dimens.spacingSmall, composer, 2131951760, composer)
                val style = (composer.N(ThemeLocals.LocalTypography) as Typography).titleSmall
                androidx.compose.material3.L3_2.b(
                    text, null, (composer.N(colorsLocal) as AppColors).surfaceVariant, 0L, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530,
                )
                composer.t()
                SJ.F_2.a
            }
            else -> {
                val viewModel = primary as NpsViewModel
                val listState = secondary as v0.F_2
                val paddingValues = scopeArg as t0.s0_2
                val composer = composerArg as o
                var dirty = changedArg as Int
                // Bits 0x6 of changedArg report paddingValues. If they are zero, padding is
                // compared here and recorded as 4 when changed or 2 when equal.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.O(paddingValues)) 4 else 2
                }
                // The second argument is false only when dirty and 0x13 equals 18, that is 0x10
                // and 0x2 set with 0x1 clear. In that case the else branch calls H() and nothing
                // is emitted.
                if (composer.r(1 and dirty, (dirty and 0x13) != 18)) {
                    val fillModifier = t0.E0_2.c
                    val measurePolicy = t0.i_2.d(h1.e_2.a_2.a, false)
                    val hashCode = composer.m().hashCode()
                    val localMap = composer.p()
                    val materialized = h1.j_2.c(composer, fillModifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(constructor)
                    } else {
                        composer.q()
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.h() || composer.z() != hashCode) {
                        NodeHelpers.updateCompositeKeyHash(hashCode, composer, hashCode, setHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                    val contentModifier = t0.q0_2.e(modifierCompanion, paddingValues)
                    val title = J1.g_2.g(composer, 2131967120)
                    // The back and dismiss lambdas are rebuilt whenever viewModel changes, so
                    // neither keeps an older view model.
                    val backChanged = composer.C(viewModel)
                    var onBack = composer.z()
                    if (backChanged || onBack === empty) {
                        onBack = ActionLambda(viewModel, 5)
                        composer.s(onBack)
                    }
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
                    composer.t()
                    // The toast gets the same padding as the content.
                    val toastModifier = t0.q0_2.e(modifierCompanion, paddingValues)
                    // Visibility is taken from the uiState value current at this composition.
                    val toastConfig = ToastDataConfig(
                        2131960655, null, null,
                        (viewModel.uiState.value as NpsUiState).isToastVisible, true, 38,
                    )
                    val dismissChanged = composer.C(viewModel)
                    var onDismiss = composer.z()
                    if (dismissChanged || onDismiss === empty) {
                        onDismiss = ActionLambdaHolder(viewModel, 10)
                        composer.s(onDismiss)
                    }
                    ToastKt.Toast(toastModifier, toastConfig, 0L, 0L, null, null, onDismiss as Function0<Unit>, composer, 64, 60)
                } else {
                    composer.H()
                }
                SJ.F_2.a
            }
        }
    }
}
