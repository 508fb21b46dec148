/*
 * Function2 that redraws showSelectorWheelBottomSheet with the title resource, sheet state, click
 * callback and content lambda captured at construction. The incoming flags are only checked to be
 * an Integer, and updateChangedFlags(1) supplies the flags actually passed. The synthetic
 * constructor argument is not kept.
 */
package app.profile.edit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.selectorwheel.SelectorWheelBottomSheetState;

import kotlin.jvm.functions.Function0;

public final class ContentSectionHeader implements Function2 {

    public final int titleRes;
    public final SelectorWheelBottomSheetState entries;
    public final Function0 onClick;
    public final Function2 content;

    public ContentSectionHeader(
            int titleRes,
            SelectorWheelBottomSheetState entries,
            Function0 onClick,
            Function2 content,
            int synthetic) {
        this.titleRes = titleRes;
        this.entries = entries;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EditProfileSheetsKt.showSelectorWheelBottomSheet(
                titleRes,
                entries,
                onClick,
                content,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
