/*
 * Turns off the platform's automatic force-dark for one view, which needs API 29 or later.
 */
package app.interop;

import android.view.View;

public final class ForceDarkHelper {
    public static void disableForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}
