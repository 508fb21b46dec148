/*
 * Replays a NavigationIconButton call with a stored click callback and label, using the Composer
 * given to invoke.
 */
package ui.injection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class TextContentLambda implements Function2 {

    public final String label;
    public final Function0 content;
    public final int flags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        LearnMoreScreenKt.NavigationIconButton(this.content, this.label, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }

    /**
     * The callback comes first and is stored as content; i is the changed mask whose bit 0 invoke
     * sets.
     */
    public TextContentLambda(Function0 function0, String str, int i) {
        this.label = str;
        this.content = function0;
        this.flags = i;
    }
}
