/*
 * Compose restart lambda that forwards its four captured values and the composer from the first
 * argument to CameraScreenHost.createStableCameraScreen. The second argument is only unboxed. The
 * callee always receives updateChangedFlags(1), whatever the caller passed.
 */
package app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import androidx.navigation.NavHostController;
import app.navigation18.ActivityNavigationObserver;
import kotlin.jvm.functions.Function1;

public final class SessionScreenLambda implements Function2 {
    public final Context context;
    public final NavHostController session;
    public final ActivityNavigationObserver tracker;
    public final Function1 callback;

    public SessionScreenLambda(Context context, NavHostController session, ActivityNavigationObserver tracker, Function1 callback, int unused) {
        this.context = context;
        this.session = session;
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object arg1, Object unused) {
        Composer composer = (Composer) arg1;
        ((Integer) unused).intValue();
        // The low bit marks a forced recomposition, the usual value a restart lambda passes so the
        // callee does not skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);

        CameraScreenHost.INSTANCE.createStableCameraScreen(this.context, this.session, this.tracker, this.callback, composer, flags);
        return Unit.INSTANCE;
    }
}
