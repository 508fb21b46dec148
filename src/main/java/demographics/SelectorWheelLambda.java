/*
 * Composes the selector-wheel dialog for one bottom sheet. The title comes from a string resource,
 * the wheel options are built from the sheet state's values, and the result handler is a
 * remembered RecoverPasswordLambda. That handler is rebuilt only when onConfirm, the ids' ordinal
 * or onDismiss changes, so unchanged inputs keep the same instance across recompositions.
 */
package demographics;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds;
import app.dialog.SelectorWheelDialog;
import function.Function3;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import app.measure.MeasurementUtilsKt;
import recoverpassword.RecoverPasswordLambda;
import app.ui.resources.ScreenHelper;
import app.selectorwheel.SelectorWheelBottomSheetState;

public final class SelectorWheelLambda implements Function2 {
    public final Function2 onConfirm;
    public final SelectorWheelBottomSheetState item;
    public final Function0 onDismiss;
    public final SelectorWheelBottomSheetIds ids;
    public final int textResId;

    public SelectorWheelLambda(int textResId, SelectorWheelBottomSheetState item, Function2 onConfirm, SelectorWheelBottomSheetIds ids, final Function0 onDismiss) {
        this.textResId = textResId;
        this.item = item;
        this.onConfirm = onConfirm;
        this.ids = ids;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        final Composer composer2 = (Composer) composer;
        final int intValue = (Integer) changed;
        // A changed value whose low two bits equal 2 lets the composer skip to the group end; any
        // other value composes the dialog.
        if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            final String stringResource = ScreenHelper.getStringResource(composer2, this.textResId);
            final SelectorWheelBottomSheetState item = this.item;
            final List<String> selectedValues = item.selectedValues;
            final String defaultThirdSelectedValue = item.defaultThirdSelectedValue;
            final Map wheelOptions = MeasurementUtilsKt.buildWheelOptions(item.values);
            final Function2 onConfirm = this.onConfirm;
            final boolean change = composer2.changedInstance(onConfirm);
            final SelectorWheelBottomSheetIds ids = this.ids;
            // Plain | instead of || makes all three change checks run on every pass, so the
            // composer sees the same sequence of checks whether or not an earlier one reported a
            // change. ids is compared by its ordinal.
            final boolean change1 = change | composer2.changed(ids.ordinal());
            final Function0 onDismiss = this.onDismiss;
            final boolean change2 = change1 | composer2.changedInstance(onDismiss);
            Object rememberedValue = composer2.rememberedValue();
            // EMPTY means nothing has been remembered yet, which is the first composition; the
            // handler is built in that case too.
            if (change2 || rememberedValue == Composer.ComposerEmpty.EMPTY) {
                rememberedValue = new RecoverPasswordLambda(onConfirm, ids, onDismiss, 2);
                composer2.updateRememberedValue(rememberedValue);
            }
            SelectorWheelDialog.ShowSelectorWheel(null, stringResource, 2131958741, wheelOptions, selectedValues, defaultThirdSelectedValue, (Function3) rememberedValue, composer2, 0, 1);
        }
        else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
