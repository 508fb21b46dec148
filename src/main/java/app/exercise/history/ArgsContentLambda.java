/*
 * Wraps a PromptButton call as a Compose content lambda: the constructor captures index, count,
 * title and onClick, and invoke replays them into PromptButtonKt.PromptButton with the Composer it
 * receives as its first argument.
 */
package app.exercise.history;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;




public final class ArgsContentLambda implements Function2 {
    public final int index;
    public final int count;
    public final String title;
    public final kotlin.jvm.functions.Function0 onClick;

    /**
     * The flags parameter is accepted but never stored.
     */
    public ArgsContentLambda(int index, int count, int flags, String title, kotlin.jvm.functions.Function0 onClick) {
        this.index = index;
        this.count = count;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a Composer throws ClassCastException; the second is unboxed
        // and discarded.
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1), independent of any value given at construction.
        PromptButtonKt.PromptButton(this.index, this.count, this.title, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
