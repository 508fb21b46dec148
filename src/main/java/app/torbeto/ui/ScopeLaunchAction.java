package app.torbeto.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a fresh ThreeArgAction2 with a null continuation, so nothing carries over
 * between invokes.
 */
public final class ScopeLaunchAction implements Function0 {

    // Lambda capture variables: two state holders and a key
    public final MutableState stateA;
    public final MutableState stateB;
    public final String key;

    // Coroutine scope the effect is launched in
    public final CoroutineScope scope;

    public ScopeLaunchAction(MutableState stateA, MutableState stateB, String key, CoroutineScope scope) {
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Launch the text update effect in the captured scope
        ThreeArgAction2 textUpdateJob = new ThreeArgAction2(
                this.stateA, this.stateB, this.key, null);

        // Every invoke hands a new effect to the captured scope, so repeated invokes each start
        // their own effect.
        rL.f_2.c(this.scope, null, null, textUpdateJob, 3);

        return Unit.INSTANCE;
    }
}
