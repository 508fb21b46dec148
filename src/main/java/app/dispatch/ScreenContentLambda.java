/*
 * Turns a (kind, target) pair into a two-argument function that mostly emits Compose content.
 * Kinds 0, 3 and 4 run their own skip check on the changed mask. Kinds 0 and 3 also keep a click
 * callback in a remembered slot tied to the view model. Kinds 1, 5 and the default pass the
 * Composer on with a fixed flags value. Kind 2 is not composable content: it packs two Dp values
 * into one 64-bit value and writes it into a MutableState target.
 */
package app.dispatch;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.actions.ViewModelActionInvoker;
import app.chat.domain.ChatItem;
import enablecamera.ActionFunction0;
import fennora.FennoRaViewModel;
import app.game.components.IntroComponentsKt;
import app.navigation12.BaseStateViewModel;
import app.navigation13.IntroMBandWearableKt;
import app.navigation13.IntroMBandWearableViewModel;
import app.pair.ModifierExtKt;
import session.preview.OtherWelsaRoUiState;
import session.preview.OtherWelsaRoViewModel;
import session.preview.WelsaRoComposables;
import app.ui.compose9.ContentSection;
import app.ui.image.PlaceholderSize;
import app.ui.signup.SupportChatButtonKt;
import app.ui.spec.Defaults;
import app.ui.spec.DimensionSpec;

import com.talratix.guarda.splash.ui.video.SplashVideoPlayerActivity;

import kotlin.jvm.functions.Function0;

import evvevio.StepAnimation;

import t0.m0_2;

// Composable content lambdas; `kind` selects which content is rendered for `target`.
public final class ScreenContentLambda implements Function2 {
    /**
     * Values 0 to 5 pick a case; any other value runs the IntroMBandWearableScreen default, which
     * then requires that view model type as the target.
     */
    public final int kind;
    /**
     * Must match the type that kind expects, for example a MutableState for kind 2, or invoke
     * fails with ClassCastException.
     */
    public final Object target;

    // The first argument is not used.
    public ScreenContentLambda(int ignored, int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Case 2 treats both arguments as Dp values. The other cases cast arg1 to Composer and, where
     * they read it, arg2 to Integer.
     */
    @Override
    public final Object invoke(Object arg1, Object arg2) {
        int i = this.kind;
        // Read once before the switch and compared by reference in cases 0 and 3, to tell an unset
        // remembered slot from a stored callback.
        Object empty = Composer.Companion.getEmpty();
        boolean objectReferenceEquals = true;
        Object obj = this.target;
        switch (i) {
            case 0: {
                final BaseStateViewModel baseStateViewModel = (OtherWelsaRoViewModel) obj;
                final Composer composer = (Composer) arg1;
                // A mask whose low two bits are 2 sends false to shouldExecute, which lets the
                // composer skip. For example, 6 & 3 = 2 sends false, while 5 & 3 = 1 keeps true.
                if ((((Integer) arg2).intValue() & 3) == 2) {
                    objectReferenceEquals = false;
                }
                if (composer.shouldExecute(objectReferenceEquals, 1 & ((Integer) arg2).intValue())) {
                    Modifier modifier = ModifierExtKt.screenModifier(m0_2.g(Modifier.Companion));
                    OtherWelsaRoUiState uiState = (OtherWelsaRoUiState) baseStateViewModel.state.getValue();
                    boolean changed = composer.changed(baseStateViewModel);
                    Object onClick = composer.rememberedValue();
                    // The invoker is rebuilt when the view model differs from the last composition
                    // or when the slot was never filled; otherwise the content keeps receiving the
                    // same callback.
                    if (changed || onClick == empty) {
                        onClick = new ViewModelActionInvoker(baseStateViewModel, 2);
                        composer.updateRememberedValue(onClick);
                    }
                    WelsaRoComposables.OtherWelsaRoContent(modifier, uiState, (Function0) onClick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final StepAnimation stepAnimation = (StepAnimation) obj;
                Composer composer2 = (Composer) arg1;
                IntroComponentsKt.StepAnimationContent(stepAnimation, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                final MutableState mutableState = (MutableState) obj;
                final Dp dp = (Dp) arg1;
                final Dp dp2 = (Dp) arg2;
                // The first value goes into the high 32 bits, the second into the low 32 bits.
                mutableState.setValue(new a2.g_2(((long) Float.floatToRawIntBits(dp.a) << 32) | (Float.floatToRawIntBits(dp2.a) & 0xffffffffL)));
                return Unit.INSTANCE;
            }
            case 3: {
                final FennoRaViewModel fennoRaViewModel = (FennoRaViewModel) obj;
                final Composer composer3 = (Composer) arg1;
                final int intValue = ((Integer) arg2).intValue();
                if ((intValue & 3) == 2) {
                    objectReferenceEquals = false;
                }
                if (composer3.shouldExecute(objectReferenceEquals, 1 & intValue)) {
                    // Unlike case 0, this branch compares the view model with changedInstance; a
                    // different instance rebuilds the ActionFunction0 with kind 5.
                    final boolean changed = composer3.changedInstance(fennoRaViewModel);
                    Object onClick = composer3.rememberedValue();
                    if (changed || onClick == empty) {
                        onClick = new ActionFunction0(fennoRaViewModel, 5);
                        composer3.updateRememberedValue(onClick);
                    }
                    // Receives null as its first argument and the remembered callback as its
                    // second.
                    SupportChatButtonKt.SupportChatButton(null, (Function0) onClick, composer3, 0);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                final ChatItem.Renravo renravo = (ChatItem.Renravo) obj;
                final Composer composer4 = (Composer) arg1;
                final int intValue2 = ((Integer) arg2).intValue();
                if ((intValue2 & 3) == 2) {
                    objectReferenceEquals = false;
                }
                if (composer4.shouldExecute(objectReferenceEquals, 1 & intValue2)) {
                    // The text comes from the renravo item, and the spacing is read from
                    // Defaults.LocalDimensionSpec on every call.
                    ContentSection.Render(null, renravo.text, null, ((DimensionSpec) composer4.consume(Defaults.LocalDimensionSpec)).spacing, PlaceholderSize.Medium.instance, composer4, 0, 5);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                final SplashVideoPlayerActivity splashVideoPlayerActivity = (SplashVideoPlayerActivity) obj;
                Composer composer5 = (Composer) arg1;
                // Like case 1 and the default, this branch ignores arg2 and passes
                // updateChangedFlags(1) as the flags value.
                splashVideoPlayerActivity.Content(composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                final IntroMBandWearableViewModel introMBandWearableViewModel = (IntroMBandWearableViewModel) obj;
                Composer composer6 = (Composer) arg1;
                IntroMBandWearableKt.IntroMBandWearableScreen(introMBandWearableViewModel, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Has the same effect as the three-argument constructor, with target first and kind second.
     */
    public ScreenContentLambda(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

}
