/*
 * Composable body that shows a selector form item as an ItemPicker sized to the picker width and
 * 80 percent of screen height. On every composition it resolves the title, each option's text and
 * the confirm label as string resources. It remembers a mapping function once, and remembers an
 * OptionSelectedHandler that is rebuilt only when the selector, the callback or the question id
 * changes. The handler also receives the shared state, so selections from the picker go through it
 * to onOptionSelected.
 */
package app.form;

import kotlin.Unit;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import app.clinical.form.FormItem;
import app.clinical.form.OptionValue;
import app.dialog.ItemPicker;
import app.referral.ui.ResourceTimeUtils;
import app.ui.dimens11.Dimens;
import app.util.common.MediaScreenHelpers;
import collections.CollectionUtils;
import function.Function1;
import runtime.ComposerEmpty;

import java.util.ArrayList;

public final class ListItemsContent implements Function2 {
    public final String titleRes;
    public final FormItem.Selector selector;
    public final String confirmRes;
    public final Function2 onOptionSelected;
    public final String questionId;
    public final MutableState state;

    public ListItemsContent(String str, FormItem.Selector selector, String str2, Function2 function2, String str3, MutableState mutableState2) {
        this.titleRes = str;
        this.selector = selector;
        this.confirmRes = str2;
        this.onOptionSelected = function2;
        this.questionId = str3;
        this.state = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The picker is built only on the executing path; otherwise the group is skipped.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Modifier.Companion a2 = Modifier.Companion.INSTANCE;
            float f = Dimens.pickerWidth;
            // Height is 0.8 of the screen height, e.g. 640 for an 800-unit screen.
            Modifier modifier = SizeKt.size(a2, f, MediaScreenHelpers.screenHeightFraction(0.8f, composer));
            String str = this.titleRes;
            String stringResource = ResourceTimeUtils.getStringResource(str, new Object[0], composer, 0, 4);
            // Option labels are resolved inside a replace group, so the variable number of
            // resource lookups is kept in a group of its own.
            composer.startReplaceGroup(-1276717833);
            Iterable<OptionValue> iterable = (Iterable<OptionValue>) this.selector.options;
            // Presizes the list to the option count, or to 10 when the size is not known.
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
            for (OptionValue optionValue : iterable) {
                String str2 = optionValue.copyText;
                Object[] objArr = new Object[0];
                arrayList.add(ResourceTimeUtils.getStringResource(str2, objArr, composer, 0, 4));
            }
            composer.endReplaceGroup();
            Object z = composer.rememberedValue();
            ComposerEmpty composerEmpty = Composer.Companion.Empty;
            // The mapping function is created only on first composition and then reused.
            if (z == composerEmpty) {
                z = new MappingFunction(0);
                composer.updateRememberedValue(z);
            }
            Function1 function1 = (Function1) z;
            String stringResource2 = ResourceTimeUtils.getStringResource(this.confirmRes, new Object[0], composer, 0, 4);
            // The handler is rebuilt when any of these inputs changed or when nothing is
            // remembered yet.
            boolean z2 = composer.changed(this.selector) | composer.changed(this.onOptionSelected) | composer.changed(this.questionId);
            Object z3 = composer.rememberedValue();
            if (z2 || z3 == composerEmpty) {
                z3 = new OptionSelectedHandler(this.selector, this.state, this.onOptionSelected, this.questionId);
                composer.updateRememberedValue(z3);
            }
            Function1 function12 = (Function1) z3;
            boolean z4 = false;
            // Labels keep the order of selector.options.
            ItemPicker.ItemPicker(modifier, stringResource, arrayList, function1, stringResource2, function12, z4, composer, 3072, 64);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
