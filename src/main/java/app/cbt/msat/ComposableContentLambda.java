/*
 * Holds the arguments of one CbtSessionMsatFeedbackContent call and replays that call when invoked
 * with a Composer and an Integer, so the same content can be composed again later.
 */
package app.cbt.msat;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.textfield.TextFieldValidationState;


import function.Function1;



public final class ComposableContentLambda implements Function2 {
    public final TextFieldValidationState onSelect;
    public final Function1 onLongClick;
    public final boolean selected;
    public final Function1 onClick;
    public final int unitType;

    public ComposableContentLambda(int i, boolean z, TextFieldValidationState textFieldValidationState, Function1 function1, Function1 function12, int i2) {
        this.unitType = i;
        this.selected = z;
        this.onSelect = textFieldValidationState;
        this.onClick = function1;
        this.onLongClick = function12;
    }

    @Override
    public final Object invoke(Object composer, Object obj) {
        Composer composer2 = (Composer) composer;
        ((Integer) obj).getClass();
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // onClick and onLongClick are passed in the order the constructor took them: first
        // Function1, then second Function1.
        CbtSessionMsatScreenKt.CbtSessionMsatFeedbackContent(this.unitType, this.selected, this.onSelect, this.onClick, this.onLongClick, composer2, spreadBits);
        return Unit.INSTANCE;
    }
}
