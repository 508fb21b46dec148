package app.form;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Holds every argument of QuestionScreen so that invoke can call it again later with the same
 * values.
 */
public final class ScreenContentLambda2 implements iK.o {
    public final l1.p_2 navigator;
    public final h1.k_2 modifier;
    public final java.util.List items;
    public final boolean enabled;
    public final app.clinical.form.Page viewModel;
    public final String title;
    public final iK.o header;
    public final t0.s0_2 colors;
    public final iK.o content;
    public final iK.k_2 onAction;
    public final Function0 onClick;
    public final iK.o footer;
    public final iK.o background;
    public final iK.q_2 tailContent;
    public final iK.p_2 onSelect;
    public final iK.o trailing;
    public final v0.F_2 state;

    /**
     * The parameters come in a different order from the field declarations, and five neighbours
     * share type iK.o, so a swapped argument still compiles. Follow this signature when calling
     * it. flags is not stored.
     */
    public ScreenContentLambda2(h1.k_2 modifier, v0.F_2 state,
                               boolean enabled, app.clinical.form.Page viewModel, String title,
                               List items, t0.s0_2 colors,
                               l1.p_2 navigator,
                               Function0 onClick, iK.k_2 onAction,
                               iK.o content, iK.o header,
                               iK.o footer, iK.o background,
                               iK.q_2 tailContent,
                               iK.p_2 onSelect,
                               iK.o trailing, int flags) {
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
        S0.o composer = (S0.o) composerObject;
        // changedObject is not read. The value passed on comes from Bp.h_2.j(1) on every call.
        int changed = Bp.h_2.j(1);
        QuestionScreens.QuestionScreen(
                modifier, state, enabled, viewModel, title, items, colors,
                navigator, onClick, onAction, content, header, footer,
                background, tailContent, onSelect, trailing, composer, changed);
        return SJ.F_2.a;
    }
}
