package app.torbeto.ui;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;

/**
 * Same shape as ScopeLaunchAction, but it builds a TextUpdateEffectAlt from the same captures.
 */
public final class ScopeLaunchAction2 implements Function0 {

    // Lambda capture variables: two state holders and a key
    public final MutableState stateA;
    public final MutableState stateB;
    public final String key;

    // Coroutine scope the effect is launched in
    public final CoroutineScope scope;

    public ScopeLaunchAction2(MutableState stateA, MutableState stateB, String key, CoroutineScope scope) {
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.key = key;
    }

    @Override
    public final Object invoke() {
        // Launch the text update effect in the captured scope
        TextUpdateEffectAlt animationEffect = new TextUpdateEffectAlt(
                this.stateA, this.stateB, this.key, null);

        // Every invoke hands a new effect to the captured scope, so repeated invokes each start
        // their own effect.
        rL.f_2.c(this.scope, null, null, animationEffect, 3);

        return Unit.INSTANCE;
    }
}
