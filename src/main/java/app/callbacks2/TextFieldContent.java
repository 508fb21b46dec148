/*
 * The composable body of a text field. It builds a size modifier from the state's scroll offset
 * and line bounds, then picks a vertical or horizontal scroll modifier from the drag state's
 * orientation. That modifier follows the selection offset that moved since the previous pass. The
 * size, scroll, focus, key, pointer, clip and bring-into-view modifiers are chained in a fixed
 * order. The chain and a remembered selection content lambda go to the selection container
 * function. It both reads and writes the drag state's stored selection, so each pass compares
 * against the one before it.
 */
package app.callbacks2;

import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.interop.InteropHelper;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.selection.C0_2;
import androidx.compose.ui.text.b_2;
import androidx.compose.ui.text.input.P_2;
import androidx.compose.ui.text.input.Q_2;
import androidx.compose.ui.text.input.y_2;

import kotlin.jvm.functions.Function0;

import function.Function1;
import obvera.ModifierFactory;
import motion2.Dp;
import results.IllegalBranchException;
import border.BorderKt;
import bringintoview.BringIntoViewRequester;
import relocation.BringIntoViewModifier;
import composables.ComposableLambdaFactory;

public final class TextFieldContent implements Function2 {
    /**
     * The same state instance feeds the size, the remembered factory and the selection content.
     */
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

    public TextFieldContent(TextFieldState state, TextStyle textStyle, int startIndex, int endIndex, DraggableScrollState dragState, TextFieldValue textSelection, Q_2 offsetMapping, Modifier focusModifier, Modifier keyModifier, Modifier pointerModifier, Modifier clipModifier, BringIntoViewRequester modifier, C0_2 selectionManager, boolean readOnly, boolean enabled, Function1 onValueChange, y_2 transformation, Density cursorBrush) {
        this.state = state;
        this.textStyle = textStyle;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.dragState = dragState;
        this.textSelection = textSelection;
        this.offsetMapping = offsetMapping;
        this.focusModifier = focusModifier;
        this.keyModifier = keyModifier;
        this.pointerModifier = pointerModifier;
        this.clipModifier = clipModifier;
        this.modifier = modifier;
        this.selectionManager = selectionManager;
        this.readOnly = readOnly;
        this.enabled = enabled;
        this.onValueChange = onValueChange;
        this.transformation = transformation;
        this.cursorBrush = cursorBrush;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        if (composer.shouldExecute((((Integer) o2).intValue() & 3) != 2, ((Integer) o2).intValue() & 1)) {
            TextFieldState state2 = this.state;
            // The minimum width is the state's scroll offset read as a Dp value.
            // TextFieldSizeLambda receives the start index, end index and text style for the
            // alignment step.
            Modifier applyAlignment = ModifierFactory.applyAlignment(SizeKt.sizeIn$default(Modifier.Companion.Instance, ((Dp) state2.scrollOffset.getValue()).value, 0.0f, 2), InteropHelper.defaultInstance, new TextFieldSizeLambda(this.startIndex, this.endIndex, this.textStyle));
            boolean changedInstance = composer.changedInstance(state2);
            Object rememberedValue = composer.rememberedValue();
            // A new factory is made only when the state instance changes or nothing is remembered
            // yet. Otherwise the same function is reused across passes.
            if (changedInstance || rememberedValue == Composer.Companion.Empty) {
                rememberedValue = new JourneyLazyFactory(state2, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            DraggableScrollState draggableScrollState = this.dragState;
            // The orientation is read from observable state each pass, so a change in orientation
            // switches the scroll modifier type.
            Orientation orientation = (Orientation) draggableScrollState.orientationState.getValue();
            TextFieldValue textFieldValue = this.textSelection;
            long j = textFieldValue.b;
            int i3 = (int) (j >> 32);
            long j3 = draggableScrollState.selection;
            // The offset that moved since the last pass decides where the scroll follows to
            if (i3 == ((int) (j3 >> 32))) {
                i3 = (int) (j & 4294967295L);
                if (i3 == ((int) (j3 & 4294967295L))) {
                    i3 = TextRange.f(j);
                }
            }
            // The stored range is replaced only after the comparison, so the next pass compares
            // against this one.
            draggableScrollState.selection = textFieldValue.b;
            Modifier modifier2;
            b_2 annotatedText = textFieldValue.a;
            // The mapping is built from the offset mapping and the current annotated text on every
            // pass.
            P_2 transformedText = TextFieldOffsetMappingKt.createMapping(this.offsetMapping, annotatedText);
            switch (orientation) {
                case Vertical:
                    modifier2 = new VerticalScrollLayoutModifier(draggableScrollState, i3, transformedText, function0);
                    break;
                case Horizontal:
                    modifier2 = new SectionData(draggableScrollState, i3, transformedText, function0);
                    break;
                default:
                    // Any orientation other than vertical or horizontal throws instead of
                    // composing without a scroll modifier.
                    throw new IllegalBranchException(0);
            }
            // The chain order is size with border, then scroll, focus, key, then the style
            // alignment, then pointer, clip and bring-into-view. The selection content lambda is
            // remembered under a fixed key, so its identity persists across passes.
            androidx.compose.foundation.text.selection.m0_2.a(BringIntoViewModifier.bringIntoViewRequester(ModifierFactory.applyAlignment(BorderKt.wrapWithBorder(applyAlignment).then(modifier2).then(this.focusModifier).then(this.keyModifier), InteropHelper.defaultInstance, new DispatchLambda3(this.textStyle, 0)).then(this.pointerModifier).then(this.clipModifier), this.modifier), ComposableLambdaFactory.rememberComposableLambda(1412697320, new JourneySelectionContent(this.selectionManager, state2, this.readOnly, this.enabled, this.onValueChange, this.textSelection, this.transformation, this.cursorBrush, this.endIndex), composer), composer, 48);
        } else {
            // When the flags say nothing changed, the group is skipped and the stored selection is
            // not updated.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
