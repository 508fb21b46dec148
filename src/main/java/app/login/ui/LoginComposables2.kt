/*
 * Holds five small composable bodies behind one Function3, selected by type; each casts captured
 * to what it needs and p2 to the Composer. Types 0 to 3 show helper text from an EmailFieldState,
 * a full-width button wired to a click lambda, a background-colored strip whose height comes from
 * a MutableState, and a list entry's content. Any other type builds a row-style node by hand
 * through the composer and fills it with a version label and the captured version string. Types 0,
 * 1 and 3 consult shouldExecute and skip when it declines; type 2 and the rest draw on every call.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.login.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import S0.F1_2
import androidx.compose.material.n3_2
import app.button.AppButtonKt
import colors.AppColors
import app.config.AppConfig
import app.config.AppConfigLocals
import app.ui.dimens11.Dimens
import app.email.EmailFieldState
import app.email.HelperTextKt
import app.list.ListEntry
import app.listui.ListEntryKt
import app.palette.PaletteKt
import app.theme.shape.RoundedCornerShapes as AppShapes
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography
import t0.c0_2

class LoginComposables2(
    val captured: Any?,
    val type: Int,
) : Function3<Any, Any, Any, Any> {

    override fun invoke(p1: Any, p2: Any, p3: Any): Any {
        when (type) {
            0 -> {
                val emailState = captured as EmailFieldState
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // emailState.text.value is read during composition and shown as the helper
                    // text.
                    HelperTextKt.HelperText(0, 2, 0L, composer, emailState.text.value)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val onClick = captured as () -> Unit
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // The button spans the full width with Dimens.buttonBottomPadding beneath it,
                    // and the captured onClick is the only handler passed to AppButton.
                    val bottomPadding = Dimens.buttonBottomPadding
                    AppButtonKt.AppButton(
                        Modifier.padding(bottom = bottomPadding).fillMaxWidth(1.0f), 0.0f, false,
                        J1.g_2.g(composer, 2131969072), 0, null, null, 0L, false, false, 0.0f, onClick, 0, null, null,
                        composer, 0, 0, 30710,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // heightState must hold a Dp, or the cast fails; p3 is not read in this branch.
                val heightState = captured as MutableState<*>
                val composer = p2 as Composer
                t0.i_2.a(
                    (Modifier.fillMaxWidth(1.0f).height((heightState.value as Dp).a)).background(PaletteKt.backgroundColor(composer.consume(ThemeLocals.colors) as AppColors), androidx.compose.ui.graphics.e_2.a),
                    composer,
                    0,
                )
            }
            3 -> {
                val entry = captured as ListEntry
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Only entry.content is passed to ListEntryContent.
                    ListEntryKt.ListEntryContent(entry.content, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val version = captured as String
                val composer = p2 as Composer
                val shape = (composer.consume(ThemeLocals.shapes) as AppShapes).containerShape
                // The clip comes first, then rowBackground, full width and Dimens.rowPadding, so
                // the background is cut to containerShape and the padding sits inside the
                // background.
                val clipped = DL.i_2.e(Modifier, shape)
                val colorsLocal = ThemeLocals.colors
                val rowModifier = ((clipped.background((composer.consume(colorsLocal) as AppColors).rowBackground, androidx.compose.ui.graphics.e_2.a)).fillMaxWidth(1.0f)).padding(Dimens.rowPadding)
                // Row layout: label and version side by side, each with weight 1.
                val measurePolicy = androidx.compose.foundation.layout.j_2.a(
                    Arrangement.Start,
                    Alignment.Top,
                    composer,
                    0,
                )
                // This hash is compared with composer.rememberedValue() below, and setHash is called only when
                // composer.inserting is true or the two values differ.
                val hashCode = composer.compositeKeyHashCode.hashCode()
                // The local map and the materialized modifier are taken before startReusableNode
                // and written into the node by the F1_2.c calls that follow.
                val localMap = composer.currentCompositionLocalMap
                val materialized = h1.j_2.c(composer, rowModifier)
                val factory = androidx.compose.ui.node.g_2.a_2.b_6
                // When composer.applier returns null, D.a_2.i() runs and a NullPointerException is
                // thrown, so none of the node setup below runs.
                if (composer.applier == null) {
                    D.a_2.i()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // Exactly one of G(factory) or q() runs, chosen by composer.inserting, before the
                // measure policy, local map and modifier are set.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Measure policy, local map, the hash step and the modifier are applied in that
                // order to the node just created or reused.
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    Y9.d_2.e(hashCode, composer, hashCode, setHash)
                }
                F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materialized)
                // With weight 1.0f the check passes; a weight of zero or less would call u0.a_2.a
                // with this message.
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight is capped at Float.MAX_VALUE, so 1.0f passes through unchanged; the
                // label and the version use the same value.
                val labelWeight = c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                // The label comes from J1.g_2.g with versionLabel of the AppConfig read from
                // AppConfigLocals, styled by labelTypography and the theme textColor.
                val label = J1.g_2.g(composer, (composer.consume(AppConfigLocals.appConfig) as AppConfig).versionLabel)
                val labelStyle = (composer.consume(ThemeLocals.labelTypography) as AppTypography).textStyle
                n3_2.b(
                    label, labelWeight, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null, 0L, null,
                    X1.g_2(5), 0L, 0, false, 0, 0, null, labelStyle, composer, 0, 0, 65016,
                )
                if (!(1.0f > 0.0)) {
                    u0.a_2.a("invalid weight; must be greater than zero")
                }
                val versionWeight = c0_2(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
                // R3.c_2.b gets "V" and the captured version, and the result is drawn in
                // valueTypography with the same textColor as the label.
                val versionText = R3.c_2.b("V", version)
                val versionStyle = (composer.consume(ThemeLocals.valueTypography) as AppTypography).textStyle
                n3_2.b(
                    versionText, versionWeight, (composer.consume(colorsLocal) as AppColors).textColor, 0L, null, 0L, null,
                    X1.g_2(6), 0L, 0, false, 0, 0, null, versionStyle, composer, 0, 0, 65016,
                )
                // endNode closes the node begun at startReusableNode, so both n3_2.b calls above
                // emit into it.
                composer.endNode()
            }
        }
        return Unit
    }
}
