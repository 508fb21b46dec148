/*
 * Renders the onboarding body: a centered, padded, full-width column with a fixed-size Rive
 * animation, then optional text, then a progress bar while loading. A remembered animatable that
 * starts at 0.0f is shared by BodyTextCalculation, ProgressEffect, SubtitleEffect and the progress
 * bar. Each input's change state is folded into a dirty bitmask. That mask decides whether to
 * skip, which remembered values to rebuild, and what the restart lambda recaptures.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.onboarding.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import S0.F1_2
import androidx.compose.material.k1_2
import androidx.compose.material.n3_2
import app.compose.groups.GroupSpacers
import app.compose.nodes.KeyHashUpdates
import app.onboarding.layout.OnboardingSizes
import app.transitions.TransitionSpecLambda
import app.typography.Typography
import app.ui.animation.DrawRiveAnimation
import colors.AppColors
import app.ui.dimens.Dimens
import app.compose.screen.ThemeLocals
object OnboardingBody {
    @JvmStatic
    fun showBody(
        modifier: Modifier?,
        showTitle: Boolean,
        showSubtitle: Boolean,
        showLoading: Boolean,
        fontResourceIds: List<*>,
        fontResId: Function0<Unit>,
        composer: Composer,
        changed: Int
    ) {
        val h = composer.startRestartGroup(656630584)
        // Each parameter owns a three-bit slot in changed, after the low force bit. Or-ing 6 marks
        // the first slot, the modifier, as static, so it never triggers work here.
        var result = changed or 6
        // A slot the caller left at zero is resolved by asking the composer: 32 records showTitle
        // as different, 16 as same.
        if ((changed and 0x30) == 0) {
            result = result or (if (h.changed(showTitle)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            result = result or (if (h.changed(showSubtitle)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            result = result or (if (h.changed(showLoading)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            result = result or (if (h.changed(fontResourceIds)) 16384 else 8192)
        }
        // fontResId uses the sixth slot: 131072 (0x20000) is its different value and 65536 its
        // same value.
        val dirty = if ((0x30000 and changed) == 0) result or (if (h.changed(fontResId)) 131072 else 65536) else result
        val resultModifier: Modifier?
        if (h.shouldExecute((0x12493 and dirty) != 74898, dirty and 1)) {
            var progress = h.rememberedValue()
            val empty = Composer.Empty
            // Created once with a start value of 0.0f and kept across recompositions; every later
            // step reads this same instance.
            if (progress == empty) {
                progress = l0.d_2.a(0.0f)
                h.updateRememberedValue(progress)
            }
            val animatable = progress as l0.b_2
            val titleState = Al.a_2.p(showTitle, h)
            val subtitleState = Al.a_2.p(showSubtitle, h)
            // False only when there are no font resource ids and the subtitle is off; then no text
            // group is emitted at all.
            val hasBodyContent = !(fontResourceIds.isEmpty() && !showSubtitle)
            val placeholderText = J1.g_2.g(h, 2131951997)
            val textInputsChanged = h.changedInstance(fontResourceIds) or h.changedInstance(placeholderText)
            val subtitleBits = dirty and 0x380
            // The cached text state is rebuilt when the id list or placeholder instance changes,
            // when showSubtitle's slot reads 256 (different), or when showLoading's slot reads
            // 2048. A change to showTitle alone keeps the cached state.
            val textInvalid = textInputsChanged or (subtitleBits == 256) or ((dirty and 0x1c00) == 2048)
            val cachedText = h.rememberedValue()
            val textState: Any?
            if (!textInvalid && cachedText != empty) {
                textState = cachedText
            } else {
                textState = Al.a_2.j(BodyTextCalculation(showSubtitle, placeholderText, fontResourceIds, showLoading, animatable))
                h.updateRememberedValue(textState)
            }
            val content = textState as State
            // The progress effect depends on both derived states, the animatable and fontResId,
            // whose slot reads 131072 when it changed.
            val progressEffectInvalid =
                h.changedInstance(subtitleState) or h.changed(animatable) or h.changedInstance(titleState) or ((0x70000 and dirty) == 131072)
            var progressEffect = h.rememberedValue()
            if (progressEffectInvalid || progressEffect == empty) {
                progressEffect = ProgressEffect(animatable, fontResId, subtitleState, titleState, null)
                h.updateRememberedValue(progressEffect)
            }
            S0.X_2.d(h, progressEffect as Function2<*, *, *>, Unit)
            // Rebuilt only when showSubtitle changed or the animatable instance differs;
            // showSubtitle is also passed alongside it below.
            val subtitleEffectInvalid = (subtitleBits == 256) or h.changed(animatable)
            var subtitleEffect = h.rememberedValue()
            if (subtitleEffectInvalid || subtitleEffect == empty) {
                subtitleEffect = SubtitleEffect(showSubtitle, animatable, null)
                h.updateRememberedValue(subtitleEffect)
            }
            S0.X_2.d(h, subtitleEffect as Function2<*, *, *>, showSubtitle)
            val companion = Modifier
            resultModifier = companion
            val fillModifier = companion.fillMaxWidth(1.0f)
            val horizontalPadding = Dimens.spacingTinyThree
            val verticalPadding = Dimens.sizeFourThree
            val paddedModifier = fillModifier.padding(horizontal = horizontalPadding, vertical = verticalPadding)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Center,
                Alignment.CenterHorizontally, h, 54
            )
            val keyHash = h.T.hashCode()
            val localMap = h.S()
            val materialized = h1.j_2.c(h, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
            h.startReusableNode()
            // The first branch builds a new layout node and the second reuses the existing one.
            // The setters below then apply the measure policy, locals and modifier to whichever
            // node is current.
            if (h.S) {
                h.createNode(nodeFactory)
            } else {
                h.useNode()
            }
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is reapplied only under the node-creation condition above or when the
            // stored value differs from the current hash.
            if (h.S || h.rememberedValue() != keyHash) {
                KeyHashUpdates.apply(keyHash, h, keyHash, setKeyHash)
            }
            F1_2.c(h, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
            DrawRiveAnimation(
                companion.size(OnboardingSizes.animationSize), 2131886097, false, false,
                null, null, null, null, null, null, null, null,
                h, 6, 0, 0, 2097148
            )
            if (hasBodyContent) {
                h.startReplaceGroup(80244681)
                // With neither loading nor subtitle, the text is shown statically as a caption in
                // the secondary color. Otherwise it goes through the animated text with a
                // remembered transition spec.
                if (!showLoading && !showSubtitle) {
                    h.startReplaceGroup(80273666)
                    val textModifier = companion.padding(horizontal = Dimens.sizeTwelve)
                    val value = content.value as String
                    val captionStyle = (h.consume(ThemeLocals.captionTypography) as Typography).caption
                    n3_2.b(
                        value, textModifier, (h.consume(ThemeLocals.colors) as AppColors).secondaryText, 0L, null, 0L, null,
                        X1.g_2(3), 0L, 0, false, 0, 0, null, captionStyle, h, 0, 0, 65016
                    )
                    h.X(false)
                } else {
                    h.startReplaceGroup(80626849)
                    val value = content.value as String
                    var transitionSpec = h.rememberedValue()
                    // The transition spec is created once and never rebuilt, since it captures no
                    // inputs.
                    if (transitionSpec == empty) {
                        transitionSpec = TransitionSpecLambda(1)
                        h.updateRememberedValue(transitionSpec)
                    }
                    // Animates between successive texts
                    k0.o.a(
                        value, null, transitionSpec as Function1<*, *>, null, null, null,
                        OnboardingBodyLambdas.animatedText, h, 1573248, 58
                    )
                    h.X(false)
                }
            } else {
                // Empty group, so both branches open the same number of groups before the shared
                // close below.
                h.startReplaceGroup(75315092)
            }
            h.X(false)
            // The bar appears only while showLoading is true, after a gap equal to the vertical
            // padding, and its value comes from the shared animatable as a Float.
            if (showLoading) {
                GroupSpacers.startGroupWithGap(verticalPadding, 81383218, h, h, companion)
                val progressModifier = companion.fillMaxWidth(1.0f).padding(horizontal = Dimens.sizeTwelve)
                val progressValue = (animatable.e() as Number).toFloat()
                val colorsLocal = ThemeLocals.colors
                val progressColor = (h.consume(colorsLocal) as AppColors).primary
                val colors = h.consume(colorsLocal) as AppColors
                k1_2.b(progressValue, 1, 0, 0, progressColor, Color.b(0.15f, colors.trackBase), h, progressModifier)
            } else {
                // Same empty group key as above, keeping the group structure identical whether or
                // not the bar is shown.
                h.startReplaceGroup(75315092)
            }
            h.X(false)
            h.X(true)
        } else {
            h.skipToGroupEnd()
            // When skipped, the caller's modifier is handed on unchanged to the restart lambda.
            resultModifier = modifier
        }
        val endRestartGroup = h.Z()
        // A non-null restart scope receives a lambda that recaptures every argument plus the
        // original changed bits, so this body can recompose on its own.
        if (endRestartGroup != null) {
            endRestartGroup.d = OnboardingBodyRestart(
                resultModifier, showTitle, showSubtitle, showLoading, fontResourceIds, fontResId, changed
            )
        }
    }
}
