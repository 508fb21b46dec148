package app.profile.edit;

import SJ.F_2;

import app.selectorwheel.SelectorWheelBottomSheetState;

import app.ui.resources.ScreenHelper;

import kotlin.jvm.functions.Function0;

import app.measure.MeasurementUtilsKt;

import app.dialog.SelectorWheelDialog;

import java.util.List;
import java.util.Map;

// Shows the selector wheel dialog for the bottom sheet's values
public final class ContentSection implements iK.o {

    /**
     * Only the title resource is resolved here; 2131958741 is passed on as given.
     */
    public final int titleRes;
    public final SelectorWheelBottomSheetState entries;
    public final iK.o content;
    public final Function0 onClick;

    public ContentSection(int titleRes, SelectorWheelBottomSheetState entries, iK.o content, Function0 onClick) {
        this.titleRes = titleRes;
        this.entries = entries;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        int intValue = (Integer) p2;
        // When r returns false, the dialog is not drawn and H is called.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            int stringResource = titleRes;
            String str = ScreenHelper.getStringResource(composer, stringResource);
            SelectorWheelBottomSheetState bottomSheetState = entries;
            List<String> list = bottomSheetState.selectedValues;
            String str2 = bottomSheetState.defaultThirdSelectedValue;
            Map map = MeasurementUtilsKt.buildWheelOptions(bottomSheetState.values);
            iK.o content_ = content;
            // Bitwise | runs all three checks on every call. With || a true result would skip the
            // later calls.
            boolean changedInstance = composer.O(content_)
                    | composer.C(bottomSheetState)
                    | composer.O(onClick);
            Object obj = composer.z();
            // The confirm lambda is rebuilt when content, sheet state or onClick changed, or
            // nothing is stored yet.
            if (changedInstance || obj == S0.o.a_2.a) {
                obj = new EditProfileContentLambda(content_, bottomSheetState, onClick, 0);
                composer.s(obj);
            }
            SelectorWheelDialog.ShowSelectorWheel(
                    null,
                    str,
                    2131958741,
                    map,
                    list,
                    str2,
                    (iK.p_2) obj,
                    composer,
                    0,
                    1);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
