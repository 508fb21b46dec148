/*
 * Adapts a stored composable lambda to the Composer-and-flags call shape, in one of two modes
 * fixed by the constructor. Mode 0 runs the content or skips its group; mode 1 hands it to
 * StorageValues.Content.
 */
package search.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import storage.StorageValues;

public final class ContentComposable implements Function2 {

    public final int caseIndex;
    public final ComposableLambda content;

    /**
     * The int argument is not stored; calling this overload is what selects case 1.
     */
    public ContentComposable(ComposableLambda content, int i) {
        this.caseIndex = 1;
        this.content = content;
    }

    public ContentComposable(ComposableLambda content) {
        this.caseIndex = 0;
        this.content = content;
    }

    @Override
    public final Object invoke(Object lambda, Object changedObj) {
        int index = this.caseIndex;
        Composer composer = (Composer) lambda;
        Integer integer = (Integer) changedObj;

        switch (index) {
            case 0: {
                // Example: i = 2 gives (2 & 3) == 2, so the arguments are false and 0 and the
                // group may be skipped; i = 3 gives true and 1.
                int i = integer;
                // Runs the content only when the composer has to execute this group.
                if(composer.shouldExecute((i & 3) != 2, i & 1)) {
                    Integer changedFlags = 0;
                    content.invoke(composer, changedFlags);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            default:{
                integer.intValue();
                // The flags come from the constant 7, not from the passed value, which is only
                // unboxed and throws if null.
                int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                StorageValues.Content(content, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
