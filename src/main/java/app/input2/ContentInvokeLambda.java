/*
 * Wraps two composable calls in one Function2 of (Composer, Integer), and the constructor used
 * fixes which one runs by setting kind. Kind 0 re-invokes QrScannerScreen.QrScannerContent with
 * the stored flag and k_2 payload, and always passes RecomposeScopeImplKt.updateChangedFlags(1) as
 * its flags. Any other kind calls ExerciseSessionContent.SetsOrPlaceholder with the flag and the
 * session's materials, but only when composer.shouldExecute allows it; otherwise the group is
 * skipped.
 */
package app.input2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import TJ.w_2;

import exercise.results.UpcomingSessionDetails;

import app.session.ui2.ExerciseSessionContent;

import function.k_2;

import java.util.List;

public final class ContentInvokeLambda implements Function2 {
    /**
     * 0 selects the scanner branch and 1 the session branch. The runtime type of payload must
     * match the branch, or the cast in invoke throws ClassCastException.
     */
    public final int kind;

    public final boolean flag;
    public final Object payload;

    public ContentInvokeLambda(boolean flag, k_2 payload, int i) {
        kind = 0;
        this.flag = flag; this.payload = payload;
    }

    public ContentInvokeLambda(boolean flag, UpcomingSessionDetails payload) {
        kind = 1;
        this.flag = flag; this.payload = payload;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                // The value of p2 is discarded, so every call, whatever Integer it receives,
                // passes the same flags.
                int n = RecomposeScopeImplKt.updateChangedFlags(1);
                k_2 onCodeScanned = (k_2) payload;
                QrScannerScreen.QrScannerContent(flag, onCodeScanned, composer, n);
                return Unit.INSTANCE;
            }
            default: {
                UpcomingSessionDetails sessionDetails = (UpcomingSessionDetails) payload;
                Composer composer = (Composer) p1;
                int n = (Integer) p2;

                // Example: n = 2 gives (n & 3) != 2 false and n & 1 = 0. When composer.r returns
                // false, only composer.skipToGroupEnd() runs.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    // Falls back to an empty list when there are no materials.
                    List materials;
                    // A null sessionDetails and a session with null materials both end up passing
                    // w_2.a.
                    if (sessionDetails != null && sessionDetails.materials != null) materials = sessionDetails.materials;
                    else materials = w_2.a;

                    ExerciseSessionContent.SetsOrPlaceholder(
                            flag, materials, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
