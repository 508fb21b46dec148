/*
 * Composes a ThemeLocals call whose content is a remembered composable lambda built from a
 * ScreenComposable holding elevation and errorInfo. invoke first asks the composer whether this
 * group must run; if not, it skips to the group's end, so neither ThemeLocals nor the lambda is
 * touched.
 */
package app.blur;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.components4.ScreenComposable;

import app.compose.screen.ThemeLocals;

import chat.sendbird.domain.SendbirdCustomMetaData;

/** Wraps ScreenComposable in a remembered composable lambda and hands it to ThemeLocals. */
public final class ErrorCardContent implements Function2 {

    public final float elevation;
    public final SendbirdCustomMetaData errorInfo;

    public ErrorCardContent(float elevation, SendbirdCustomMetaData errorInfo) {
        this.elevation = elevation;
        this.errorInfo = errorInfo;
    }

    @Override
    public Object invoke(Object composerObj, Object intObj) {
        Composer composer = (Composer) composerObj;
        // The first shouldExecute argument is false only when the low two bits equal 2: mode 2
        // gives false, while 0, 1 and 3 give true; the low bit alone is the second argument.
        int executionMode = (Integer) intObj;

        // Skip when nothing changed and the composer allows skipping.
        if (composer.shouldExecute((executionMode & 3) != 2, executionMode & 1)) {
            ThemeLocals.a(0, null,
                    ComposableLambdaKt.rememberComposableLambda(-471243534, true, new ScreenComposable(elevation, errorInfo), composer, 54),
                    composer, 384, 3);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
