package app.navigation6;

import SJ.F_2;

import app.ui.screens3.ToolbarComponents;

import kotlin.jvm.functions.Function0;

import n0.H0_2;

import scroll.ScrollUtils;

/**
 * Draws the toolbar icon button, re-reading the scroll fraction on every composition.
 */
public final class IconButtonComposable implements iK.o {
    public final H0_2 scrollState;
    public final long color;
    public final pK.g_2 onClick;

    public IconButtonComposable(H0_2 scrollState, long j, pK.g_2 actionCallback) {
        this.scrollState = scrollState;
        this.color = j;
        this.onClick = actionCallback;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        S0.o currentComposer = (S0.o) composer;
        int changed = (Integer) i;
        // Same gate as elsewhere: for changed = 2 the body is skipped and H() runs.
        if (currentComposer.r(changed & 1, (changed & 3) != 2)) {
            float fraction = ScrollUtils.scrollFraction(scrollState, currentComposer);
            // onClick must also implement Function0, or this cast throws ClassCastException.
            Function0 onClickFunction = (Function0) this.onClick;
            ToolbarComponents.IconButton(null, 2131231198, false, color, 0L, 0L, 0.0F, fraction, null,
                    onClickFunction, null, null, currentComposer, 0, 0, 3445);
        } else {
            currentComposer.H();
        }
        return F_2.a;
    }
}
