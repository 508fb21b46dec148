/*
 * Draws the feedback top bar as one full-width row holding a blank spacer, the title text and the
 * back icon button, spread with SpaceBetween and centred vertically. The row node is created or
 * reused through the composer directly. Its measure policy, composition locals, key hash and
 * modifier are then set, the three children are emitted, and endNode closes the row. Colours and
 * the text style come from the theme composition locals, and onBackClick goes to the icon button
 * unchanged.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.workout.feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.foundation.layout.width
import androidx.compose.material.n3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.designsystem.buttons.IconButtons
import colors.AppColors
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
import app.ui.common.ComposeOutlines
import app.ui.components.Spacers
import app.workout.feedback.dimens.FeedbackDimens

/**
 * Top app bar content: a centred title with the back button on its right.
 */
class TopBarLambda(val onBackClick: () -> Unit) : (RowScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // Skipping is possible only when changed has bit 4 set and bit 0 clear, for example 16.
        // Values such as 17 or 0 always redraw the row.
        if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
            val rowModifier = Modifier.fillMaxWidth(1.0f)
            val rowPolicy = rowMeasurePolicy(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val keyHash = composer.currentCompositeKeyHashCode.hashCode()
            val locals = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(rowModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A row node is created only while inserting. Otherwise the existing node at this
            // position is reused and updated by the setters below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(rowPolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written on first insert, or when the value read from the slot no
            // longer matches.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                ComposeOutlines.updateCompositeKeyHash(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
            // The leading spacer and the icon button both take this width, so the row's two outer
            // children are equally wide.
            val iconButtonSize = FeedbackDimens.iconButtonSize
            // Same width as the back button so the title stays centred
            Spacers.spacer(composer, Modifier.width(iconButtonSize))
            // The title comes from a string resource and uses the theme's top bar colour and body
            // text style. It is centred within its own bounds.
            n3_2.b(
                stringResource(2131964163, composer), null,
                (composer.consume(ThemeLocals.LocalColors) as AppColors).topBarContent, 0L, null, 0L, null,
                TextAlign.Center, 0L, 0, false, 0, 0, null,
                (composer.consume(ThemeLocals.LocalTypography) as AppTypography).body, composer, 0, 0, 65018
            )
            // The back button gets onBackClick as its click handler, and its width matches the
            // spacer.
            IconButtons.iconButton(
                Modifier.width(iconButtonSize), 2131231289, FeedbackDimens.iconSize, null, 0L, null, false,
                onBackClick, false, false, null, composer, 390, 0, 1912
            )
            // Closes the row node opened by startReusableNode above, after all three children have
            // been emitted.
            composer.endNode()
        } else {
            // Reached when shouldExecute returns false: the row and its children are skipped for
            // this composition.
            composer.skipToGroupEnd()
        }
    }
}
