package app.chat.ui2;

import app.ui.image.PlaceholderLoaderKt;

public final class LoadingIndicatorLambda implements iK.o {
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        S0.o composer = (S0.o) composerObj;
        int changed = ((Integer) changedObj).intValue();
        // Nothing is drawn when r returns false; H() runs instead.
        if (composer.r(changed & 1, (changed & 3) != 2)) {
            PlaceholderLoaderKt.PlaceholderLoader(null, null, 0L, 0L, null, composer, 0, 31);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
