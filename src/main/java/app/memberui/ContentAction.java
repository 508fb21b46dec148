/*
 * Provides two composable bodies chosen by the constructor. Kind 0 runs the wrapped lambda only
 * when the composer decides the group must execute, and kind 1 hands the lambda to
 * ResponsiveStyles with a fixed flag value. The second invoke argument is cast to Integer for both
 * kinds, but only kind 0 reads it.
 */
package app.memberui;






import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.member.ui.ResponsiveDrawUtilsKt;

public final class ContentAction implements Function2 {
    public final int kind;
    public final ComposableLambda content;

    public ContentAction(ComposableLambda function2) {
        this.kind = 0;
        this.content = function2;
    }

    // The int only selects this variant; its value is not used.
    public ContentAction(ComposableLambda function2, int i) {
        this.kind = 1;
        this.content = function2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        Integer changed = (Integer) p1;
        switch (this.kind) {
            case 0:
                {
                    int flags = changed;
                    // With a mask of 2, (2 & 3) != 2 is false and 2 & 1 is 0, so shouldExecute
                    // gets (false, 0). With a mask of 3 it gets (true, 1). When shouldExecute
                    // returns false, the lambda is not run and the group is skipped.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        this.content.invoke(composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Kind 1 ignores the incoming mask and always starts from 7.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
                    ResponsiveDrawUtilsKt.ResponsiveStyles(this.content, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
