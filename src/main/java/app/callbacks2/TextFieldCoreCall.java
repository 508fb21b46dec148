/*
 * Captures the arguments of one coreTextField call so the call can be replayed from a two-argument
 * callback that supplies the Composer. The constructor stores its eighteen parameters in fields,
 * with textFieldState landing in inputSession. invoke passes sixteen of them back in declaration
 * order, followed by the Composer and two recomputed flag words. Because all fields are final,
 * every replay sends the same references and differs only in the Composer.
 */
package app.callbacks2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class TextFieldCoreCall implements Function2 {
    /**
     * Holds the value the constructor receives as textFieldState, and it is passed first to
     * coreTextField.
     */
    public final TextFieldValue inputSession;
    public final function.Function1 onValueChange;
    public final Modifier modifier;
    public final TextStyle textStyle;
    public final androidx.compose.ui.text.input.Q_2 visualTransformation;
    public final function.Function1 onImeAction;
    public final interaction.InteractionSource colors;
    public final graphics.ColorBrush keyboardActions;
    public final boolean readOnly;
    public final int minLines;
    public final int maxLines;
    public final androidx.compose.ui.text.input.o decorationBox;
    public final KeyboardActions onTextLayout;
    public final boolean singleLine;
    public final boolean enabled;
    public final composables.ComposableLambda keyboardOptions;
    /**
     * Kept raw, with invoke deriving the changed word from it on each replay rather than storing
     * the result.
     */
    public final int changedFlags;
    /**
     * Passed through updateChangedFlags on every replay without any extra bit set.
     */
    public final int defaultsFlags;

    public TextFieldCoreCall(TextFieldValue textFieldState,
                             function.Function1 onValueChange,
                             Modifier modifier,
                             TextStyle textStyle,
                             androidx.compose.ui.text.input.Q_2 visualTransformation,
                             function.Function1 onImeAction,
                             interaction.InteractionSource colors,
                             graphics.ColorBrush keyboardActions,
                             boolean readOnly,
                             int minLines,
                             int maxLines,
                             androidx.compose.ui.text.input.o decorationBox,
                             KeyboardActions onTextLayout,
                             boolean singleLine,
                             boolean enabled,
                             composables.ComposableLambda keyboardOptions,
                             int changedFlags,
                             int defaultsFlags) {
        this.inputSession = textFieldState;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.textStyle = textStyle;
        this.visualTransformation = visualTransformation;
        this.onImeAction = onImeAction;
        this.colors = colors;
        this.keyboardActions = keyboardActions;
        this.readOnly = readOnly;
        this.minLines = minLines;
        this.maxLines = maxLines;
        this.decorationBox = decorationBox;
        this.onTextLayout = onTextLayout;
        this.singleLine = singleLine;
        this.enabled = enabled;
        this.keyboardOptions = keyboardOptions;
        this.changedFlags = changedFlags;
        this.defaultsFlags = defaultsFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 1 is set in the changed word before updateChangedFlags runs, and this is the only
        // adjustment made to either flag word.
        int changed = ui.common.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int defaults = ui.common.RecomposeScopeImplKt.updateChangedFlags(defaultsFlags);
        // Argument order must mirror coreTextField's parameters: readOnly, singleLine and enabled
        // are all booleans and minLines and maxLines both ints, so a swap would compile and
        // silently change behaviour.
        CoreTextFields.coreTextField(inputSession, onValueChange, modifier, textStyle, visualTransformation, onImeAction, colors, keyboardActions, readOnly, minLines, maxLines, decorationBox, onTextLayout, singleLine, enabled, keyboardOptions, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
