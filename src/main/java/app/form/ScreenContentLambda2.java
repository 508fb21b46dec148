/*
 * Holds the seventeen arguments of QuestionScreens.QuestionScreen so the screen can be drawn later
 * as a Function2 of composer and flags. invoke reads the stored fields as they are and forwards
 * every one unchanged, along with the composer. It adds only the flags value. No field is
 * reassigned after construction, so repeated calls pass the same references.
 */
package app.form;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ScreenContentLambda2 implements Function2 {
    public final FocusManager navigator;
    public final Modifier modifier;
    public final java.util.List items;
    public final boolean enabled;
    public final app.clinical.form.Page viewModel;
    public final String title;
    public final Function2 header;
    public final PaddingValues colors;
    public final Function2 content;
    public final Function1 onAction;
    public final Function0 onClick;
    public final Function2 footer;
    public final Function2 background;
    public final Function4 tailContent;
    public final Function3 onSelect;
    public final Function2 trailing;
    /**
     * Scroll state of the question list, passed second, right after modifier, in both the
     * constructor and the QuestionScreen call.
     */
    public final LazyListState state;

    /**
     * The parameters come in a different order from the field declarations, and five neighbours
     * share type Function2, so a swapped argument still compiles. Follow this signature when calling
     * it. flags is not stored.
     */
    public ScreenContentLambda2(Modifier modifier, LazyListState state,
                               boolean enabled, app.clinical.form.Page viewModel, String title,
                               List items, PaddingValues colors,
                               FocusManager navigator,
                               Function0 onClick, Function1 onAction,
                               Function2 content, Function2 header,
                               Function2 footer, Function2 background,
                               Function4 tailContent,
                               Function3 onSelect,
                               Function2 trailing, int flags) {
        // Each parameter goes to the field of the same name, so the mapping is by name, not by
        // position. A new argument needs a field, a parameter, an assignment and a slot in the
        // QuestionScreen call.
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.viewModel = viewModel;
        this.title = title;
        this.items = items;
        this.colors = colors;
        this.navigator = navigator;
        this.onClick = onClick;
        this.onAction = onAction;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.background = background;
        this.tailContent = tailContent;
        this.onSelect = onSelect;
        this.trailing = trailing;
    }

    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // changedObject is not read. The value passed on comes from RecomposeScopeImplKt.updateChangedFlags(1) on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow the constructor's parameter order, not the field declaration order. The
        // two lists must be kept in step when either changes.
        QuestionScreens.QuestionScreen(
                modifier, state, enabled, viewModel, title, items, colors,
                navigator, onClick, onAction, content, header, footer,
                background, tailContent, onSelect, trailing, composer, changed);
        return Unit.INSTANCE;
    }
}
