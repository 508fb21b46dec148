/*
 * Repeats FormOptionsKt.TextFieldWithValue with eleven captured values. Two masks are stored:
 * $$changed gets bit 0 and updateChangedFlags before the call, while $$changed1 is passed
 * unchanged as the final argument. The int fields $contentDescription$delegate and $$default1 are
 * passed as ordinary arguments in the middle of the list.
 */
package app.ui.components4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.formtextfield.FormTextFieldColors;

public final class ColoredStringInvoker implements Function2 {
    public final Function1 $availableFields;
    public final Function1 $contentDescription;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default1;
    public final int $contentDescription$delegate;
    public final Modifier $modifier;
    public final FormTextFieldColors $onValueChange;
    public final String $rowId;
    public final String $rowMode;
    public final boolean $wordSpacing;

    /**
     * Argument n3 becomes $$changed and n4 becomes $$changed1. Swapping them would change which
     * value receives bit 0 and the updateChangedFlags pass.
     */
    public ColoredStringInvoker(Modifier modifier, String string, String string2, FormTextFieldColors formTextFieldColors, boolean bl, int n, int n2, Function1 function1, Function1 function12, int n3, int n4) {
        this.$modifier = modifier;
        this.$rowId = string;
        this.$rowMode = string2;
        this.$onValueChange = formTextFieldColors;
        this.$wordSpacing = bl;
        this.$contentDescription$delegate = n;
        this.$$default1 = n2;
        this.$availableFields = function1;
        this.$contentDescription = function12;
        this.$$changed = n3;
        this.$$changed1 = n4;
    }

    public final void invoke(Composer composer, int n) {
        // For example, a stored 0x10 is updated as 0x11. $$changed1 is not touched here.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FormOptionsKt.TextFieldWithValue(this.$modifier, this.$rowId, this.$rowMode, this.$onValueChange, this.$wordSpacing, this.$contentDescription$delegate, this.$$default1, this.$availableFields, this.$contentDescription, composer, n, this.$$changed1);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((Composer)object, ((Number)object2).intValue());
        return Unit.INSTANCE;
    }
}
