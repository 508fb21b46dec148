/*
 * Stores the full argument set of one TextFieldCore call so that a later two-argument callback,
 * given only a Composer, can repeat the call. The constructor copies nineteen parameters into
 * fields, with textFieldState kept as inputSession. On invoke, the sixteen value arguments go back
 * in declaration order, followed by the Composer, two flag words recomputed from the stored ones,
 * and extraFlags as stored. Since every field is final, repeated calls pass identical references
 * and vary only by Composer.
 */
package app.callbacks2;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TextFieldDecorWrapper implements Function2 {
    /**
     * Receives the constructor's textFieldState argument and is the first value handed to
     * TextFieldCore.
     */
    public final TextFieldValue inputSession;
    public final function.Function1 onValueChange;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final KeyboardOptions keyboardActions;
    public final KeyboardActions imeOptions;
    public final boolean singleLine;
    public final int minLines;
    public final int maxLines;
    public final androidx.compose.ui.text.input.Q_2 visualTransformation;
    public final function.Function1 onTextLayout;
    public final interaction.InteractionSource scrollState;
    public final graphics.ColorBrush decorationBox;
    public final composables.ComposableLambda cursorBrush;
    /**
     * The three flag words are stored unchanged, so recomputation happens afresh each time invoke
     * runs.
     */
    public final int changedFlags;
    public final int defaultsFlags;
    public final int extraFlags;

    public TextFieldDecorWrapper(TextFieldValue textFieldState,
                                 function.Function1 onValueChange,
                                 Modifier modifier,
                                 boolean enabled,
                                 boolean readOnly,
                                 TextStyle textStyle,
                                 KeyboardOptions keyboardActions,
                                 KeyboardActions imeOptions,
                                 boolean singleLine,
                                 int minLines,
                                 int maxLines,
                                 androidx.compose.ui.text.input.Q_2 visualTransformation,
                                 function.Function1 onTextLayout,
                                 interaction.InteractionSource scrollState,
                                 graphics.ColorBrush decorationBox,
                                 composables.ComposableLambda cursorBrush,
                                 int changedFlags,
                                 int defaultsFlags,
                                 int extraFlags) {
        this.inputSession = textFieldState;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.keyboardActions = keyboardActions;
        this.imeOptions = imeOptions;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.scrollState = scrollState;
        this.decorationBox = decorationBox;
        this.cursorBrush = cursorBrush;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is ORed into the changed word before updateChangedFlags is applied.
        int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The defaults word is processed by updateChangedFlags without an added bit, and
        // extraFlags bypasses it entirely.
        int defaults = ui.common.RecomposeScopeImplKt.updateChangedFlags(defaultsFlags);
        // The parameter order of TextFieldCore must be followed exactly, since enabled, readOnly
        // and singleLine are booleans and minLines and maxLines are ints, and misplacing any of
        // them would still type-check.
        TextFieldKt.TextFieldCore(inputSession, onValueChange, modifier, enabled, readOnly, textStyle, keyboardActions, imeOptions, singleLine, minLines, maxLines, visualTransformation, onTextLayout, scrollState, decorationBox, cursorBrush, composer, changed, defaults, extraFlags);
        return Unit.INSTANCE;
    }
}
