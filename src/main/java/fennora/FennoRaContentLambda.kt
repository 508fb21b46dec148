package fennora

import S0.F1_2
import androidx.compose.material.n3_2
import app.ui.compose6.RiveComposables
import app.rive.runtime.kotlin.core.Alignment
import app.rive.runtime.kotlin.core.Loop
import colors.AppColors
import app.ui.dimens11.Dimens
import app.navigation13.PairMBandDeviceUiState
import spacing.SpacerKt
import t0.E0_2
import t0.q0_2
import app.compose.screen.ThemeLocals
import app.typography.Typography

/**
 * One class serves three contents chosen by variant. The type of data must match it: String for 0,
 * Function0 for 1, PairMBandDeviceUiState otherwise. A mismatch throws ClassCastException.
 */
class FennoRaContentLambda(
    val data: Any,
    // Selects which content this instance renders
    val variant: Int,
) : (Any, Any, Any) -> Any {
    override fun invoke(scope: Any, composerArg: Any, changedArg: Any): Any {
        when (variant) {
            0 -> {
                // Variant 0 shows the title and the error message between spacers, with a larger
                // gap below.
                val errorMessage = data as String
                val composer = composerArg as S0.o
                val changed = changedArg as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = Dimens.spacing16
                    val emptyModifier = h1.k_2.a_2.a
                    SpacerKt.Spacer(composer, E0_2.f(emptyModifier, spacing))
                    FennoRaScreenKt.Title(composer, 0)
                    SpacerKt.Spacer(composer, E0_2.f(emptyModifier, spacing))
                    FennoRaScreenKt.ErrorText(errorMessage, composer, 0)
                    SpacerKt.Spacer(composer, E0_2.f(emptyModifier, Dimens.spacing32))
                } else {
                    composer.H()
                }
            }

            1 -> {
                // Variant 1 plays a one-shot animation whose end calls onComplete.
                val onComplete = data as Function0<*>
                val composer = composerArg as S0.o
                val changed = changedArg as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    val loop = Loop.ONESHOT
                    val callbackChanged = composer.O(onComplete)
                    // Remembered callback, recreated only when onComplete changes
                    var onAnimationEnd: Any? = composer.z()
                    // Rebuilt when onComplete changed or when the slot holds the S0.o.a_2.a
                    // marker, so the animation never keeps calling an outdated onComplete.
                    if (callbackChanged || onAnimationEnd == S0.o.a_2.a) {
                        onAnimationEnd = { _: Any? -> onComplete() }
                        composer.s(onAnimationEnd)
                    }
                    RiveComposables.AnimationView(
                        null, 2131886178, true, false, null, null, loop, null, null,
                        onAnimationEnd as Function1<*, *>, null, null, composer,
                        384, 6, 0, 1965049,
                    )
                } else {
                    composer.H()
                }
            }

            else -> {
                val state = data as PairMBandDeviceUiState
                val paddingValues = scope as t0.s0_2
                val composer = composerArg as S0.o
                var changed = changedArg as Int
                // If the caller left these bits unset, they are filled from whether paddingValues
                // changed (4 changed, 2 unchanged). This lets the skip check below account for the
                // padding.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.O(paddingValues)) 4 else 2
                }
                if (composer.r(changed and 1, (changed and 0x13) != 18)) {
                    // Emits a column layout node filling the space inside the padding
                    val modifier = q0_2.e(E0_2.c, paddingValues)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        h1.e_2.a_2.n,
                        composer,
                        48,
                    )
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materializedModifier = h1.j_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.l() == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.F()
                    // The node is created from nodeFactory only when composer.h() is true.
                    // Otherwise the existing node is reused.
                    if (composer.h()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The hash is written only when new or different from the stored one.
                    if (composer.h() || composer.z() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

                    val device = state.pairDeviceStatus
                    // Grouped under device.animationResId, so a different animation gets its own
                    // group instead of sharing state with the previous one. L() closes this group.
                    composer.E(1290196646, device.animationResId)
                    val emptyModifier = h1.k_2.a_2.a
                    RiveComposables.AnimationView(
                        E0_2.e(emptyModifier, 1.0f), device.animationResId, false, false, null,
                        Alignment.CENTER, null, null, null, null, null, null, composer,
                        805306374, 0, 0, 2096636,
                    )
                    composer.L()

                    val spacing = Dimens.spacing16
                    val titleModifier = q0_2.h(emptyModifier, spacing, 0.0f, 2)
                    val title = J1.g_2.g(composer, device.title)
                    val titleStyle = (composer.N(ThemeLocals.localTitleTypography) as Typography).bodyLarge
                    val colorsLocal = ThemeLocals.localColors
                    n3_2.b(
                        title, titleModifier, (composer.N(colorsLocal) as AppColors).textPrimary, 0L, null, 0L,
                        null, X1.g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65016,
                    )
                    val descriptionModifier = q0_2.f(emptyModifier, spacing)
                    // The description resource is formatted with state.deviceName as its only
                    // argument.
                    val description = J1.g_2.f(device.description, arrayOf<Any?>(state.deviceName), composer)
                    val descriptionStyle = (composer.N(ThemeLocals.localBodyTypography) as Typography).bodyMedium
                    n3_2.b(
                        description, descriptionModifier, (composer.N(colorsLocal) as AppColors).textSecondary,
                        0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer,
                        0, 0, 65016,
                    )
                    // Closes the node begun by F() above. Every child must be emitted before this
                    // call.
                    composer.t()
                } else {
                    composer.H()
                }
            }
        }
        return Unit
    }
}
