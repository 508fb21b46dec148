/*
 * Holds back a call to ChatHelpers.TextSelectionHost, storing the selection container, the
 * composable content and the changed flags captured at construction. The call then runs later as a
 * two-argument function whose first argument is the Composer.
 */
package app.callbacks2;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.C0_2;


public final class TextSelectionContent implements Function2 {
    public final C0_2 $contentUpdater;
    public final ComposableLambda $content;
    public final int $$changed;

    public TextSelectionContent(C0_2 selectionContainer, ComposableLambda composableLambda, int i) {
        this.$contentUpdater = selectionContainer;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The host gets the stored flags with the low bit set, for example 6 becoming 7, rather
        // than the incoming second argument, which must still be a Number.
        ChatHelpers.TextSelectionHost(this.$contentUpdater, this.$content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
