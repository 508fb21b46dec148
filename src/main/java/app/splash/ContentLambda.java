/*
 * Draws one of two composables, chosen by _id. The no-argument constructor sets 1 for
 * SessionFooter, and the int constructor sets 0, so any id other than 1 draws VersionLabel. invoke
 * casts its first argument to Composer and returns Unit.INSTANCE.
 */
package app.splash;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import app.ui.session2.SessionComposables;


public final class ContentLambda implements o {

    public final int _id;

    public ContentLambda() {
        _id = 1;
    }

    // Selects the version label content; the argument itself is not used.
    public ContentLambda(int n) {
        _id = 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (_id) {
            case 1: {
                // The second argument to shouldExecute is bit 0 of changed: changed 3 passes 1 and
                // changed 2 passes 0. When shouldExecute is false, the group is skipped instead of
                // drawing the footer.
                int changed = (Integer) changedArg;
                // changed 2 gives false as the first argument; changed 0, 1 or 3 give true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1))
                    SessionComposables.SessionFooter(null, composer, 0);
                else
                    composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            default:
                ((Integer) changedArg).getClass();
                // The incoming changed value is only cast, and updateChangedFlags(1) is passed no
                // matter what it was.
                SplashScreenKt.VersionLabel(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
