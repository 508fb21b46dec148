/*
 * When invoked, builds a new AdvanceIntroProgress from the stored lambda, callback and scroll
 * state and passes it to rL.f_2.c along with the stored coroutine scope. It then returns Unit
 * without using any result of that call.
 */
package app.mind.screens;


import androidx.compose.foundation.ScrollState;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;



import y0.b_2;

public final class LaunchEffectAction implements Function0 {
    /**
     * The field holds a ScrollState even though it is named action. It becomes
     * AdvanceIntroProgress's third argument.
     */
    public final ScrollState $action;
    public final b_2 $composeLambda;
    /**
     * The field holds a Function0 callback even though its name says modifier.
     */
    public final Function0 $clickableModifier;
    public final CoroutineScope $coroutineScope;

    public LaunchEffectAction(CoroutineScope coroutineScope, b_2 composeLambda, Function0 clickableModifier, ScrollState action) {
        this.$coroutineScope = coroutineScope;
        this.$composeLambda = composeLambda;
        this.$clickableModifier = clickableModifier;
        this.$action = action;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$coroutineScope;
        // A new AdvanceIntroProgress is built on each invoke, so repeated calls do not share one
        // instance.
        AdvanceIntroProgress coroutineFunction = new AdvanceIntroProgress(this.$composeLambda, this.$clickableModifier, this.$action, null);
        int defaultMask = 3;
        rL.f_2.c(coroutineScope, null, null, coroutineFunction, defaultMask);
        return Unit.INSTANCE;
    }
}
