/*
 * Holds back one of five actions, chosen by variant, until invoke is called. The actions are
 * handling a text link annotation, submitting feedback, building an alignment from two state
 * holders, looking up a selector item, and validating an email field. The receiver and argument
 * fields carry the two objects each action needs and are cast for each variant. The first
 * constructor always sets variant 0 for links, and the general one at the end takes any variant.
 */
package app.callbacks2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.text.b_2;
import androidx.compose.ui.text.i_2;
import androidx.compose.ui.text.j_2;

import app.interop.LinkOpener;
import app.workout.feedback.DptFeedbackViewModel;
import app.ui.textfields.EmailTextFieldState;
import function.Function1;
import layout.Alignment3;
import runtime.MutableStateHolder;
import selectorwheel.SelectorWheelItem;

public final class DeferredActionSupplier implements Function0 {
    public final int variant;
    public final Object receiver;
    public final Object argument;

    public DeferredActionSupplier(TextLinkScope textLinkScope, b_2.c_2 annotatedRange, LinkOpener linkOpener) {
        this.variant = 0;
        this.receiver = annotatedRange;
        this.argument = linkOpener;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                b_2.c_2 annotatedRange = (b_2.c_2) this.receiver;
                LinkOpener linkOpener = (LinkOpener) this.argument;
                i_2 linkAnnotation = (i_2) annotatedRange.a;
                // An annotation of type i_2.b_2 is passed to the opener using its a value. One of
                // type i_2.a_2 goes to the listener in its c field. Any other type does nothing.
                if (linkAnnotation instanceof i_2.b_2) {
                    ((i_2.b_2) linkAnnotation).getClass();
                    // An IllegalArgumentException from the opener is caught and dropped, so a link
                    // it cannot open ends quietly with Unit.
                    try {
                        linkOpener.open(((i_2.b_2) linkAnnotation).a);
                    } catch (IllegalArgumentException unused) {
                    }
                } else if (linkAnnotation instanceof i_2.a_2) {
                    j_2 linkInteractionListener = ((i_2.a_2) linkAnnotation).c;
                    // The listener is optional, and when it is null nothing is dispatched.
                    if (linkInteractionListener != null) {
                        linkInteractionListener.a(linkAnnotation);
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ((DptFeedbackViewModel) this.receiver).onSubmitButtonClick((Function0) this.argument);
                return Unit.INSTANCE;
            case 2:
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.receiver;
                MutableStateHolder mutableStateHolder2 = (MutableStateHolder) this.argument;
                // Both holders are read at call time and cast to Number, so the alignment shows
                // their current values; for example 0.5 and -1.0 give Alignment3(0.5, -1.0).
                return new Alignment3(((Number) mutableStateHolder.getValue()).floatValue(), ((Number) mutableStateHolder2.getValue()).floatValue());
            case 3:
                // Returns null when the current state value is not a key in the map.
                return (SelectorWheelItem) ((Map) this.receiver).get(((MutableState) this.argument).getValue());
            default:
                EmailTextFieldState emailTextFieldState = (EmailTextFieldState) this.receiver;
                Function1 function1 = (Function1) this.argument;
                // validate(true) runs on every call. The callback gets the current text only when
                // the field is not focused.
                emailTextFieldState.validate(true);
                if (!emailTextFieldState.isFocused()) {
                    function1.invoke(emailTextFieldState.text.getValue());
                }
                return Unit.INSTANCE;
        }
    }

    public DeferredActionSupplier(int i, Object obj, Object obj2) {
        this.variant = i;
        this.receiver = obj;
        this.argument = obj2;
    }
}
