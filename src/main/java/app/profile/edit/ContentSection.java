/*
 * Composable lambda that feeds a SelectorWheelBottomSheetState into
 * SelectorWheelDialog.ShowSelectorWheel. It resolves the title string from titleRes, builds the
 * wheel options map from the state's values, and passes on the selected values and the default
 * third value. The result callback is an EditProfileContentLambda kept in the composer's memory.
 * It is rebuilt only when content, the state or onClick changes.
 */
package app.profile.edit;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import app.selectorwheel.SelectorWheelBottomSheetState;

import app.ui.resources.ScreenHelper;

import kotlin.jvm.functions.Function0;

import app.measure.MeasurementUtilsKt;

import app.dialog.SelectorWheelDialog;

import java.util.List;
import java.util.Map;

// Shows the selector wheel dialog for the bottom sheet's values
public final class ContentSection implements Function2 {

    public final int titleRes;
    public final SelectorWheelBottomSheetState entries;
    public final Function2 content;
    public final Function0 onClick;

    public ContentSection(int titleRes, SelectorWheelBottomSheetState entries, Function2 content, Function0 onClick) {
        this.titleRes = titleRes;
        this.entries = entries;
        this.content = content;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = (Integer) p2;
        // When (flags & 3) is 2 the composer may skip the dialog entirely and only step to the
        // group end.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            int stringResource = titleRes;
            String str = ScreenHelper.getStringResource(composer, stringResource);
            SelectorWheelBottomSheetState bottomSheetState = entries;
            List<String> list = bottomSheetState.selectedValues;
            String str2 = bottomSheetState.defaultThirdSelectedValue;
            Map map = MeasurementUtilsKt.buildWheelOptions(bottomSheetState.values);
            Function2 content_ = content;
            // Uses | rather than ||, so all three comparisons against remembered values run on
            // every pass. This keeps the composer's reads in a fixed order.
            boolean changedInstance = composer.changedInstance(content_)
                    | composer.changed(bottomSheetState)
                    | composer.changedInstance(onClick);
            Object obj = composer.rememberedValue();
            if (changedInstance || obj == Composer.Companion.getEmpty()) {
                // The new lambda captures content, the state and onClick, with variant 0.
                obj = new EditProfileContentLambda(content_, bottomSheetState, onClick, 0);
                composer.updateRememberedValue(obj);
            }
            // The first argument is null. The fixed int and the trailing 0 and 1 are passed as
            // they are.
            SelectorWheelDialog.ShowSelectorWheel(
                    null,
                    str,
                    2131958741,
                    map,
                    list,
                    str2,
                    (Function3) obj,
                    composer,
                    0,
                    1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
