/*
 * Adapts a composable call to the Function2 shape (Composer, Integer), with variant choosing which
 * screen or component is composed from the two captured objects. Variants 0 and 2 to 5 forward
 * target and payload straight to one composable and use the Integer only for a null check. Variant
 * 1 and the default branch first ask the Composer whether they may skip. The default branch builds
 * NpsScreenContent with four remembered callbacks bound to its view model.
 */
package app.setup.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import S0.LastSession;


import kotlin.jvm.functions.Function0;

import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState;

import i5.J_2;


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


import ui.screens2.NpsScreenKt;

import app.nps.NpsUiState;
import app.nps.NpsViewModel;

public final class ActionLambda implements Function2 {
    public final int variant;
    /**
     * target and payload are untyped; each branch casts them to what its composable expects, so a
     * pair that does not match the variant throws ClassCastException when invoked.
     */
    public final Object payload;
    public final Object target;

    public ActionLambda(int i, Object obj, Object obj2) {
        this.variant = i;
        this.target = obj;
        this.payload = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Modifier modifier = (Modifier) this.target;
                SetupState stateSetup = (SetupState) this.payload;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SetupScreenKt.SetupBottomBar(modifier, stateSetup, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                LastSession lastSession = (LastSession) this.target;
                Composer composer2 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    lastSession.getClass();
                    throw null;
                }
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.target;
                IntroViewModel introViewModel = (IntroViewModel) this.payload;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                IntroScreenKt.IntroScreen(activityNavigationObserver, introViewModel, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                B_2 lifecycleOwner = (B_2) this.target;
                AcademyAllTopicsViewModel academyAllTopicsViewModel = (AcademyAllTopicsViewModel) this.payload;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                AcademyNavigationHostKt.AcademyNavigationHost(lifecycleOwner, academyAllTopicsViewModel, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                LikedEpisode episode = (LikedEpisode) this.target;
                Function3 onLikedEpisodesChange = (Function3) this.payload;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                LikeButtonKt.LikeButton(episode, onLikedEpisodesChange, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                J_2 navController = (J_2) this.target;
                ActivityNavigationObserver state = (ActivityNavigationObserver) this.payload;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).getClass();
                PaddingModifiers.storiesNavHost(navController, state, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Every variant outside 0 to 5 lands here and needs an NpsViewModel target and a
            // LazyListState payload.
            default:
                BaseStateViewModel npsViewModel = (NpsViewModel) this.target;
                LazyListState listState = (LazyListState) this.payload;
                Composer composer7 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Bits 0 and 1 of the Integer drive skipping: for 2, (2 & 3) != 2 is false and the
                // Composer may skip to the group end, while for 3 the test is true and the screen
                // is composed.
                if (composer7.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // State is read through the BaseStateViewModel field and cast to NpsUiState,
                    // taken once per composition of this branch.
                    NpsUiState npsUiState = (NpsUiState) npsViewModel.state.getValue();
                    // Each of the four blocks below calls changed and rememberedValue in turn, and
                    // the Composer matches these calls to slots by position, so the blocks must
                    // keep this order and count; reordering them would hand one callback's stored
                    // object to another block's cast.
                    boolean C = composer7.changed(npsViewModel);
                    Object z = composer7.rememberedValue();
                    // The empty marker is fetched once and reused by all four checks;
                    // rememberedValue returns it when nothing was stored yet, as on first
                    // composition.
                    Object composerEmpty = Composer.Companion.getEmpty();
                    if (C || z == composerEmpty) {
                        // Rebuilt only when npsViewModel differs from the previous composition;
                        // otherwise the stored StateUpdateReference is reused, so NpsScreenContent
                        // receives the same callback instance.
                        z = new StateUpdateReference(npsViewModel);
                        composer7.updateRememberedValue(z);
                    }
                    // Each stored object is cast through ActionCallback before the function type,
                    // so it must implement both or the cast throws.
                    Function1 actionCallback = (Function1) ((ActionCallback) z);
                    boolean C2 = composer7.changed(npsViewModel);
                    Object z2 = composer7.rememberedValue();
                    if (C2 || z2 == composerEmpty) {
                        z2 = new EventDispatchReference(npsViewModel, 5);
                        composer7.updateRememberedValue(z2);
                    }
                    Function1 function1 = (Function1) ((ActionCallback) z2);
                    boolean C3 = composer7.changed(npsViewModel);
                    Object z3 = composer7.rememberedValue();
                    if (C3 || z3 == composerEmpty) {
                        z3 = new ReceiverBoundFunction(npsViewModel, 2);
                        composer7.updateRememberedValue(z3);
                    }
                    Function1 function12 = (Function1) ((ActionCallback) z3);
                    boolean C4 = composer7.changed(npsViewModel);
                    Object z4 = composer7.rememberedValue();
                    if (C4 || z4 == composerEmpty) {
                        z4 = new ActionHandlerAdapter(npsViewModel, 9);
                        composer7.updateRememberedValue(z4);
                    }
                    // The fourth callback goes in as a Function0, not an Function1.
                    NpsScreenKt.NpsScreenContent(npsUiState, listState, actionCallback, function1, function12, (Function0) ((ActionCallback) z4), composer7, 0);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Here the third argument is the variant and the second int is not stored; target and payload
     * come first and last.
     */
    public ActionLambda(Object obj, int i, int i2, Object obj2) {
        this.variant = i2;
        this.target = obj;
        this.payload = obj2;
    }
}
