/*
 * Composable content lambda that holds a code value, enabled and editable flags, a change callback
 * and a flags integer. When invoked with a Composer, it draws them through
 * InputCodeFieldsKt.InputCodeRow.
 */
package app.codeinput;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;



public final class SimpleInputContent implements Function2 {
    public final boolean $editable;
    public final boolean $enabled;
    public final Function1 $onValueChange;
    public final int $withoutLatin;
    public final InputCodeText $value;

    public SimpleInputContent(InputCodeText inputCodeText, boolean enabled, boolean editable, Function1 function1, int i) {
        this.$value = inputCodeText;
        this.$enabled = enabled;
        this.$editable = editable;
        this.$onValueChange = function1;
        this.$withoutLatin = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed, but the typed overload ignores it. The result is always Unit.
        invoke((Composer) obj, ((Integer) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int i) {
        // ORs 1 into the stored flags before updateChangedFlags, so stored 4 becomes 5 and stored
        // 5 stays 5.
        InputCodeFieldsKt.InputCodeRow(this.$value, this.$enabled, this.$editable, this.$onValueChange, $composer, RecomposeScopeImplKt.updateChangedFlags(this.$withoutLatin | 1));
    }
}
