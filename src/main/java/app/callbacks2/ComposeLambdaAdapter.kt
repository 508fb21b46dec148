/*
 * Runs one of five pieces of three-argument Compose code, picked by kind, with captured holding
 * the value that branch needs. Kind 0 is a layout measure step: it measures the child and hands
 * placement to StateTransformLambda kind 0. The other branches emit composable content, with p2 as
 * the Composer, and read theme values through composer.consume on ThemeLocals. Kind 1 ignores p3,
 * while kinds 2 and 3 and the last branch read p3 as the changed bitmask. captured and the
 * arguments are cast without checks, so a kind paired with the wrong captured type throws
 * ClassCastException.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.callbacks2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.material.n3_2
import androidx.compose.material3.L3_2
import animation.Animations
import buttons.ActionButtons
import chips.Chips
import colors.AppColors
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState
import app.ui.dimens11.Dimens
import app.theme.shape.RoundedCornerShapes as AppShapes
import tags.TagsItem
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography

/**
 * kind is fixed per instance, and any value other than 0 to 3 falls into the tag chip branch,
 * negatives included.
 */
class ComposeLambdaAdapter(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The bare Modifier companion is the base that kinds 2, 3 and the chip branch chain width,
        // height and padding onto.
        val modifier = Modifier
        return when (kind) {
            // Measures the content with at least the captured minimum size, clamped to the constraints
            0 -> {
                val textFieldSize = captured as L1_2
                val measureScope = p1 as androidx.compose.ui.layout.X_2
                val measurable = p2 as androidx.compose.ui.layout.U_2
                val constraints = p3 as a2.a_2
                // minSize packs two Ints into one Long: the high 32 bits, read with shr 32, and
                // the low 32 bits, read with the 0xffffffffL mask.
                val minSize = textFieldSize.f
                val constraintsValue = constraints.a
                val minWidth = a2.a_2.j(constraintsValue)
                val value = constraints.a
                // Each half of minSize is clamped into its own range from the constraints. For
                // example, minSize = (100 shl 32) or 40 with a first range of 120..300 gives 120,
                // and a second range of 0..500 keeps 40. coerceIn throws IllegalArgumentException
                // if a range's lower end exceeds its upper end.
                val placeable = measurable.r0(
                    a2.a_2.a(
                        (minSize shr 32).toInt().coerceIn(minWidth, a2.a_2.h(value)), 0,
                        (minSize and 0xffffffffL).toInt().coerceIn(a2.a_2.i(value), a2.a_2.g(value)), 0, 10,
                        constraintsValue
                    )
                )
                val width = placeable.a_7
                val height = placeable.d_5
                // The placement lambda holds the measured placeable, so the layout is reported at
                // exactly the placeable's own size.
                val placement = StateTransformLambda(placeable, 0)
                measureScope.R0(width, height, emptyMap(), placement)
            }
            // AnimatedVisibility content: greeting followed by the highlighted name
            1 -> {
                val textToAdd = captured as String
                val composer = p2 as Composer
                val textValue = J1.g_2.g(composer, 2131965802)
                // The captured text gets "!" appended and goes into the styled span, while
                // textValue is appended before it without that style.
                val strText = textToAdd + "!"
                composer.startReplaceGroup(583238301)
                val builder = androidx.compose.ui.text.b_2.b_3()
                builder.c(textValue)
                val typographyLocal = ThemeLocals.LocalTypography
                // start is derived from bodyStyle combined with the accent colour, and it is
                // handed back to builder.e once strText has been appended.
                val start = builder.h(
                    TextStyle.b(
                        (composer.consume(typographyLocal) as AppTypography).bodyStyle,
                        (composer.consume(ThemeLocals.LocalColors) as AppColors).accent,
                        0L, null, null, 0L, 0L, null, null, 0L, null, null, 16777214
                    ).a
                )
                // The finally block makes builder.e(start) run even if appending throws, so the
                // builder is not left with start still open.
                try {
                    builder.c(strText)
                } finally {
                    builder.e(start)
                }
                val text = builder.i()
                composer.endReplaceGroup()
                // The typography local is consumed a second time here, and its bodyStyle becomes
                // the style of the whole text.
                val style = (composer.consume(typographyLocal) as AppTypography).bodyStyle
                n3_2.c(text, null, 0L, 0L, null, 0L, X1.g_2(3), 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 130558)
                Unit
            }
            // Setup step content: title, subtitle, animation and image in a column
            2 -> {
                val state = captured as SetupState
                val composer = p2 as Composer
                val changed = p3 as Int
                // Bit 0 of changed, and whether the 0x11 bits differ from 0x10, are both passed
                // on. When the call returns false, the whole body is skipped and only composer.skipToGroupEnd()
                // runs.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // What follows inlines a column: a measure policy with Top arrangement and
                    // horizontal centering, the current local map and the materialized fill
                    // modifier are each attached to one node.
                    val fillModifier = Modifier.fillMaxSize()
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top, Alignment.CenterHorizontally, composer, 48
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = h1.j_2.c(composer, fillModifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // If composer.applier is null, D.a_2.i() is called and a NullPointerException is
                    // thrown, so no column content is emitted.
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // measurePolicy, localMap and later materialized are each passed to S0.F1_2.c
                    // together with their own member of g_2.a_2. The composite key hash step comes
                    // between localMap and materialized.
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The hash is written when composer.inserting is true or when the stored value
                    // differs from compositeKeyHash.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)

                    // Each optional resource opens group 644065965 when present and 643501579 when
                    // absent, so the group sequence stays balanced whatever is null. For example,
                    // with no title but a subtitle, an empty group is followed by the subtitle's
                    // group.
                    val titleResId = state.titleResId
                    if (titleResId != null) {
                        composer.startReplaceGroup(644065965)
                        val title = J1.g_2.g(composer, titleResId.toInt())
                        val titleStyle = (composer.consume(ThemeLocals.LocalTitleTypography) as AppTypography).titleStyle
                        L3_2.b(title, null, (composer.consume(ThemeLocals.LocalColors) as AppColors).textPrimary, 0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65018)
                        // Only the title adds a spacing of Dimens.titleSpacing after itself. The
                        // title also closes its group inside each branch, unlike the three
                        // sections below it.
                        Y9.o.b(modifier, Dimens.titleSpacing, composer)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(643501579)
                        composer.endReplaceGroup()
                    }

                    val subtitleResId = state.subtitleResId
                    if (subtitleResId != null) {
                        composer.startReplaceGroup(644065965)
                        val subtitle = J1.g_2.g(composer, subtitleResId.toInt())
                        val subtitleStyle = (composer.consume(ThemeLocals.LocalSubtitleTypography) as AppTypography).subtitleStyle
                        L3_2.b(subtitle, null, (composer.consume(ThemeLocals.LocalColors) as AppColors).textPrimary, 0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65018)
                    } else {
                        composer.startReplaceGroup(643501579)
                    }
                    composer.endReplaceGroup()

                    val animationResId = state.animationResId
                    // weight ends up as 1.0f on both paths and is read again by the image section.
                    val weight: Float
                    if (animationResId != null) {
                        composer.startReplaceGroup(644065965)
                        val animationRes = animationResId.toInt()
                        val widthModifier = modifier.fillMaxWidth(1.0f)
                        if (!(1.0f > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The Float.MAX_VALUE cap leaves 1.0f unchanged, so the animation gets
                        // full width plus a t0.c0_2 element built from 1.0f and true.
                        val weighted = widthModifier.then(t0.c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                        weight = 1.0f
                        Animations.resAnimation(weighted, animationRes, false, false, null, null, null, null, null, null, null, null, composer, 0, 0, 0, 2097148)
                    } else {
                        weight = 1.0f
                        composer.startReplaceGroup(643501579)
                    }
                    composer.endReplaceGroup()

                    val imageResId = state.imageResId
                    if (imageResId != null) {
                        composer.startReplaceGroup(644065965)
                        val imageRes = imageResId.toInt()
                        val widthModifier = modifier.fillMaxWidth(1.0f)
                        if (!(1.0f > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The image uses the same full-width modifier chain as the animation, with
                        // weight from above in place of the literal.
                        val weighted = widthModifier.then(t0.c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                        n0.d0_2.a(J1.d_2.a(imageRes, composer, 0), null, weighted, null, null, 0.0f, null, composer, 48, 120)
                    } else {
                        composer.startReplaceGroup(643501579)
                    }
                    composer.endReplaceGroup()
                    // endNode closes the column only after all four optional child groups have
                    // ended.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Lazy list item: a button between two spacers
            3 -> {
                val onClick = captured as Function0<*>
                val composer = p2 as Composer
                val changed = p3 as Int
                // This uses the same skip test as kind 2. When it fails, nothing is emitted and
                // the prior output stays as it was.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val spacing = Dimens.itemSpacing
                    // AC.b_2.b is called with a modifier of height itemSpacing both before and
                    // after the button, so equal heights surround it.
                    AC.b_2.b(composer, modifier.height(spacing))
                    // The captured onClick is passed straight through as the button's action.
                    ActionButtons.actionButton(0, 0, 15, composer, null, null, onClick, false)
                    AC.b_2.b(composer, modifier.height(spacing))
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // FlowRow content: one chip per tag
            else -> {
                val item = captured as TagsItem
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Each tag yields one chip, in the order of item.tags. An empty list still
                    // runs this branch but emits nothing.
                    for (tag in item.tags) {
                        val paddedModifier = modifier.padding(vertical = Dimens.tagPadding)
                        val colorsLocal = ThemeLocals.LocalColors
                        // The colours, tag typography and shape are consumed again on every loop
                        // pass, and all tags get the same values.
                        val background = (composer.consume(colorsLocal) as AppColors).tagBackground
                        val contentColor = (composer.consume(colorsLocal) as AppColors).tagContent
                        val tagStyle = (composer.consume(ThemeLocals.LocalTagTypography) as AppTypography).labelStyle
                        val shape = (composer.consume(ThemeLocals.LocalShapes) as AppShapes).chipShape
                        // Only the background is wrapped in Color(), while contentColor is passed
                        // through unwrapped.
                        Chips.chip(paddedModifier, Color(background), shape, 0.0f, 0.0f, tag, contentColor, tagStyle, 0, 0.0f, 0, composer, 0, 0, 1816)
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
