/*
 * Click handler that runs onStart first, then hands a ButtonClickEffect wrapping the stored
 * Function1, together with the scope, to rL.f_2.c.
 */
package ratingpage;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;


public final class LaunchChatAction implements Function0 {
    public final Function0 onStart;
    public final CoroutineScope scope;
    public final Function1 state;

    public LaunchChatAction(Function0 onStart, CoroutineScope scope, Function1 state) {
        this.onStart = onStart;
        this.scope = scope;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Function0 onStart = this.onStart;
        onStart.invoke();
        ButtonClickEffect effect = new ButtonClickEffect(state, null);
        rL.f_2.c(scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
