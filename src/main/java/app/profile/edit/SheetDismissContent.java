package app.profile.edit;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

public final class SheetDismissContent implements iK.o {
    
    public final boolean dismissable;

    public final Function0 onDismiss;

    /**
     * The first argument is ignored; anchor becomes dismissable.
     */
    public SheetDismissContent(int dismissableValue, Function0 action, boolean anchor) {
        this.dismissable = anchor;
        this.onDismiss = action;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        S0.o composer = (S0.o) $composer;
        ((Integer) $changed).getClass();
        // The incoming flags are only type-checked; a fixed value is passed.
        int changed = Bp.h_2.j(1);
        EditProfileSheetsKt.showSheetWithAction(
                dismissable,
                onDismiss,
                composer,
                changed);
        return F_2.a;
    }
}
