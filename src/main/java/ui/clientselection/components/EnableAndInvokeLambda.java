/*
 * Click-style callback that sets its MutableState to true, then passes the stored Client to
 * onAction and returns Unit.
 */
package ui.clientselection.components;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.clientselection.Client;
import kotlin.jvm.functions.Function0;

public final class EnableAndInvokeLambda implements Function0 {
    public final MutableState state;
    public final Function1 onAction;
    public final Client actionArg;

    public EnableAndInvokeLambda(MutableState state, Function1 onAction, Client actionArg) {
        this.state = state;
        this.onAction = onAction;
        this.actionArg = actionArg;
    }

    @Override
    public final Object invoke() {
        // The state is set first, so anything onAction reads from it already sees true.
        this.state.setValue(Boolean.TRUE);
        this.onAction.invoke(this.actionArg);
        return Unit.INSTANCE;
    }
}
