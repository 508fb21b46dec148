package app.profile.edit;

import SJ.F_2;

import app.selectorwheel.SelectorWheelBottomSheetState;

import kotlin.jvm.functions.Function0;

/**
 * Shows the selector wheel bottom sheet for the given title, entries and callbacks.
 */
public final class ContentSectionHeader implements iK.o {

    public final int titleRes;
    public final SelectorWheelBottomSheetState entries;
    public final Function0 onClick;
    public final iK.o content;

    /**
     * The last argument is ignored.
     */
    public ContentSectionHeader(
            int titleRes,
            SelectorWheelBottomSheetState entries,
            Function0 onClick,
            iK.o content,
            int synthetic) {
        this.titleRes = titleRes;
        this.entries = entries;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Incoming flags are only type-checked; showSelectorWheelBottomSheet receives a fixed
        // value.
        int changed = Bp.h_2.j(1);
        EditProfileSheetsKt.showSelectorWheelBottomSheet(
                titleRes,
                entries,
                onClick,
                content,
                composer,
                changed);
        return F_2.a;
    }
}
