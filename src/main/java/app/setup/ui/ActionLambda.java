package app.setup.ui;

import S0.LastSession;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState;

import i5.J_2;

import h1.Modifier2;

import app.navigation12.BaseStateViewModel;

import app.navigation18.ActivityNavigationObserver;

import app.inject2.IntroScreenKt;
import app.inject2.IntroViewModel;

import androidx.lifecycle.B_2;

import academy.topics.AcademyAllTopicsViewModel;

import academy.topics2.AcademyNavigationHostKt;

import academy3.LikedEpisode;

import app.compose.chip.LikeButtonKt;

import dashboard.academy.stories.PaddingModifiers;

import app.callbacks4.EventDispatchReference;
import app.callbacks4.StateUpdateReference;

import app.resolve.ReceiverBoundFunction;

import sessionsetup.ActionHandlerAdapter;

import pK.ActionCallback;

import ui.common.PermissionEffects;

import ui.screens2.NpsScreenKt;

import app.nps.NpsUiState;
import app.nps.NpsViewModel;

/**
 * Two-argument composable callback chosen by variant. target and payload change type per case, so
 * the constructor arguments must match the case they select.
 */
public final class ActionLambda implements iK.o {
    public final int variant;
    public final Object payload;
    public final Object target;

    /**
     * The variant comes first; target is obj and payload is obj2.
     */
    public ActionLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier2 modifier = (Modifier2) this.target;
                SetupState stateSetup = (SetupState) this.payload;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                SetupScreenKt.SetupBottomBar(modifier, stateSetup, composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 1:
                LastSession lastSession = (LastSession) this.target;
                S0.o composer2 = (S0.o) obj;
                int intValue = ((Integer) obj2).intValue();
                // intValue 2 passes (0, false), and intValue 3 passes (1, true).
                if (composer2.r(intValue & 1, (intValue & 3) != 2)) {
                    lastSession.getClass();
                    throw null;
                }
                composer2.H();
                return F_2.a;
            case 2:
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.target;
                IntroViewModel introViewModel = (IntroViewModel) this.payload;
                S0.o composer3 = (S0.o) obj;
                ((Integer) obj2).getClass();
                IntroScreenKt.IntroScreen(activityNavigationObserver, introViewModel, composer3, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 3:
                B_2 lifecycleOwner = (B_2) this.target;
                AcademyAllTopicsViewModel academyAllTopicsViewModel = (AcademyAllTopicsViewModel) this.payload;
                S0.o composer4 = (S0.o) obj;
                ((Integer) obj2).getClass();
                AcademyNavigationHostKt.AcademyNavigationHost(lifecycleOwner, academyAllTopicsViewModel, composer4, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 4:
                LikedEpisode episode = (LikedEpisode) this.target;
                iK.p_2 onLikedEpisodesChange = (iK.p_2) this.payload;
                S0.o composer5 = (S0.o) obj;
                ((Integer) obj2).getClass();
                LikeButtonKt.LikeButton(episode, onLikedEpisodesChange, composer5, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 5:
                J_2 navController = (J_2) this.target;
                ActivityNavigationObserver state = (ActivityNavigationObserver) this.payload;
                S0.o composer6 = (S0.o) obj;
                ((Integer) obj2).getClass();
                PaddingModifiers.storiesNavHost(navController, state, composer6, PermissionEffects.spreadBits(1));
                return F_2.a;
            // Every variant outside 0 to 5 lands here and needs an NpsViewModel target and a
            // v0.F_2 payload.
            default:
                BaseStateViewModel npsViewModel = (NpsViewModel) this.target;
                v0.F_2 listState = (v0.F_2) this.payload;
                S0.o composer7 = (S0.o) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer7.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // State is read once, and only on passes where r allows content.
                    NpsUiState npsUiState = (NpsUiState) npsViewModel.state.getValue();
                    // Each of the four callbacks is rebuilt only when C(npsViewModel) is true or z
                    // returns composerEmpty. Otherwise the stored one is reused.
                    boolean C = composer7.C(npsViewModel);
                    Object z = composer7.z();
                    S0.o.a_2.a composerEmpty = S0.o.a_2.a;
                    if (C || z == composerEmpty) {
                        z = new StateUpdateReference(npsViewModel);
                        composer7.s(z);
                    }
                    // Casting through ActionCallback means each created object must implement both
                    // ActionCallback and the target function type. If it does not, this throws
                    // ClassCastException.
                    iK.k_2 actionCallback = (iK.k_2) ((ActionCallback) z);
                    boolean C2 = composer7.C(npsViewModel);
                    Object z2 = composer7.z();
                    if (C2 || z2 == composerEmpty) {
                        z2 = new EventDispatchReference(npsViewModel, 5);
                        composer7.s(z2);
                    }
                    iK.k_2 function1 = (iK.k_2) ((ActionCallback) z2);
                    boolean C3 = composer7.C(npsViewModel);
                    Object z3 = composer7.z();
                    if (C3 || z3 == composerEmpty) {
                        z3 = new ReceiverBoundFunction(npsViewModel, 2);
                        composer7.s(z3);
                    }
                    iK.k_2 function12 = (iK.k_2) ((ActionCallback) z3);
                    boolean C4 = composer7.C(npsViewModel);
                    Object z4 = composer7.z();
                    if (C4 || z4 == composerEmpty) {
                        z4 = new ActionHandlerAdapter(npsViewModel, 9);
                        composer7.s(z4);
                    }
                    // The fourth callback goes in as a Function0, not an iK.k_2.
                    NpsScreenKt.NpsScreenContent(npsUiState, listState, actionCallback, function1, function12, (Function0) ((ActionCallback) z4), composer7, 0);
                } else {
                    composer7.H();
                }
                return F_2.a;
        }
    }

    /**
     * Same field mapping as the other constructor. i is ignored and i2 selects the variant.
     */
    public ActionLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.target = obj;
        this.payload = obj2;
    }
}
