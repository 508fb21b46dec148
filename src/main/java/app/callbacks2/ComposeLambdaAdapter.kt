package app.callbacks2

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
 * One function object serves several call sites, chosen by kind. Each branch casts captured and
 * the arguments to the types its own call site passes, so pairing a kind with the wrong captured
 * value fails with a ClassCastException.
 */
class ComposeLambdaAdapter(@JvmField val captured: Any?, @JvmField val kind: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = h1.k_2.a_2.a
        return when (kind) {
            // Measures the content with at least the captured minimum size, clamped to the constraints
            0 -> {
                val textFieldSize = captured as L1_2
                val measureScope = p1 as androidx.compose.ui.layout.X_2
                val measurable = p2 as androidx.compose.ui.layout.U_2
                val constraints = p3 as a2.a_2
                val minSize = textFieldSize.f
                val constraintsValue = constraints.a
                val minWidth = a2.a_2.j(constraintsValue)
                val value = constraints.a
                // Width is read from the upper 32 bits of the packed size and height from the
                // lower 32. Each is coerced into a range read from the constraints, so coerceIn
                // throws if a lower end exceeds its upper end. Example: a packed (120 shl 32) or
                // 40 yields width 120 and height 40 before clamping.
                val placeable = measurable.r0(
                    a2.a_2.a(
                        (minSize shr 32).toInt().coerceIn(minWidth, a2.a_2.h(value)), 0,
                        (minSize and 0xffffffffL).toInt().coerceIn(a2.a_2.i(value), a2.a_2.g(value)), 0, 10,
                        constraintsValue
                    )
                )
                val width = placeable.a_7
                val height = placeable.d_5
                val placement = StateTransformLambda(placeable, 0)
                // The reported size is the placeable's own size, and StateTransformLambda kind 0
                // places it at offset 0, 0.
                measureScope.R0(width, height, emptyMap(), placement)
            }
            // AnimatedVisibility content: greeting followed by the highlighted name
            1 -> {
                val textToAdd = captured as String
                val composer = p2 as S0.o
                val textValue = J1.g_2.g(composer, 2131965802)
                // The "!" is appended before styling, so the styled span covers the name and the
                // "!" together.
                val strText = textToAdd + "!"
                composer.P(583238301)
                val builder = androidx.compose.ui.text.b_2.b_3()
                builder.c(textValue)
                val typographyLocal = ThemeLocals.LocalTypography
                val start = builder.h(
                    androidx.compose.ui.text.S_2.b(
                        (composer.N(typographyLocal) as AppTypography).bodyStyle,
                        (composer.N(ThemeLocals.LocalColors) as AppColors).accent,
                        0L, null, null, 0L, 0L, null, null, 0L, null, null, 16777214
                    ).a
                )
                // builder.e(start) sits in finally, so the index returned by builder.h is passed
                // back even when appending throws.
                try {
                    builder.c(strText)
                } finally {
                    builder.e(start)
                }
                val text = builder.i()
                composer.I()
                val style = (composer.N(typographyLocal) as AppTypography).bodyStyle
                n3_2.c(text, null, 0L, 0L, null, 0L, X1.g_2(3), 0L, 0, false, 0, 0, null, null, style, composer, 0, 0, 130558)
                Unit
            }
            // Setup step content: title, subtitle, animation and image in a column
            2 -> {
                val state = captured as SetupState
                val composer = p2 as S0.o
                val changed = p3 as Int
                // Bit 0 of changed, and whether the 0x11 bits differ from 0x10, are both passed
                // on. When the call returns false, the whole body is skipped and only composer.H()
                // runs.
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    val fillModifier = t0.E0_2.c
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c, h1.e_2.a_2.n, composer, 48
                    )
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materialized = h1.j_2.c(composer, fillModifier)
                    val constructor = androidx.compose.ui.node.g_2.a_2.b_6
                    // If composer.l() is null, D.a_2.i() is called and a NullPointerException is
                    // thrown, so no column content is emitted.
                    if (composer.l() == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(constructor)
                    } else {
                        composer.q()
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The hash is written when composer.h() is true or when the stored value
                    // differs from compositeKeyHash.
                    if (composer.h() || composer.z() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)

                    // Title, subtitle, animation and image are each optional, and a null resource
                    // id skips that piece. The titleSpacing spacer is emitted only when a title is
                    // present.
                    val titleResId = state.titleResId
                    if (titleResId != null) {
                        composer.P(644065965)
                        val title = J1.g_2.g(composer, titleResId.toInt())
                        val titleStyle = (composer.N(ThemeLocals.LocalTitleTypography) as AppTypography).titleStyle
                        L3_2.b(title, null, (composer.N(ThemeLocals.LocalColors) as AppColors).textPrimary, 0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65018)
                        Y9.o.b(modifier, Dimens.titleSpacing, composer)
                    } else {
                        composer.P(643501579)
                        composer.I()
                    }

                    val subtitleResId = state.subtitleResId
                    if (subtitleResId != null) {
                        composer.P(644065965)
                        val subtitle = J1.g_2.g(composer, subtitleResId.toInt())
                        val subtitleStyle = (composer.N(ThemeLocals.LocalSubtitleTypography) as AppTypography).subtitleStyle
                        L3_2.b(subtitle, null, (composer.N(ThemeLocals.LocalColors) as AppColors).textPrimary, 0L, null, 0L, null, X1.g_2(3), 0L, 0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65018)
                    } else {
                        composer.P(643501579)
                    }
                    composer.I()

                    val animationResId = state.animationResId
                    val weight: Float
                    if (animationResId != null) {
                        composer.P(644065965)
                        val animationRes = animationResId.toInt()
                        val widthModifier = t0.E0_2.e(modifier, 1.0f)
                        // The weight is the constant 1.0f, so this check never fires and the clamp
                        // to Float.MAX_VALUE never applies.
                        if (!(1.0f > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weighted = widthModifier.then(t0.c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
                        // Both branches set weight to 1.0f, so the image always gets the same
                        // weight as the animation.
                        weight = 1.0f
                        Animations.resAnimation(weighted, animationRes, false, false, null, null, null, null, null, null, null, null, composer, 0, 0, 0, 2097148)
                    } else {
                        weight = 1.0f
                        composer.P(643501579)
                    }
                    composer.I()

                    val imageResId = state.imageResId
                    if (imageResId != null) {
                        composer.P(644065965)
                        val imageRes = imageResId.toInt()
                        val widthModifier = t0.E0_2.e(modifier, 1.0f)
                        if (!(1.0f > 0.0)) {
                            u0.a_2.a("invalid weight; must be greater than zero")
                        }
                        val weighted = widthModifier.then(t0.c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight, true))
                        n0.d0_2.a(J1.d_2.a(imageRes, composer, 0), null, weighted, null, null, 0.0f, null, composer, 48, 120)
                    } else {
                        composer.P(643501579)
                    }
                    composer.I()
                    composer.t()
                } else {
                    composer.H()
                }
                Unit
            }
            // Lazy list item: a button between two spacers
            3 -> {
                val onClick = captured as Function0<*>
                val composer = p2 as S0.o
                val changed = p3 as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    val spacing = Dimens.itemSpacing
                    // Both spacers use the same Dimens.itemSpacing modifier, so the gaps on either
                    // side of the button match.
                    AC.b_2.b(composer, t0.E0_2.f(modifier, spacing))
                    ActionButtons.actionButton(0, 0, 15, composer, null, null, onClick, false)
                    AC.b_2.b(composer, t0.E0_2.f(modifier, spacing))
                } else {
                    composer.H()
                }
                Unit
            }
            // FlowRow content: one chip per tag
            else -> {
                val item = captured as TagsItem
                val composer = p2 as S0.o
                val changed = p3 as Int
                if (composer.r(changed and 1, (changed and 0x11) != 16)) {
                    // An empty tags list emits no chips. Theme values are read again for every
                    // tag.
                    for (tag in item.tags) {
                        val paddedModifier = t0.q0_2.h(modifier, 0.0f, Dimens.tagPadding, 1)
                        val colorsLocal = ThemeLocals.LocalColors
                        val background = (composer.N(colorsLocal) as AppColors).tagBackground
                        val contentColor = (composer.N(colorsLocal) as AppColors).tagContent
                        val tagStyle = (composer.N(ThemeLocals.LocalTagTypography) as AppTypography).labelStyle
                        val shape = (composer.N(ThemeLocals.LocalShapes) as AppShapes).chipShape
                        Chips.chip(paddedModifier, n1.I_2(background), shape, 0.0f, 0.0f, tag, contentColor, tagStyle, 0, 0.0f, 0, composer, 0, 0, 1816)
                    }
                } else {
                    composer.H()
                }
                Unit
            }
        }
    }
}
