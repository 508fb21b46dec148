/*
 * Composable that lays out a character counter above a BaseTextField in a column. The text lives
 * in a remembered TextFieldValue state seeded from value. A remembered highlight flag picks both
 * the keyboard options and the counter color. Both states and onValueChange go into the change
 * handler built by C0.j1_2, which BaseTextField receives. Change bits for value, label, colors,
 * onValueChange, readOnly and keyboardActions are gathered into dirty masks; these decide whether
 * the body runs and are forwarded to BaseTextField. A CounterTextFieldRestart with the resolved
 * arguments is then stored in the restart scope.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.textfield

import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import colors.AppColors
import app.ui.dimens11.Dimens
import app.ui.formtextfield.FormTextFieldColors
import app.compose.screen.ThemeLocals
import app.typography.Typography as AppTypography

@Suppress("UNCHECKED_CAST")
public fun CounterTextField(
    modifier: Modifier?,
    enabled: Boolean,
    value: String,
    label: String?,
    placeholder: String?,
    colors: FormTextFieldColors?,
    onValueChange: ((String) -> Unit)?,
    readOnly: Boolean,
    isError: Boolean,
    interactionSource: MutableInteractionSource?,
    keyboardActions: KeyboardActions?,
    visualTransformation: androidx.compose.ui.text.input.Q_2?,
    maxLines: Int,
    fixedLimit: Float,
    fixedRowCount: Float,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(223621505)
    // dirty starts from changed plus the fixed bits 0x36. Only value, label, colors, onValueChange
    // and readOnly are compared with the composer below, and each check runs only when the
    // caller's changed bits for that slot are zero.
    var dirty = changed or 0x36
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(value)) 256 else 128)
    }
    dirty = dirty or 0x6c00
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(label)) 131072 else 65536)
    }
    dirty = dirty or 0x180000
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.changedInstance(colors)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(onValueChange)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.changed(readOnly)) 536870912 else 268435456)
    }
    // dirty1 compares only keyboardActions; all its other slots come from the fixed constant
    // 0x364b6c36.
    val dirty1 = (if (composerImpl.changedInstance(keyboardActions)) 256 else 128) or 0x364b6c36

    var currentModifier: Modifier?
    var currentEnabled = enabled
    var currentPlaceholder: String?
    var currentIsError = isError
    var currentInteractionSource: MutableInteractionSource?
    var currentVisualTransformation: androidx.compose.ui.text.input.Q_2?
    var currentMaxLines = maxLines
    var currentFixedLimit = fixedLimit
    var currentFixedRowCount = fixedRowCount

    // The mask 0x12492493 picks bit 0 and the low bit of every three-bit slot. A result of
    // 306783378 (0x12492492) means no force bit and every slot unchanged, so the body is skipped
    // only when both masks match this way and dirty bit 0 allows it.
    if (composerImpl.shouldExecute((dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378, dirty and 1)) {
        composerImpl.startDefaults()
        val empty = Composer.Empty
        val companion = Modifier
        val dirty2: Int
        // Caller values are kept on this path. The other path assigns defaults, including enabled
        // = true and isError = false, whatever was passed.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            currentPlaceholder = placeholder
            currentInteractionSource = interactionSource
            currentVisualTransformation = visualTransformation
            // Both branches clear bits 19 to 24 of dirty1; only bits 7 to 9 of dirty2 reach
            // BaseTextField, shifted left by 12 into 0x380000.
            dirty2 = dirty1 and 0xfe07ffff.toInt()
            currentModifier = modifier
        } else {
            val remembered = composerImpl.rememberedValue()
            // Reuses the remembered interaction source when one is stored; otherwise the result of
            // C0.b2_2.a is used.
            currentInteractionSource = (if (remembered === empty) C0.b2_2.a(composerImpl) else remembered) as MutableInteractionSource
            currentFixedLimit = Dimens.fieldHeight
            currentFixedRowCount = Dimens.smallSpacing
            val noTransformation = androidx.compose.ui.text.input.Q_2.a_2.a
            dirty2 = dirty1 and 0xfe07ffff.toInt()
            currentModifier = companion
            currentPlaceholder = ""
            currentVisualTransformation = noTransformation
            // No line limit unless the caller's value is kept on the other path.
            currentMaxLines = Int.MAX_VALUE
            currentEnabled = true
            currentIsError = false
        }
        composerImpl.endDefaults()

        // The state is created only while the slot is empty, so value seeds it on first
        // composition. Later changes to value do not replace it here, and both the counter and the
        // field read this state.
        var textRemembered = composerImpl.rememberedValue()
        if (textRemembered === empty) {
            textRemembered = Al.a_2.o(TextFieldValue(value, 0L, 6))
            composerImpl.updateRememberedValue(textRemembered)
        }
        val textState = textRemembered as MutableState<*>

        // The highlight flag starts false and is handed to the change handler; when true it
        // switches the keyboard options and the counter color.
        var highlightRemembered = composerImpl.rememberedValue()
        if (highlightRemembered === empty) {
            highlightRemembered = Al.a_2.o(false)
            composerImpl.updateRememberedValue(highlightRemembered)
        }
        val highlightState = highlightRemembered as MutableState<*>

        val keyboardOptions = if (highlightState.value as Boolean) {
            KeyboardOptions(0, 0, 7, 119)
        } else {
            KeyboardOptions.d
        }

        // Column layout node holding the counter and the field.
        val measurePolicy = androidx.compose.foundation.layout.b_2.a(
            Arrangement.Top,
            Alignment.Start, composerImpl, 0,
        )
        val compositeKeyHash = composerImpl.T.hashCode()
        val localMap = composerImpl.S()
        val materializedModifier = h1.j_2.c(composerImpl, currentModifier)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_6
        // When composerImpl.S is true a new node is created from constructor, otherwise the
        // current node is reused; the measure policy, local map and modifier are then written to
        // it.
        composerImpl.startReusableNode()
        if (composerImpl.S) {
            composerImpl.createNode(constructor)
        } else {
            composerImpl.useNode()
        }
        S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
        S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The composite key hash is written only when composerImpl.S is true or the remembered
        // value differs from it.
        if (composerImpl.S || composerImpl.rememberedValue() != compositeKeyHash) {
            Y9.m_2.c(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        S0.F1_2.c(composerImpl, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)

        // Character counter shown above the field.
        val counterModifier = t0.M_2(Alignment.End).padding(end = Dimens.mediumSpacing)
        // The counter reads the remembered text rather than value and shows it over a fixed 150; a
        // length of 12 gives "12/150".
        val counterText = "${(textState.value as TextFieldValue).a.d.length}/150"
        val counterStyle = (composerImpl.consume(ThemeLocals.LocalTypography) as AppTypography).caption
        val counterColor: Long
        if (highlightState.value as Boolean) {
            // Distinct replace-group keys for the two color branches keep their composer slots
            // apart when the flag flips.
            composerImpl.startReplaceGroup(931748354)
            counterColor = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).counterFocusedColor
        } else {
            composerImpl.startReplaceGroup(931749406)
            counterColor = (composerImpl.consume(ThemeLocals.LocalColors) as AppColors).counterColor
        }
        composerImpl.X(false)
        androidx.compose.material.n3_2.b(
            counterText, counterModifier, counterColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            counterStyle, composerImpl, 0, 0, 65528,
        )

        val fieldModifier = E.n_2.a(companion, Dimens.smallSpacing, composerImpl, companion, 1.0f)
        val borderWidth = Dimens.borderWidth
        val textValue = textState.value as TextFieldValue

        // A second remembered object, separate from currentInteractionSource, is created once by
        // z0.d_2 and passed to BaseTextField just before borderWidth.
        var sourceRemembered = composerImpl.rememberedValue()
        if (sourceRemembered === empty) {
            sourceRemembered = z0.d_2()
            composerImpl.updateRememberedValue(sourceRemembered)
        }
        val mutableInteractionSource = sourceRemembered as z0.a_2

        // 67108864 is the bit set above when composer.changed(onValueChange) returns true. The
        // handler is therefore rebuilt when onValueChange changes or nothing is stored yet;
        // textState and highlightState are the same remembered objects on every pass and need no
        // check.
        val onValueChangeChanged = (dirty and 0xe000000) == 67108864
        var onTextChangeRemembered = composerImpl.rememberedValue()
        if (onValueChangeChanged || onTextChangeRemembered === empty) {
            onTextChangeRemembered = C0.j1_2(textState, onValueChange, highlightState, 1)
            composerImpl.updateRememberedValue(onTextChangeRemembered)
        }
        val onTextChange = onTextChangeRemembered as (TextFieldValue) -> Unit

        // BaseTextField's two change masks are assembled from dirty, dirty shifted left by three
        // and dirty2, so changes detected here are forwarded; the remaining bits are fixed
        // constants.
        val shifted = dirty shl 3
        BaseTextField(
            fieldModifier, currentEnabled, label, textValue, currentPlaceholder, onTextChange, colors, null,
            readOnly, currentIsError, false, currentInteractionSource, keyboardOptions, keyboardActions,
            currentVisualTransformation, currentMaxLines, currentFixedLimit, currentFixedRowCount, 0.0f, null,
            mutableInteractionSource, borderWidth, composerImpl,
            (dirty and 0x70) or 6 or ((dirty shr 9) and 0x380) or (0xe000 and shifted) or
                (0x70000 and shifted) or (dirty and 0x380000) or (shifted and 0xe000000),
            ((dirty shr 27) and 0xe) or 0x6db0 or (0x380000 and (dirty2 shl 12)) or 0x36c00000,
            3072,
        )
        composerImpl.X(true)
    } else {
        // On the skip path nothing is emitted, and the caller's modifier, placeholder, interaction
        // source and transformation are kept for the restart.
        composerImpl.skipToGroupEnd()
        currentModifier = modifier
        currentPlaceholder = placeholder
        currentInteractionSource = interactionSource
        currentVisualTransformation = visualTransformation
    }

    // When composerImpl.Z() returns a scope, a CounterTextFieldRestart is stored in it. It holds
    // the resolved arguments and the original changed value, so defaults chosen in this pass, such
    // as enabled, are carried into the next call.
    val scope = composerImpl.Z()
    if (scope != null) {
        scope.d = CounterTextFieldRestart(
            currentModifier, currentEnabled, value, label, currentPlaceholder, colors, onValueChange,
            readOnly, currentIsError, currentInteractionSource, keyboardActions, currentVisualTransformation,
            currentMaxLines, currentFixedLimit, currentFixedRowCount, changed,
        )
    }
}
