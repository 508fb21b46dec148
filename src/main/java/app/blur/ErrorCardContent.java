package app.blur;

import app.ui.components4.ScreenComposable;

import app.compose.screen.ThemeLocals;

import chat.sendbird.domain.SendbirdCustomMetaData;

/** Wraps ScreenComposable in a remembered composable lambda and hands it to ThemeLocals. */
public final class ErrorCardContent implements iK.o {

    public final float elevation;
    public final SendbirdCustomMetaData errorInfo;

    public ErrorCardContent(float elevation, SendbirdCustomMetaData errorInfo) {
        this.elevation = elevation;
        this.errorInfo = errorInfo;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        S0.o composer = (S0.o) composerObj;
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.r(executionMode & 1, (executionMode & 3) != 2)) {
            // The body runs only when r(...) returns true. For example, mode 3 gives r(1, true)
            // and mode 2 gives r(0, false); otherwise H() skips. The lambda is rebuilt from the
            // current fields on each pass that gets here.
            ThemeLocals.a(0, null,
                    a1.j_2.c(-471243534, new ScreenComposable(elevation, errorInfo), composer),
                    composer, 384, 3);
        } else {
            composer.H();
        }
        return SJ.F_2.a;
    }
}
