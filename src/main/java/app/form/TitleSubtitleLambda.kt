/*
 * Renders a FormItem.Break as a lazy list item: a full-width column with a header image, a title
 * and a description. isNickname decides what the header receives, warningMessage instead of the
 * item's icon. It is also passed on to TitleSubtitleInfo and picks the group the description style
 * is read in. The body is skipped when the composer reports unchanged flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.n3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.ui.dimens11.Dimens
import app.node.applyCompositeKeyHash
import app.clinical.form.FormItem
import app.resources.getString
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTitleTypography
import app.compose.screen.ThemeLocals.LocalTypography

class TitleSubtitleLambda(
    @JvmField val info: FormItem.Break,
    @JvmField val warningMessage: String?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as LazyItemScope
        val composer = p2 as Composer
        val consumed = p3 as Int
        // Flags of 16 (bit 4 set, bit 0 clear) allow a skip. Any value with bit 0 set, or without
        // bit 4, runs the body: 17 gives 17 and 0 gives 0, neither equal to 16.
        val shouldExecute = composer.shouldExecute((consumed and 17) != 16, consumed and 1)
        if (shouldExecute) {
            val info = info
            val isNickname = info.isNickname
            // Both branches read LocalTypography.body and differ only in group key, so the style
            // is the same either way.
            val descriptionStyle = if (isNickname) {
                composer.startReplaceGroup(-511163137)
                val style = composer.consume(LocalTypography).body
                composer.endReplaceGroup()
                style
            } else {
                composer.startReplaceGroup(-511161441)
                val style = composer.consume(LocalTypography).body
                composer.endReplaceGroup()
                style
            }

            val modifier = Modifier.fillMaxWidth()
            // A column node built by hand. The create-or-reuse, updater and endNode calls must
            // stay in this order and stay paired, or the composer's node stack gets out of step.
            val measurePolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materialized = composer.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only for a new node, or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)

            // A nickname item shows warningMessage, which may be null, in place of info.icon.
            val image = if (isNickname) {
                composer.startReplaceGroup(-712391386)
                composer.endReplaceGroup()
                warningMessage
            } else {
                composer.startReplaceGroup(-712386889)
                composer.endReplaceGroup()
                info.icon
            }
            TitleSubtitleInfo(isNickname, image, composer, 0)
            val titleModifier = Modifier.padding(bottom = Dimens.titleBottomPadding)
            val title = getString(info.title, emptyArray(), composer, 0, 4)
            val colors = LocalColors
            n3_2.b(
                title, titleModifier, composer.consume(colors).textPrimary, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, composer.consume(LocalTitleTypography).title, composer, 0, 0, 65528,
            )
            // The description uses the descriptionStyle chosen above, while the title keeps the
            // title typography and bottom padding.
            n3_2.b(
                getString(info.description, emptyArray(), composer, 0, 4), null,
                composer.consume(colors).textSecondary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                descriptionStyle, composer, 0, 0, 65530,
            )
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
