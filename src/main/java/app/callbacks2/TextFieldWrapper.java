/*
 * A composable callback that wraps the text field body in a supplied theme lambda. When the group
 * must run, it builds a remembered TextFieldContent from its eighteen remaining fields, copied in
 * the same order, and invokes the theme lambda with that content, the composer and an int of 6.
 * Otherwise it skips the group, so the content is not rebuilt.
 */
package app.callbacks2;

import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import composables.ComposableLambdaFactory;
import androidx.compose.foundation.text.selection.C0_2;
import androidx.compose.ui.text.input.Q_2;
import androidx.compose.ui.text.input.y_2;
import bringintoview.BringIntoViewRequester;

import function.Function1;

public final class TextFieldWrapper implements Function2 {
    /**
     * The theme receives the content lambda as its argument, so whether and where the text field
     * appears depends on that lambda.
     */
    public final ComposableLambda theme;
    public final TextFieldState state;
    public final TextStyle textStyle;
    public final int startIndex;
    public final int endIndex;
    public final DraggableScrollState dragState;
    public final TextFieldValue textSelection;
    public final Q_2 offsetMapping;
    public final Modifier focusModifier;
    public final Modifier keyModifier;
    public final Modifier pointerModifier;
    public final Modifier clipModifier;
    public final BringIntoViewRequester modifier;
    public final C0_2 selectionManager;
    public final boolean readOnly;
    public final boolean enabled;
    public final Function1 onValueChange;
    public final y_2 transformation;
    public final Density cursorBrush;

    /**
     * Arguments are positional. Swapping same-typed ones, such as the four Modifier values or the
     * two booleans, still compiles.
     */
    public TextFieldWrapper(ComposableLambda composableLambda, TextFieldState textFieldState, TextStyle textLayoutParams, int i, int i2, DraggableScrollState draggableScrollState, TextFieldValue textFieldValue, Q_2 offsetMappingHolder, Modifier modifier2, Modifier modifier22, Modifier modifier23, Modifier modifier24, BringIntoViewRequester bringIntoViewRequester, C0_2 selectionContainer, boolean z, boolean z2, Function1 function1, y_2 visualTransformation, Density density) {
        this.theme = composableLambda;
        this.state = textFieldState;
        this.textStyle = textLayoutParams;
        this.startIndex = i;
        this.endIndex = i2;
        this.dragState = draggableScrollState;
        this.textSelection = textFieldValue;
        this.offsetMapping = offsetMappingHolder;
        this.focusModifier = modifier2;
        this.keyModifier = modifier22;
        this.pointerModifier = modifier23;
        this.clipModifier = modifier24;
        this.modifier = bringIntoViewRequester;
        this.selectionManager = selectionContainer;
        this.readOnly = z;
        this.enabled = z2;
        this.onValueChange = function1;
        this.transformation = visualTransformation;
        this.cursorBrush = density;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The body runs unless the low two bits of the incoming flags equal 2. With flags 2,
        // nothing below is built.
        if (composer.shouldExecute((((Integer) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
            // The content lambda is remembered under a fixed key, so the same holder is reused
            // across recompositions while the wrapped content receives the current field values.
            ComposableLambda rememberComposableLambda = ComposableLambdaFactory.rememberComposableLambda(-44346382, new TextFieldContent(this.state, this.textStyle, this.startIndex, this.endIndex, this.dragState, this.textSelection, this.offsetMapping, this.focusModifier, this.keyModifier, this.pointerModifier, this.clipModifier, this.modifier, this.selectionManager, this.readOnly, this.enabled, this.onValueChange, this.transformation, this.cursorBrush), composer);
            int i = 6;
            // The theme lambda receives the content, the composer and a boxed 6.
            this.theme.invoke(rememberComposableLambda, composer, (Integer) i);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
