/*
 * Composable body that shows an ItemPicker. When the composer says it must run, it resolves the
 * title string from the count resource and substitutes an empty list for null items. It also
 * merges the three callbacks into one remembered ActionHandler, which the picker receives as its
 * selection action. The handler is rebuilt only when a callback changed or nothing has been
 * remembered yet; otherwise the earlier instance is reused. When skipping is allowed, the whole
 * group is skipped.
 */
package app.dialog;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import java.util.List;

import collections.EmptyLists;
import function.Function1;
import academy.survey.ui.ActionHandler;
import kotlin.jvm.functions.Function0;
import app.ui.resources.ScreenHelper;

public final class ComposableScreens implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final List items;
    public final Function1 leadingIcon;
    public final Object selected;
    public final Function1 onSelect;
    public final Function0 onClick;
    public final Function1 onDismiss;
    public final boolean enabled;
    public final int flags;

    public ComposableScreens(Modifier modifier, int count, List items, Function1 leadingIcon, Object selected, Function1 onSelect, Function0 onClick, Function1 onDismiss, boolean enabled, int flags) {
        this.modifier = modifier;
        this.count = count;
        this.items = items;
        this.leadingIcon = leadingIcon;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = (Integer)changedArg;
        // Low two changed bits equal to 2 mean the caller saw no change; only in that case, and
        // only if the composer permits, does control go to skipToGroupEnd.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String title = ScreenHelper.getStringResource(composer, this.count);
            List items = this.items;
            // EmptyLists.EMPTY stands in for null, so ItemPicker always receives a list.
            List list = items == null ? EmptyLists.EMPTY : items;
            Function1 onSelect = this.onSelect;
            // The checks are joined with |= rather than || so that every changed() call runs; each
            // one uses a composer slot, and skipping one would shift every later remembered value.
            boolean invalid = composer.changed(onSelect);
            Function0 onClick = this.onClick;
            invalid |= composer.changed(onClick);
            Function1 onDismiss = this.onDismiss;
            invalid |= composer.changed(onDismiss);
            Object handler = composer.rememberedValue();
            // Composer.Companion.EMPTY means the slot holds nothing yet, so the first composition
            // always creates the handler.
            if (invalid || handler == Composer.Companion.EMPTY) {
                handler = new ActionHandler(onSelect, onClick, onDismiss);
                composer.updateRememberedValue(handler);
            }

            Function1 action = (Function1)handler;
            // Moves bit 18 of flags to bit 15. For example, flags = 0x40000 gives (0x40000 >> 15)
            // & 8 = 8, and 8 << 12 = 0x8000; any flags without bit 18 give 0.
            int pickerFlags = (this.flags >> 15 & 8) << 12;
            // The single remembered handler replaces the three separate callbacks and is cast to
            // Function1; the trailing 0 is passed as a fixed value.
            ItemPicker.ItemPicker(this.modifier, title, list, this.leadingIcon, this.selected, action, this.enabled, composer, pickerFlags, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
