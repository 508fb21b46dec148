/*
 * Forwards one call to ChatPreferences.renderChatScreen. It passes the five captured values in
 * constructor order together with the Composer from p0. It has no kind switch and never reads p1.
 */
package app.compose.lambdas;



import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.home.viewmodel.HomeViewModel;
import app.walkthrough.ModifierFactory;

public final class ViewStateLambda implements Function2 {
    /**
     * renderChatScreen runs on this object on every invoke, so it must not be null.
     */
    public final /* synthetic */ ChatPreferences owner;
    public final /* synthetic */ ModifierFactory query;
    public final /* synthetic */ HomeViewModel member;
    public final /* synthetic */ LazyListState viewState;
    /**
     * Passed to renderChatScreen as an ordinary argument, between the list state and the callback.
     */
    public final /* synthetic */ int flags;
    public final /* synthetic */ Function1 callback;

    /**
     * The ModifierFactory comes first in the call, ahead of the view model and the list state.
     */
    public /* synthetic */ ViewStateLambda(ChatPreferences chatPreferences, ModifierFactory modifierFactory, HomeViewModel homeViewModel, LazyListState listState, int i, Function1 function1, int i2) {
        this.owner = chatPreferences;
        this.query = modifierFactory;
        this.member = homeViewModel;
        this.viewState = listState;
        this.flags = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // This always passes 49 to RecomposeScopeImplKt.updateChangedFlags, whatever flags holds.
        this.owner.renderChatScreen(this.query, this.member, this.viewState, this.flags, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
