package app.ui.components4;

import app.ui.formtextfield.FormTextFieldColors;

/**
 * Replays FormOptionsKt.TextFieldWithValue with two strings, colors, a boolean, two ints and two
 * callbacks.
 */
public final class ColoredStringInvoker implements iK.o {
    public final iK.k_2 $availableFields;
    public final iK.k_2 $contentDescription;
    public final int $$changed;
    public final int $$changed1;
    public final int $$default1;
    public final int $contentDescription$delegate;
    public final h1.k_2 $modifier;
    public final FormTextFieldColors $onValueChange;
    public final String $rowId;
    public final String $rowMode;
    public final boolean $wordSpacing;

    /**
     * n2 is stored in $$default1 and passed as the seventh ordinary argument. The last two ints
     * become $$changed and $$changed1.
     */
    public ColoredStringInvoker(h1.k_2 modifier, String string, String string2, FormTextFieldColors formTextFieldColors, boolean bl, int n, int n2, iK.k_2 function1, iK.k_2 function12, int n3, int n4) {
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

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. $$changed gets bit 0 set and is converted; $$changed1 is
        // passed after it as stored.
        n = Bp.h_2.j(this.$$changed | 1);
        FormOptionsKt.TextFieldWithValue(this.$modifier, this.$rowId, this.$rowMode, this.$onValueChange, this.$wordSpacing, this.$contentDescription$delegate, this.$$default1, this.$availableFields, this.$contentDescription, composer, n, this.$$changed1);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
