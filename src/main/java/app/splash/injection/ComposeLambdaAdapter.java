/*
 * Composable lambda object that draws one of three contents on invoke, picked by kind, with its
 * three stored arguments cast back to their real types. Kind 0 calls ContentUpdater.Content with a
 * context, an i5.J_2 and an ActivityNavigationObserver. Kind 1 calls
 * IntroMBandWearableKt.IntroMBandWearableContent with a modifier and two callbacks. Any other kind
 * calls AudioChatScreens.AudioChatContent built from inner padding, a UI state and a view model.
 * The first constructor takes kind as its last argument and drops its fourth; the second fixes
 * kind at 2.
 */
package app.splash.injection;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation2.NavigationActionReference;
import app.navigation13.IntroMBandWearableKt;
import app.navigation18.ActivityNavigationObserver;
import app.belrevel.ContactActionRef;
import app.mind.session2.AudioChatScreens;
import app.mind.session2.FenriTixViewModel;
import app.mind.session2.PhoenixAudioChatUiState;
import app.compose.LokiOverlayUiState;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class ComposeLambdaAdapter implements Function2 {
    /**
     * Any value other than 0 or 1 takes the default branch, not only 2.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ComposeLambdaAdapter(Object first, Object second, Object third, int _unused, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int kind = this.kind;
        switch (kind) {
            case 0 -> {
                Context ctx = (Context) first;
                i5.J_2 nav = (i5.J_2) second;
                ActivityNavigationObserver callbacks = (ActivityNavigationObserver) third;
                ((Integer) changedArg).getClass();
                // This branch passes updateChangedFlags(1) rather than the incoming changed value;
                // the Integer cast above only throws on a wrong type.
                ContentUpdater.Content(ctx, nav, callbacks, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1 -> {
                Modifier modifier = (Modifier) first;
                Function0 onSkip = (Function0) second;
                Function0 onConnect = (Function0) third;
                ((Integer) changedArg).getClass();
                IntroMBandWearableKt.IntroMBandWearableContent(modifier, onSkip, onConnect, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            }
            default -> {
                PaddingValues innerPadding = (PaddingValues) first;
                PhoenixAudioChatUiState uiState = (PhoenixAudioChatUiState) second;
                FenriTixViewModel viewModel = (FenriTixViewModel) third;
                int changed = (Integer) changedArg;

                // With changed = 2, (2 & 3) != 2 is false and bit 0 is 0, so shouldExecute gets
                // false and 0 and the composer may skip to the group end. With changed = 1 it gets
                // true and 1.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float top = innerPadding.d();
                    // Only innerPadding's d() feeds this modifier, as the second of four floats;
                    // the other three are 0 and the last argument is 13.
                    Modifier modifier$default = t0.q0_2.j(
                        Modifier.Companion,
                        0.0F,
                        top,
                        0.0F,
                        0.0F,
                        13);
                    // These four values are read from uiState on every run, while the two
                    // callbacks below come from remembered slots.
                    LokiOverlayUiState lokiOverlayUiState = uiState.lokiOverlayUiState;
                    boolean isMindfulnessSecondPhase = uiState.isMindfulnessSecondPhase;
                    boolean isSessionPaused = uiState.isSessionPaused;
                    boolean isToShowPause = uiState.isToShowPause;
                    boolean invalidated$iv$iv = composer.changed(viewModel);
                    Object rememberedValue$iv$iv = composer.rememberedValue();
                    // A new ContactActionRef is built only when C reports viewModel as changed or
                    // the stored value is the Composer.Companion.getEmpty() sentinel. Otherwise the stored instance
                    // is reused.
                    if (invalidated$iv$iv || rememberedValue$iv$iv == Composer.Companion.getEmpty()) {
                        rememberedValue$iv$iv = new ContactActionRef(viewModel, 5);
                        composer.updateRememberedValue(rememberedValue$iv$iv);
                    }
                    // The remembered object is cast through pK.ServiceComponentManager to
                    // Function0, so a remembered value of another type throws here.
                    Function0 onNavigateToFenriTixReport = (Function0) (pK.ServiceComponentManager) rememberedValue$iv$iv;
                    // rememberedValue reads the composer's slots in call order, so this second
                    // read must stay after the first or the two callbacks would swap slots.
                    boolean invalidated$iv$iv2 = composer.changed(viewModel);
                    Object rememberedValue$iv$iv2 = composer.rememberedValue();
                    if (invalidated$iv$iv2 || rememberedValue$iv$iv2 == Composer.Companion.getEmpty()) {
                        rememberedValue$iv$iv2 = new NavigationActionReference(viewModel, 5);
                        composer.updateRememberedValue(rememberedValue$iv$iv2);
                    }
                    AudioChatScreens.AudioChatContent(
                        modifier$default,
                        lokiOverlayUiState,
                        isMindfulnessSecondPhase,
                        isSessionPaused,
                        isToShowPause,
                        onNavigateToFenriTixReport,
                        (Function0) (pK.ServiceComponentManager) rememberedValue$iv$iv2,
                        composer,
                        64
                    );
                } else {
                    // On a skip nothing is drawn and neither remember slot is touched, yet Unit is
                    // still returned.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 2 constructor. Field order matches the default branch, which casts first to
     * PaddingValues, second to the UI state and third to the view model.
     */
    public ComposeLambdaAdapter(PaddingValues innerPadding, PhoenixAudioChatUiState uiState, FenriTixViewModel viewModel) {
        this.kind = 2;
        this.first = innerPadding;
        this.second = uiState;
        this.third = viewModel;
    }
}
