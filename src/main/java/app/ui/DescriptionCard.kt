/*
 * Draws a header block of three layout nodes opened in turn, the first given Arrangement.Top with
 * Alignment.CenterHorizontally, holding an orb, a round remote image, a title and a description
 * styled from theme locals. The single entry point first folds per-argument change checks into a
 * dirty mask, runs the layout only when that mask calls for it, and otherwise skips to the group
 * end. Every theme value is read through restartComposer.consume and then cast, so each local must
 * hold the expected type or the cast throws. At the end a ScreenContentLambda built from the
 * original arguments is stored on the returned scope when there is one.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import androidx.compose.material3.L3_2
import androidx.compose.ui.node.g_2
import app.compose.screen.ThemeLocals
import app.effects.ClipKt
import app.effects.ShadowDefaults
import shimmer.ShimmerKt
import app.loki.LokiOrb
import app.loki.LokiOrbState
import app.providers.OpenChannelModerationProvider
import colors.AppColors
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.typography.Typography
import app.ui.dimens11.Dimens
import spacing.Spacing
import app.ui.image.AsyncImage
import app.ui.image.PlaceholderSize
import app.ui.layout.SpacingModifiers
import h1.j_2
object DescriptionCard {
    /**
     * changed carries the caller's per-argument bits. title and description are required, and
     * imageUrl may be null. The modifier parameter is only passed on to the restart lambda when
     * the body is skipped.
     */
    @JvmStatic
    fun DescriptionCard(
        changed: Int,
        composer: Composer,
        modifier: Modifier,
        title: String,
        description: String,
        imageUrl: String?
    ) {
        // All later calls go through the composer returned here, not the one passed in.
        val restartComposer =
            composer.startRestartGroup(-1992399685)

        // Title bits are tested only when the caller left them at zero. For changed = 0, a new
        // title instance adds 4, and an unchanged one adds 2.
        val titleFlags = if (changed and 6 == 0) {
            changed or (if (restartComposer.changedInstance(title)) 4 else 2)
        } else {
            changed
        }
        // Description uses the next bit pair up: 32 if its instance changed, otherwise 16.
        val descriptionFlags = if (changed and 48 == 0) {
            titleFlags or (if (restartComposer.changedInstance(description)) 32 else 16)
        } else {
            titleFlags
        }
        // 384 is ORed in unconditionally, so no changedInstance check is ever made for the
        // modifier.
        val modifierFlags = descriptionFlags or 384
        // imageUrl is checked like title, adding 2048 or 1024. A null imageUrl is compared the
        // same way.
        val imageFlags = if (changed and 3072 == 0) {
            modifierFlags or (if (restartComposer.changedInstance(imageUrl)) 2048 else 1024)
        } else {
            modifierFlags
        }
        // A constant false is passed to changed, so this pair settles to 8192 once the stored
        // value matches.
        val dirty = if (changed and 24576 == 0) {
            imageFlags or (if (restartComposer.changed(false)) 16384 else 8192)
        } else {
            imageFlags
        }
        val usedModifier: Modifier
        // Worked case: changed = 0 with nothing changed gives dirty = 2|16|384|1024|8192 = 9618,
        // and 9618 and 9363 = 9362, so the first argument is false. If the title changed, 4
        // replaces 2, the masked value becomes 9360 and the body runs.
        if (restartComposer.shouldExecute(dirty and 9363 != 9362, dirty and 1)
        ) {
            // Moves the imageUrl pair down by 6 so that it lines up with the mask AsyncImage is
            // given, for example 2048 shr 6 = 32.
            val shiftedFlags = dirty shr 6
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                restartComposer,
                48
            )
            // The hash and locals are read before the node starts, so the values written below
            // belong to this node.
            val columnHash = restartComposer.T.hashCode()
            val columnLocals = restartComposer.S()
            val companion = Modifier
            val columnModifier = j_2.c(restartComposer, companion)
            val constructor = g_2.a_2.b_6

            // The same start, then create-or-use sequence is repeated for all three nodes, each
            // with the same constructor, before any values are written.
            restartComposer.startReusableNode()
            if (restartComposer.S) {
                restartComposer.createNode(constructor)
            } else {
                restartComposer.useNode()
            }
            val setMeasurePolicy = g_2.a_2.f_4
            F1_2.c(restartComposer, setMeasurePolicy, columnPolicy)
            val setLocals = g_2.a_2.e_4
            F1_2.c(restartComposer, setLocals, columnLocals)
            val setHash = g_2.a_2.g
            // applyPair runs when restartComposer.S is set or when the remembered value differs
            // from this node's hash. Otherwise the write is skipped.
            if (restartComposer.S || !(restartComposer.rememberedValue() == columnHash)) {
                OpenChannelModerationProvider.applyPair(columnHash, restartComposer, columnHash, setHash)
            }
            val setModifier = g_2.a_2.d_5
            F1_2.c(restartComposer, setModifier, columnModifier)
            // The second node receives Arrangement.Center with Alignment.Top, and 54 as its flag
            // argument.
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                Arrangement.Center,
                Alignment.Top,
                restartComposer,
                54
            )
            val rowHash = restartComposer.T.hashCode()
            val rowLocals = restartComposer.S()
            val rowModifier = j_2.c(restartComposer, companion)
            restartComposer.startReusableNode()
            if (restartComposer.S) {
                restartComposer.createNode(constructor)
            } else {
                restartComposer.useNode()
            }
            F1_2.c(restartComposer, setMeasurePolicy, rowPolicy)
            F1_2.c(restartComposer, setLocals, rowLocals)
            if (restartComposer.S || !(restartComposer.rememberedValue() == rowHash)) {
                OpenChannelModerationProvider.applyPair(rowHash, restartComposer, rowHash, setHash)
            }
            F1_2.c(restartComposer, setModifier, rowModifier)
            // The third node's policy takes Alignment.TopStart and false, without the composer.
            val boxPolicy = t0.i_2.d(
                Alignment.TopStart,
                false
            )
            val boxHash = restartComposer.T.hashCode()
            val boxLocals = restartComposer.S()
            val boxModifier = j_2.c(restartComposer, companion)
            restartComposer.startReusableNode()
            if (restartComposer.S) {
                restartComposer.createNode(constructor)
            } else {
                restartComposer.useNode()
            }
            F1_2.c(restartComposer, setMeasurePolicy, boxPolicy)
            F1_2.c(restartComposer, setLocals, boxLocals)
            if (restartComposer.S || !(restartComposer.rememberedValue() == boxHash)) {
                OpenChannelModerationProvider.applyPair(boxHash, restartComposer, boxHash, setHash)
            }
            F1_2.c(restartComposer, setModifier, boxModifier)
            // The orb sits in its own replace group with a fixed key.
            restartComposer.startReplaceGroup(-1070624426)
            val orbSize = Dimens.orbSize
            // The orb is given the Idle state, shown as true and false flags, and sized by
            // orbSize. Its flag argument ORs Idle.flags shifted left by 6 with 0x30c00.
            LokiOrb(
                null,
                null,
                LokiOrbState.Idle.instance,
                true,
                false,
                orbSize,
                null,
                null,
                0,
                null,
                restartComposer,
                LokiOrbState.Idle.flags shl 6 or 0x30c00,
                979
            )
            restartComposer.X(false)
            restartComposer.X(true)
            // The image starts from the same orbSize as the orb, with the negated iconOverlap
            // passed as the second argument.
            val iconModifier = t0.i0_2.e(
                companion.size(orbSize),
                -Dimens.iconOverlap,
                0.0f,
                2
            )
            // One shape value is reused for the shimmer, the border and the clip, so all three
            // follow the same outline.
            val circle = B0.i_2.a
            // Each step wraps the previous modifier. The clip is applied last, on top of the
            // shimmer, border and shadow steps.
            val placeholderModifier = ShimmerKt.shimmer(
                iconModifier,
                false,
                circle,
                60
            )
            val colorsLocal = ThemeLocals.LocalColors
            val borderedModifier = n0.r_2.a(
                placeholderModifier,
                Dimens.borderWidth,
                (restartComposer.consume(colorsLocal) as AppColors).outline,
                circle
            )
            val shadowOffsetY = Dimens.shadowOffsetY
            // The shadow takes the onSurface colour together with 0.05f and the three shadow
            // dimensions from Dimens.
            val shadowModifier = ShadowDefaults.shadow(
                borderedModifier,
                (restartComposer.consume(colorsLocal) as AppColors).onSurface,
                0.05f,
                Dimens.shadowBlur,
                shadowOffsetY,
                Dimens.shadowSpread,
                968
            )
            val clippedModifier = ClipKt.clip(
                shadowModifier,
                circle
            )
            // imageUrl is passed straight through. A changed imageUrl puts 32 into shiftedFlags
            // and 112, which is then ORed with 12582912.
            AsyncImage(
                clippedModifier,
                imageUrl,
                0,
                PlaceholderSize.Small.instance,
                0L,
                null,
                null,
                SpecHolder.spec,
                null,
                null,
                null,
                null,
                restartComposer,
                shiftedFlags and 112 or 12582912,
                8052
            )
            restartComposer.X(true)
            // The same extraSmall spacing and fill fraction of 1.0f are used for both text blocks.
            val spacing = Spacing.extraSmall
            val titleSpacing = SpacingModifiers.spacedFillWidth(
                companion,
                spacing,
                restartComposer,
                companion,
                1.0f
            )
            val shapesLocal = ThemeLocals.LocalShapes
            val titleModifier = ShimmerKt.shimmer(
                titleSpacing,
                false,
                (restartComposer.consume(shapesLocal) as AppShapes).small,
                60
            )
            // The title reads title from LocalTypography, while the description below reads body
            // from LocalBodyTypography.
            val titleStyle = (restartComposer.consume(ThemeLocals.LocalTypography) as Typography).title
            // dirty and 14 passes on only the title pair, for example 4 when the title instance
            // changed.
            L3_2.b(
                title,
                titleModifier,
                (restartComposer.consume(colorsLocal) as AppColors).onSurface,
                0L,
                null,
                0L,
                null,
                X1.g_2(
                    3
                ),
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                restartComposer,
                dirty and 14,
                0,
                65016
            )
            // The description mirrors the title block, but uses the onSurfaceVariant colour.
            val descriptionSpacing = SpacingModifiers.spacedFillWidth(
                companion,
                spacing,
                restartComposer,
                companion,
                1.0f
            )
            val descriptionModifier = ShimmerKt.shimmer(
                descriptionSpacing,
                false,
                (restartComposer.consume(shapesLocal) as AppShapes).small,
                60
            )
            val descriptionStyle = (restartComposer.consume(ThemeLocals.LocalBodyTypography) as Typography).body
            // Shifting right by 3 moves the description pair down: 32 shr 3 and 14 = 4, and 16
            // gives 2.
            L3_2.b(
                description,
                descriptionModifier,
                (restartComposer.consume(colorsLocal) as AppColors).onSurfaceVariant,
                0L,
                null,
                0L,
                null,
                X1.g_2(
                    3
                ),
                0L,
                0,
                false,
                0,
                0,
                null,
                descriptionStyle,
                restartComposer,
                dirty shr 3 and 14,
                0,
                65016
            )
            restartComposer.X(true)
            // When the body runs, the restart lambda receives Modifier itself rather than the
            // caller's modifier.
            usedModifier = companion
        } else {
            restartComposer.skipToGroupEnd()
            usedModifier = modifier
        }
        val scope = restartComposer.Z()
        if (scope != null) {
            // The lambda captures the original changed value, not dirty.
            scope.d = ScreenContentLambda(changed, usedModifier, title, description, imageUrl)
        }
    }
}
