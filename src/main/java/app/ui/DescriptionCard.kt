package app.ui

import S0.F1_2
import S0.o
import androidx.compose.material3.L3_2
import androidx.compose.ui.node.g_2
import app.compose.screen.ThemeLocals
import app.effects.ClipKt
import app.effects.ShadowDefaults
import shimmer.ShimmerKt
import app.loki.LokiOrb
import app.loki.LokiOrbState
import app.providers.OpenChannelModerationProvider
import app.theme.AppColors
import app.theme.AppShapes
import app.typography.Typography
import app.ui.dimens11.Dimens
import app.ui.dimens.Spacing
import app.ui.image.AsyncImage
import app.ui.image.PlaceholderSize
import app.ui.layout.SpacingModifiers
import h1.e_2
import h1.j_2
import h1.k_2

object DescriptionCard {
    @JvmStatic
    fun DescriptionCard(
        changed: Int,
        composer: o,
        modifier: k_2,
        title: String,
        description: String,
        imageUrl: String?
    ) {
        // The group key must stay unique and unchanged across compositions, or stored slots stop
        // matching.
        val restartComposer =
            composer.j(-1992399685)

        // Each parameter owns a three-bit field in changed: title bits 1-3, description 4-6,
        // imageUrl 10-12, the constant false 13-15. A field left at 0 is filled here with its
        // "differs" bit (4, 32, 2048, 16384) or its "same" bit (2, 16, 1024, 8192).
        val titleFlags = if (changed and 6 == 0) {
            changed or (if (restartComposer.O(title)) 4 else 2)
        } else {
            changed
        }
        val descriptionFlags = if (changed and 48 == 0) {
            titleFlags or (if (restartComposer.O(description)) 32 else 16)
        } else {
            titleFlags
        }
        // The modifier field is always set to 384 without a comparison, so the modifier never
        // makes the body run again.
        val modifierFlags = descriptionFlags or 384
        val imageFlags = if (changed and 3072 == 0) {
            modifierFlags or (if (restartComposer.O(imageUrl)) 2048 else 1024)
        } else {
            modifierFlags
        }
        val dirty = if (changed and 24576 == 0) {
            imageFlags or (if (restartComposer.c(false)) 16384 else 8192)
        } else {
            imageFlags
        }
        val usedModifier: k_2
        // 9363 picks bit 0 plus the "same" bit of every field, and equality with 9362 lets the
        // composer skip to H. Example: 2 + 16 + 384 + 1024 + 8192 = 9618, and 9618 and 9363 =
        // 9362.
        if (restartComposer.r(
                dirty and 1,
                dirty and 9363 != 9362
            )
        ) {
            // Moves the imageUrl field from bits 10-12 to 4-6. The and 112 below then places it in
            // the slot of AsyncImage's second argument.
            val shiftedFlags = dirty shr 6
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                e_2.a_2.n,
                restartComposer,
                48
            )
            val columnHash = restartComposer.T.hashCode()
            val columnLocals = restartComposer.S()
            val companion = k_2.a_2.a
            val columnModifier = j_2.c(restartComposer, companion)
            val constructor = g_2.a_2.b_6

            // Each node follows the same order: start, create when inserting or reuse otherwise,
            // then set the measure policy, locals, hash and modifier. Column, row and box nest in
            // that order.
            restartComposer.F()
            if (restartComposer.S) {
                restartComposer.G(constructor)
            } else {
                restartComposer.q()
            }
            val setMeasurePolicy = g_2.a_2.f_4
            F1_2.c(restartComposer, setMeasurePolicy, columnPolicy)
            val setLocals = g_2.a_2.e_4
            F1_2.c(restartComposer, setLocals, columnLocals)
            val setHash = g_2.a_2.g
            // The hash is written only when inserting or when the stored one differs, so it is not
            // rewritten on every pass.
            if (restartComposer.S || !(restartComposer.z() == columnHash)) {
                OpenChannelModerationProvider.applyPair(columnHash, restartComposer, columnHash, setHash)
            }
            val setModifier = g_2.a_2.d_5
            F1_2.c(restartComposer, setModifier, columnModifier)
            val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                androidx.compose.foundation.layout.a_2.e,
                e_2.a_2.j,
                restartComposer,
                54
            )
            val rowHash = restartComposer.T.hashCode()
            val rowLocals = restartComposer.S()
            val rowModifier = j_2.c(restartComposer, companion)
            restartComposer.F()
            if (restartComposer.S) {
                restartComposer.G(constructor)
            } else {
                restartComposer.q()
            }
            F1_2.c(restartComposer, setMeasurePolicy, rowPolicy)
            F1_2.c(restartComposer, setLocals, rowLocals)
            if (restartComposer.S || !(restartComposer.z() == rowHash)) {
                OpenChannelModerationProvider.applyPair(rowHash, restartComposer, rowHash, setHash)
            }
            F1_2.c(restartComposer, setModifier, rowModifier)
            val boxPolicy = t0.i_2.d(
                e_2.a_2.a,
                false
            )
            val boxHash = restartComposer.T.hashCode()
            val boxLocals = restartComposer.S()
            val boxModifier = j_2.c(restartComposer, companion)
            restartComposer.F()
            if (restartComposer.S) {
                restartComposer.G(constructor)
            } else {
                restartComposer.q()
            }
            F1_2.c(restartComposer, setMeasurePolicy, boxPolicy)
            F1_2.c(restartComposer, setLocals, boxLocals)
            if (restartComposer.S || !(restartComposer.z() == boxHash)) {
                OpenChannelModerationProvider.applyPair(boxHash, restartComposer, boxHash, setHash)
            }
            F1_2.c(restartComposer, setModifier, boxModifier)
            restartComposer.P(-1070624426)
            val orbSize = Dimens.orbSize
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
            // Ends the group opened by P; the following X(true) closes the box node.
            restartComposer.X(false)
            restartComposer.X(true)
            val iconModifier = t0.i0_2.e(
                t0.E0_2.n(companion, orbSize),
                -Dimens.iconOverlap,
                0.0f,
                2
            )
            // Shimmer, border and clip share this circle so their outlines match. Each modifier
            // wraps the previous one, so the written order is the order they apply in.
            val circle = B0.i_2.a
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
                (restartComposer.N(colorsLocal) as AppColors).outline,
                circle
            )
            val shadowOffsetY = Dimens.shadowOffsetY
            val shadowModifier = ShadowDefaults.shadow(
                borderedModifier,
                (restartComposer.N(colorsLocal) as AppColors).onSurface,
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
            // Closes the row, so the texts below belong to the column.
            restartComposer.X(true)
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
                (restartComposer.N(shapesLocal) as AppShapes).small,
                60
            )
            val titleStyle = (restartComposer.N(ThemeLocals.LocalTypography) as Typography).title
            // dirty and 14 passes the title field as the flags of the first argument.
            L3_2.b(
                title,
                titleModifier,
                (restartComposer.N(colorsLocal) as AppColors).onSurface,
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
                (restartComposer.N(shapesLocal) as AppShapes).small,
                60
            )
            val descriptionStyle = (restartComposer.N(ThemeLocals.LocalBodyTypography) as Typography).body
            // dirty shr 3 and 14 moves the description field from bits 4-6 to 1-3, the first
            // argument's slot.
            L3_2.b(
                description,
                descriptionModifier,
                (restartComposer.N(colorsLocal) as AppColors).onSurfaceVariant,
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
            // Closes the column opened first; each X(true) must pair with exactly one node start.
            restartComposer.X(true)
            // After the body runs, the restart lambda gets the default modifier; when skipped it
            // keeps the caller's one.
            usedModifier = companion
        } else {
            restartComposer.H()
            usedModifier = modifier
        }
        // scope is null when there is nothing to restart. The lambda captures the original
        // changed, so a restart replays with the caller's flags.
        val scope = restartComposer.Z()
        if (scope != null) {
            scope.d = ScreenContentLambda(changed, usedModifier, title, description, imageUrl)
        }
    }
}
