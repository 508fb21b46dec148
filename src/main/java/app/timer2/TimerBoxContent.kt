package app.timer2

import S0.B1_2
import S0.F1_2
import androidx.compose.ui.text.S_2
import colors.AppColors
import com.talratix.guarda.common.timer.TimerState
import app.compose.screen.ThemeLocals
import n1.B_2
import outline.updateKeyHash
import outline.verticalSpacer
import ring.ProgressRing
import spacing.gap
import t0.E0_2
import t0.q_2

/**
 * Content of the timer box: an optional progress ring, then a row with an optional icon, the timer
 * text and optional extra content.
 */
class TimerBoxContent(
    val progress: B1_2<Float>?,
    val strokeWidth: Float,
    val trackColor: Long,
    val trackBrush: B_2?,
    val iconRes: Int?,
    val timerState: TimerState,
    val timerColor: Long,
    val durationMillis: Long?,
    val count: Int,
    val backgroundColor: Long,
    val textStyle: S_2,
    val labelStyle: S_2,
    val labelColor: Long,
    val valueStyle: S_2,
    val extraContent: ((S0.o, Int) -> Unit)?,
    val iconTint: Int,
    val contentPadding: Float
) : Function3<q_2, S0.o, Int, Unit> {
    override fun invoke(scope: q_2, composer: S0.o, changedFlags: Int) {
        var changed = changedFlags
        // The scope is compared here only when the caller left bits 1-2 empty; 4 marks it changed
        // and 2 marks it the same.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.O(scope)) 4 else 2
        }
        // The test is false only when bits 0x13 read exactly 18, so any changed argument or set
        // bit 0 runs the body.
        if (composer.r(changed and 1, (changed and 0x13) != 18)) {
            val modifier = h1.k_2.a_2.a
            val progressState = progress
            if (progressState != null) {
                composer.P(644065965)
                // The ring fills the smaller side of the available box.
                val size = Math.min(scope.d(), scope.h())
                val ringModifier = E0_2.n(scope.e(modifier, h1.e_2.a_2.e), size)
                val ringBackground = (composer.N(ThemeLocals.LocalColors) as AppColors).ringBackground
                // Progress outside 0..1 is clamped, so 1.3 draws a full ring and -0.2 an empty
                // one.
                val fraction = progressState.value.coerceIn(0.0f..1.0f)
                ProgressRing(
                    ringModifier,
                    size,
                    strokeWidth, 0f, 0, trackColor, ringBackground,
                    false, trackBrush, fraction, composer, 0, 152
                )
            } else {
                composer.P(643501579)
            }
            composer.I()
            val rowModifier = E0_2.e(modifier, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.n,
                composer,
                48
            )
            val hashCode = composer.m().hashCode()
            val compositionLocalMap = composer.p()
            val materializedModifier = h1.j_2.c(composer, rowModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // A null from composer.l() ends in NullPointerException before the row node is
            // emitted.
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.F()
            if (composer.h()) {
                composer.G(nodeConstructor)
            } else {
                composer.q()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, compositionLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is rewritten only when composer.h() is true or the stored value differs
            // from hashCode, so an unchanged hash skips the update.
            if (composer.h() || composer.z() != hashCode) {
                updateKeyHash(
                    hashCode,
                    composer,
                    hashCode,
                    setKeyHash
                )
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
            val resId: Int? = iconRes
            val padding: Float = contentPadding
            // The icon and its spacer appear only for a non-null iconRes, and contentPadding sets
            // the spacer size.
            if (resId != null) {
                composer.P(644065965)
                TimerIcon(
                    null,
                    resId,
                    iconTint,
                    composer,
                    0
                )
                verticalSpacer(modifier, padding, composer)
            } else {
                composer.P(643501579)
                composer.I()
            }
            TimerText(
                timerState,
                timerColor,
                durationMillis,
                count,
                backgroundColor,
                textStyle,
                labelStyle,
                labelColor,
                valueStyle,
                composer,
                0
            )
            val composable = extraContent
            // Extra content is composed only when non-null, after a gap of contentPadding.
            if (composable != null) {
                composer.P(644065965)
                gap(composer, E0_2.f(modifier, padding))
                composable.invoke(composer, 0)
            } else {
                composer.P(643501579)
            }
            composer.I()
            composer.t()
        } else {
            composer.H()
        }
    }
}
