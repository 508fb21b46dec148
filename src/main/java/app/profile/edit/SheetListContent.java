package app.profile.edit;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SheetListContent implements iK.o {

    public final boolean enabled;
    public final List items;
    public final Function0 onSelect;
    public final iK.k_2 content;

    /**
     * The first argument is ignored.
     */
    public SheetListContent(
            int synthetic,
            iK.k_2 content,
            List items,
            Function0 onSelect,
            boolean enabled) {
        this.enabled = enabled;
        this.items = items;
        this.onSelect = onSelect;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Flags and composer come first here, unlike the other sheet helpers; the incoming flags
        // are only type-checked.
        EditProfileSheetsKt.showSelectionSheet(
                Bp.h_2.j(1),
                composer,
                content,
                items,
                onSelect,
                enabled);
        return F_2.a;
    }
}
