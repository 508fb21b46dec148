/*
 * Composable lambda that lays out one timer face inside the scope it is given. When progress is
 * non-null it first draws a ProgressRing with the clamped progress value. It then opens one layout
 * node, fills it with an optional icon and spacer, the TimerText and optional extra content, and
 * closes the node. Each optional piece sits in a replace group keyed 644065965 when present and
 * 643501579 when absent.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.timer2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.TextStyle
import S0.F1_2
import colors.AppColors
import com.talratix.guarda.common.timer.TimerState
import app.compose.screen.ThemeLocals
import outline.updateKeyHash
import outline.verticalSpacer
import ring.ProgressRing
import spacing.gap
import t0.q_2

/**
 * Carries every argument the face needs, because invoke receives only the scope, the composer and
 * flags. The fields feed ProgressRing, TimerIcon, TimerText, the spacing calls or the trailing
 * content.
 */
class TimerBoxContent(
    val progress: State<Float>?,
    val strokeWidth: Float,
    val trackColor: Long,
    val trackBrush: Brush?,
    val iconRes: Int?,
    val timerState: TimerState,
    val timerColor: Long,
    val durationMillis: Long?,
    val count: Int,
    val backgroundColor: Long,
    val textStyle: TextStyle,
    val labelStyle: TextStyle,
    val labelColor: Long,
    val valueStyle: TextStyle,
    val extraContent: ((Composer, Int) -> Unit)?,
    val iconTint: Int,
    val contentPadding: Float
) : Function3<q_2, Composer, Int, Unit> {
    override fun invoke(scope: q_2, composer: Composer, changedFlags: Int) {
        var changed = changedFlags
        if ((changed and 6) == 0) {
            // The scope is compared by instance: 4 marks a new instance and 2 the same one.
            changed = changed or if (composer.changedInstance(scope)) 4 else 2
        }
        if (composer.shouldExecute((changed and 0x13) != 18, changed and 1)) {
            val modifier = Modifier
            val progressState = progress
            if (progressState != null) {
                composer.startReplaceGroup(644065965)
                // The ring fills the smaller side of the available box.
                val size = Math.min(scope.d(), scope.h())
                val ringModifier = scope.e(modifier, Alignment.Center).size(size)
                val ringBackground = (composer.consume(ThemeLocals.LocalColors) as AppColors).ringBackground
                // Out-of-range progress is clamped, so 1.4 draws as 1.0 and -0.2 as 0.0.
                val fraction = progressState.value.coerceIn(0.0f..1.0f)
                ProgressRing(
                    ringModifier,
                    size,
                    strokeWidth, 0f, 0, trackColor, ringBackground,
                    false, trackBrush, fraction, composer, 0, 152
                )
            } else {
                composer.startReplaceGroup(643501579)
            }
            // Closes whichever replace group was opened above, so both branches leave the group
            // stack balanced.
            composer.endReplaceGroup()
            val rowModifier = modifier.fillMaxWidth(1.0f)
            // Children are stacked from the top and centred across the full width.
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48
            )
            val hashCode = composer.compositeKeyHashCode.hashCode()
            val compositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(composer, rowModifier)
            val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
            // A null from composer.applier ends in NullPointerException before the row node is
            // emitted.
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            // On first insertion a node is built from nodeConstructor; otherwise the existing node
            // is reused. The measure policy, locals, key hash and modifier are then written into
            // it in that order.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeConstructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, compositionLocalMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is rewritten only when composer.inserting is true or the stored value differs
            // from hashCode, so an unchanged hash skips the update.
            if (composer.inserting || composer.rememberedValue() != hashCode) {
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
            // The contentPadding spacer only follows an icon. With iconRes null, neither is
            // emitted and TimerText is the first child of the node.
            if (resId != null) {
                composer.startReplaceGroup(644065965)
                TimerIcon(
                    null,
                    resId,
                    iconTint,
                    composer,
                    0
                )
                verticalSpacer(modifier, padding, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(643501579)
                composer.endReplaceGroup()
            }
            // Always emitted. Flags 0 leave every comparison of its arguments to TimerText itself.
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
            if (composable != null) {
                composer.startReplaceGroup(644065965)
                // A gap of contentPadding height separates the text from extraContent, which is
                // invoked with flags 0.
                gap(composer, modifier.height(padding))
                composable.invoke(composer, 0)
            } else {
                composer.startReplaceGroup(643501579)
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode, so everything from the icon onward are
            // its children.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
