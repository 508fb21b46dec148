package app.compose.lambdas;

import S0.Composer;

import SJ.Unit;

import app.home.viewmodel.HomeViewModel;
import app.walkthrough.ModifierFactory;

/**
 * Every captured value is forwarded unchanged to renderChatScreen on each call, and p1 is never
 * read.
 */
public final class ViewStateLambda implements iK.o {
    public final /* synthetic */ ChatPreferences owner;
    public final /* synthetic */ ModifierFactory query;
    public final /* synthetic */ HomeViewModel member;
    public final /* synthetic */ v0.F_2 viewState;
    public final /* synthetic */ int flags;
    public final /* synthetic */ iK.k_2 callback;

    public /* synthetic */ ViewStateLambda(ChatPreferences chatPreferences, ModifierFactory modifierFactory, HomeViewModel homeViewModel, v0.F_2 listState, int i, iK.k_2 function1, int i2) {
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
        // This always passes 49 to Bp.h_2.j, whatever flags holds.
        this.owner.renderChatScreen(this.query, this.member, this.viewState, this.flags, this.callback, composer, Bp.h_2.j(49));
        return Unit.INSTANCE;
    }
}
