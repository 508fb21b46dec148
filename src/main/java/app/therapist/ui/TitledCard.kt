/*
 * Lays out a card as three nested column nodes. The outer column fills the available space and
 * holds a ContentWithBackButton and a padded column. The padded column holds a full-width,
 * fixed-height column for the optional content, then an optional title with a spacer, then an
 * optional subtitle. Each node follows the same sequence: a Top/Start measure policy, a hash from
 * composer.T, the locals from composer.S() and the modifier passed through h1.j_2.c are computed
 * first, then the node is created or reused and these values are applied. Change bits for
 * modifier, title and subtitle decide whether anything runs.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.therapist.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import S0.F1_2
import androidx.compose.material3.L3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.signup.ContentWithBackButton
import app.support.CompositeAdapter
import app.typography.Typography
import app.ui.card.CardDimens
import app.ui.compose.ItemFactory
import app.ui.dimens11.Dimens
import app.compose.screen.ThemeLocals
import colors.AppColors
import t0.u_2

fun titledCard(
    modifier: Modifier,
    title: String?,
    subtitle: String?,
    content: ((Any?, Composer, Int) -> Any?)?,
    composer: Composer?,
    changed: Int,
) {
    val composer = composer!!.j(1738896118)
    val modifierChanged = changed or
        (if (composer.changedInstance(modifier)) 4 else 2) or
        (if (composer.changedInstance(title)) 32 else 16) or
        (if (composer.changedInstance(subtitle)) 256 else 128)

    // Mask 1171 covers the force bit, the unchanged bits 2, 16 and 128 of modifier, title and
    // subtitle, and bit 1024 of content. Callers pass 3072, which sets 1024, so if all three are
    // unchanged the value is 1170 and the body may skip. A changed modifier turns 2 into 4, giving
    // 1168, so the body runs.
    if (composer.shouldExecute((modifierChanged and 1171) != 1170, modifierChanged and 1)) {
        // Outer column filling the whole available size
        val modifier2 = modifier.then(Modifier.fillMaxSize())
        val vertical = Arrangement.Top
        val horizontalAlignment = Alignment.Start
        val columnMeasurePolicy =
            androidx.compose.foundation.layout.b_2.a(
                vertical,
                horizontalAlignment,
                composer,
                0,
            )
        // These values are computed before startReusableNode and applied through the F1_2.c
        // setters only after the node is created or reused.
        val k = java.lang.Long.hashCode(composer.T)
        val m = composer.S()
        val n = h1.j_2.c(composer, modifier2)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_6
        composer.startReusableNode()

        // composer.S selects createNode with the shared constructor, and otherwise useNode is
        // called. All three columns use the same constructor.
        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }

        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
        F1_2.c(composer, setMeasurePolicy, columnMeasurePolicy)
        val setCompositionLocals = androidx.compose.ui.node.g_2.a_2.e_4
        F1_2.c(composer, setCompositionLocals, m)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g

        // The hash is pushed only when composer.S is true or the remembered value differs from k,
        // so an unchanged hash causes no update.
        if (composer.S || composer.rememberedValue() != k) {
            ItemFactory.updateCompositeKeyHash(k, composer, k, setCompositeKeyHash)
        }

        val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
        F1_2.c(composer, setModifier, n)

        val columnScope = u_2.a
        // This receives columnScope.a with 0.2f, while the padded column below receives 1f; both
        // are children of the outer column.
        ContentWithBackButton(
            modifier = columnScope.a(0.2f, Modifier, true),
            composer = composer,
        )

        // Weighted, horizontally padded column holding the content, title and subtitle
        val paddedColumn = columnScope.a(1f, Modifier, true).padding(horizontal = Dimens.horizontalPadding)
        // The padded node repeats the outer node's sequence with its own policy, hash, locals and
        // modifier, reusing the same setters.
        val paddedMeasurePolicy =
            androidx.compose.foundation.layout.b_2.a(
                vertical,
                horizontalAlignment,
                composer,
                0,
            )
        val paddedHash = java.lang.Long.hashCode(composer.T)
        val paddedLocals = composer.S()
        val paddedModifier = h1.j_2.c(composer, paddedColumn)
        composer.startReusableNode()

        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }

        F1_2.c(composer, setMeasurePolicy, paddedMeasurePolicy)
        F1_2.c(composer, setCompositionLocals, paddedLocals)

        if (composer.S || composer.rememberedValue() != paddedHash) {
            ItemFactory.updateCompositeKeyHash(paddedHash, composer, paddedHash, setCompositeKeyHash)
        }

        F1_2.c(composer, setModifier, paddedModifier)

        // Full-width column of fixed height for the optional content
        val contentColumn = Modifier.fillMaxWidth(1f).height(CardDimens.contentHeight)
        // This is the innermost node. Its CardDimens.contentHeight height applies whether or not
        // content is given, so the space stays reserved.
        val contentMeasurePolicy =
            androidx.compose.foundation.layout.b_2.a(
                vertical,
                horizontalAlignment,
                composer,
                0,
            )
        val contentHash = java.lang.Long.hashCode(composer.T)
        val contentLocals = composer.S()
        val contentModifier = h1.j_2.c(composer, contentColumn)
        composer.startReusableNode()

        if (composer.S) {
            composer.createNode(constructor)
        } else {
            composer.useNode()
        }

        F1_2.c(composer, setMeasurePolicy, contentMeasurePolicy)
        F1_2.c(composer, setCompositionLocals, contentLocals)

        if (composer.S || composer.rememberedValue() != contentHash) {
            ItemFactory.updateCompositeKeyHash(contentHash, composer, contentHash, setCompositeKeyHash)
        }

        F1_2.c(composer, setModifier, contentModifier)

        // A null content still records an empty replace group under its own key, so both cases
        // leave one group here.
        if (content == null) {
            composer.startReplaceGroup(-1155997379)
            composer.X(false)
        } else {
            composer.startReplaceGroup(-2115500220)
            // Content receives the shared u_2.a scope and changed 54, not this card's own flags.
            content.invoke(columnScope, composer, 54)
            composer.X(false)
        }

        // X(true) appears three times in all, matching the three startReusableNode calls. This
        // first one follows the content column, so the title and subtitle come after the content.
        composer.X(true)

        // A null title produces neither the text nor the Dimens.titleSpacing spacer.
        if (title != null) {
            composer.startReplaceGroup(644065965)
            val titleStyle = (composer.consume(ThemeLocals.typography) as Typography).titleStyle
            // (modifierChanged shr 3) and 14 moves the title's bits into the text's first slot: a
            // changed title (32) gives 4, and an unchanged one (16) gives 2.
            L3_2.b(
                title,
                null,
                (composer.consume(ThemeLocals.colors) as AppColors).contentColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                (modifierChanged shr 3) and 14,
                0,
                65530,
            )
            CompositeAdapter.addSpacer(
                Modifier,
                Dimens.titleSpacing,
                composer,
                false,
            )
            composer.X(false)
        } else {
            composer.startReplaceGroup(643501579)
            composer.X(false)
        }

        // The subtitle uses bodyStyle and shr 6, so 256 gives 4 and 128 gives 2; no spacer follows
        // it.
        if (subtitle != null) {
            // This reuses the title branch's key 644065965, and the else branch reuses 643501579.
            composer.startReplaceGroup(644065965)
            val subtitleStyle = (composer.consume(ThemeLocals.typography) as Typography).bodyStyle
            L3_2.b(
                subtitle,
                null,
                (composer.consume(ThemeLocals.colors) as AppColors).contentColor,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                subtitleStyle,
                composer,
                (modifierChanged shr 6) and 14,
                0,
                65530,
            )
        } else {
            composer.startReplaceGroup(643501579)
        }

        // Unlike the title branches, neither subtitle branch calls X(false) itself. This single
        // call follows both, so each branch must open exactly one replace group.
        composer.X(false)
        // These last two X(true) calls follow the padded column's contents and then the outer
        // column's contents, in that order.
        composer.X(true)
        composer.X(true)
    } else {
        composer.skipToGroupEnd()
    }

    val endRestartGroup = composer.Z()
    if (endRestartGroup != null) {
        // The retry receives the caller's changed rather than modifierChanged, followed by 0.
        endRestartGroup.d = TitledCardRetry(modifier, title, subtitle, content, changed, 0)
    }
}
