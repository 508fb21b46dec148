/*
 * Stores the arguments of one of three composable calls so the call can be run again with a
 * Composer. Kind 0 renders a reset-password secondary button and kind 1 a streaks info card; any
 * other kind renders a label. The first constructor always builds the label case from a modifier
 * and text. The second takes the kind explicitly, with first holding a click callback and second
 * the text or modifier.
 */
package resetpassword;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import labels.LabelsKt;

import app.ui.composables3.StreaksDetailScreenKt;

public final class ComposeActionLambda implements Function2 {
    /**
     * Only 0 and 1 have their own branches; any other value renders a label.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final int changed;

    /**
     * Shortcut for the label case. kind is fixed at 2, and the modifier and text go into first and
     * second, the order the default branch reads them in.
     */
    public ComposeActionLambda(int changed, Modifier modifier, String text) {
        this.kind = 2;
        this.first = modifier;
        this.second = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    String text = (String) this.second;
                    Function0 onClick = (Function0) this.first;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).intValue();
                    // Bit 0 is set before updateChangedFlags. For example, a stored changed of 4
                    // is passed in as 5.
                    ResetPasswordBottomSheetKt.SecondaryButton(onClick, text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Modifier modifier = (Modifier) this.second;
                    Function0 onClick = (Function0) this.first;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    StreaksDetailScreenKt.InfoCard(modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    String text = (String) this.second;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // Label takes the flags and composer before the modifier and text, unlike the
                    // other two calls.
                    LabelsKt.Label(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, modifier, text);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor. second must be a String for kind 0 and a Modifier for kind 1; a wrong
     * type only throws ClassCastException later, inside invoke.
     */
    public ComposeActionLambda(Object second, Function0 first, int changed, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }
}
