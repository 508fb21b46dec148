/*
 * Restart block for a session list. It holds a modifier, an ArrayList, a CtbSessionReleaseModel, a
 * flag, a title and two callbacks, then runs SessionComposables.SessionList with them on each
 * invoke. The list is passed as the same reference, so changes made to it after construction
 * appear in the next run. The flags are always updateChangedFlags(1), because the constructor's
 * changed value is dropped.
 */
package app.ui.session2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.dashboard.home.logic.sections.CtbSessionReleaseModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;


import function.Function1;



public final class SessionListLambda implements Function2 {
    public final Function1 content;
    public final CtbSessionReleaseModel downloadedFlows;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function0 onClick;
    public final String text;
    public final ArrayList viewState;

    public SessionListLambda(Modifier modifier, ArrayList validEntropy, CtbSessionReleaseModel ctbSessionReleaseModel, boolean downloaded, String title, Function1 onSessionClick, Function0 onRefreshClick, int changed) {
        this.modifier = modifier;
        // Holds the list given as validEntropy. It is passed to SessionList as its second
        // argument.
        this.viewState = validEntropy;
        this.downloadedFlows = ctbSessionReleaseModel;
        // Holds the constructor's downloaded flag, passed fourth to SessionList.
        this.enabled = downloaded;
        this.text = title;
        this.content = onSessionClick;
        this.onClick = onRefreshClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The flags do not depend on the integer passed to invoke.
        int i = RecomposeScopeImplKt.updateChangedFlags(1);
        SessionComposables.SessionList(this.modifier, this.viewState, this.downloadedFlows, this.enabled, this.text, this.content, this.onClick, (Composer) composerArg, i);
        return Unit.INSTANCE;
    }
}
