/*
 * Composes the body of the signup eligibility screen from an EligibilityState, choosing one of
 * three views: an age-validation error message, a loading message, or the full signup form. Both
 * message views use a TextField call with a title, a body and an action label read from resources,
 * plus a remembered action bound to the signup view model. The form view remembers a set of
 * callbacks built on that same view model, reads the loading flag from the captured MutableState
 * and hands everything to signupForm. When the incoming flags show nothing changed and nothing is
 * forced, Compose may skip the body.
 */
package app.signup.eligibility;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import function.Function1;

import coroutines.CoroutineScope;
import lazy.LazyListState;
import app.ui.resources.ScreenHelper;
import app.ui.feedback.TextFieldKt;
import app.navigation6.ActionFunction;
import app.navigation2.ActionAdapter;
import callbacks.ActionCallback;
import ui.audioselection.CallbackReference;
import motivation.SessionCarouselFunctionRef;
import motivation.ProfileFunctionRef;
import app.dispatch.NavigationCallbackAdapter;
import app.callbacks3.SwitchingFunction1;
import app.inappmessage.ZeroArgAction;
import ui.common.ActionFunction0;
import dashboard.academy.stories.StoryLambda;

public final class SignupAgeValidationContent implements Function2 {
    /**
     * The eligibility state captured for this lambda; its isAgeValidationError and isLoading flags
     * pick the branch.
     */
    public final EligibilityState viewState;
    public final Modifier navigator;
    public final SignupViewModel scope;
    /**
     * A Boolean MutableState read as the form's loading flag and also captured by the StoryLambda
     * callback.
     */
    public final MutableState config;
    public final CoroutineScope uiState;
    /**
     * The list scroll state, passed unchanged to signupForm along with uiState.
     */
    public final LazyListState resources;

    public SignupAgeValidationContent(EligibilityState eligibilityState, Modifier modifier2, SignupViewModel signupViewModel, MutableState mutableState, CoroutineScope coroutineScope, LazyListState lazyListState) {
        this.viewState = eligibilityState;
        this.navigator = modifier2;
        this.scope = signupViewModel;
        this.config = mutableState;
        this.uiState = coroutineScope;
        this.resources = lazyListState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        Composer composer = (Composer) obj;
        int changedFlags = ((Number) obj2).intValue();
        // For example, flags 2 give (2 & 3) == 2, so parametersChanged is false and bit 0 is
        // clear, which lets Compose skip. Flags 3 give true and the body runs.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            EligibilityState eligibilityState = this.viewState;
            // The error branch comes first: when both isAgeValidationError and isLoading are set,
            // only the error message shows.
            if (eligibilityState.isAgeValidationError) {
                // Each branch opens its own group with a distinct key, so switching branches
                // replaces the group's slots instead of reusing remembered values from another
                // branch.
                composer.startGroup(482261053);
                // Only MINOR_ENROLLMENT_NOT_ALLOWED picks the first body string; every other error
                // value uses the second.
                switch (eligibilityState.ageValidationError) {
                    case MINOR_ENROLLMENT_NOT_ALLOWED:
                        i = 2131960331;
                        break;
                    default:
                        i = 2131960330;
                        break;
                }
                String stringResource = ScreenHelper.getStringResource(composer, 2131969670);
                String stringResource2 = ScreenHelper.getStringResource(composer, i);
                String stringResource3 = ScreenHelper.getStringResource(composer, 2131958182);
                // The action is rebuilt only when scope differs from the last composition or no
                // value is stored yet; otherwise the same instance is reused across
                // recompositions.
                boolean changed = composer.changed(this.scope);
                Object value = composer.rememberedValue();
                if (changed || value == Composer.Companion.Empty) {
                    value = new ActionFunction(this.scope, 4);
                    composer.updateRememberedValue(value);
                }
                // The three strings and the remembered action go into fixed positional slots, and
                // the trailing integers are passed through as given.
                TextFieldKt.TextField(this.navigator, null, false, false, null, null, null, stringResource, stringResource2, null, null, null, stringResource3, 0.0f, (Function0) ((ActionCallback) value), null, 0L, null, null, null, null, false, composer, 0, 0, 0, 66775038);
                composer.endGroup();
            } else if (eligibilityState.isLoading) {
                composer.startGroup(483124868);
                String stringResource4 = ScreenHelper.getStringResource(composer, 2131958665);
                String stringResource5 = ScreenHelper.getStringResource(composer, 2131961387);
                String stringResource6 = ScreenHelper.getStringResource(composer, 2131958978);
                boolean changed2 = composer.changed(this.scope);
                Object value2 = composer.rememberedValue();
                if (changed2 || value2 == Composer.Companion.Empty) {
                    value2 = new ActionAdapter(this.scope, 7);
                    composer.updateRememberedValue(value2);
                }
                TextFieldKt.TextField(this.navigator, null, false, false, null, null, null, stringResource4, stringResource5, null, null, null, stringResource6, 0.0f, (Function0) ((ActionCallback) value2), null, 0L, null, null, null, null, false, composer, 0, 0, 0, 66775038);
                composer.endGroup();
            } else {
                composer.startGroup(483670034);
                // Whether the state and zip-code inputs are visible comes straight from the
                // eligibility state.
                boolean isStateVisible = eligibilityState.isStateVisible;
                boolean isZipCodeVisible = eligibilityState.isZipCodeVisible;
                // Eleven remember blocks follow, each guarded by its own composer.changed(scope)
                // call. Compose stores these by call order, so their order and count must stay the
                // same across compositions.
                boolean changed3 = composer.changed(this.scope);
                Object callbackReference = composer.rememberedValue();
                if (changed3 || callbackReference == Composer.Companion.Empty) {
                    callbackReference = new CallbackReference(this.scope, 1);
                    composer.updateRememberedValue(callbackReference);
                }
                ActionCallback actionCallback = (ActionCallback) callbackReference;
                boolean changed4 = composer.changed(this.scope);
                Object lastNameChangeHandler = composer.rememberedValue();
                if (changed4 || lastNameChangeHandler == Composer.Companion.Empty) {
                    lastNameChangeHandler = new LastNameChangeHandler(this.scope);
                    composer.updateRememberedValue(lastNameChangeHandler);
                }
                ActionCallback actionCallback2 = (ActionCallback) lastNameChangeHandler;
                boolean changed5 = composer.changed(this.scope);
                Object sessionCarouselFunctionRef = composer.rememberedValue();
                if (changed5 || sessionCarouselFunctionRef == Composer.Companion.Empty) {
                    sessionCarouselFunctionRef = new SessionCarouselFunctionRef(this.scope, 1);
                    composer.updateRememberedValue(sessionCarouselFunctionRef);
                }
                ActionCallback actionCallback3 = (ActionCallback) sessionCarouselFunctionRef;
                boolean changed6 = composer.changed(this.scope);
                Object profileFunctionRef = composer.rememberedValue();
                if (changed6 || profileFunctionRef == Composer.Companion.Empty) {
                    profileFunctionRef = new ProfileFunctionRef(this.scope, 3);
                    composer.updateRememberedValue(profileFunctionRef);
                }
                ActionCallback actionCallback4 = (ActionCallback) profileFunctionRef;
                boolean changed7 = composer.changed(this.scope);
                Object navigationCallbackAdapter = composer.rememberedValue();
                if (changed7 || navigationCallbackAdapter == Composer.Companion.Empty) {
                    navigationCallbackAdapter = new NavigationCallbackAdapter(this.scope, 2);
                    composer.updateRememberedValue(navigationCallbackAdapter);
                }
                ActionCallback actionCallback5 = (ActionCallback) navigationCallbackAdapter;
                boolean changed8 = composer.changed(this.scope);
                Object switchingFunction1 = composer.rememberedValue();
                if (changed8 || switchingFunction1 == Composer.Companion.Empty) {
                    switchingFunction1 = new SwitchingFunction1(this.scope, 2);
                    composer.updateRememberedValue(switchingFunction1);
                }
                ActionCallback actionCallback6 = (ActionCallback) switchingFunction1;
                boolean changed9 = composer.changed(this.scope);
                Object dispatcher = composer.rememberedValue();
                if (changed9 || dispatcher == Composer.Companion.Empty) {
                    dispatcher = new EligibilityActionHandler(this.scope, 0);
                    composer.updateRememberedValue(dispatcher);
                }
                ActionCallback actionCallback7 = (ActionCallback) dispatcher;
                // Reading config during composition subscribes this composition to it, so a change
                // to the MutableState recomposes the form with the new loading flag.
                boolean isLoading = ((Boolean) this.config.getValue()).booleanValue();
                boolean changed10 = composer.changed(this.scope);
                Object dispatcher2 = composer.rememberedValue();
                if (changed10 || dispatcher2 == Composer.Companion.Empty) {
                    // This handler goes to signupForm as its single Function2 argument; the other
                    // callbacks go in as Function0 or Function1.
                    dispatcher2 = new EligibilityBottomSheetHandler(this.scope, 0);
                    composer.updateRememberedValue(dispatcher2);
                }
                ActionCallback actionCallback8 = (ActionCallback) dispatcher2;
                boolean changed11 = composer.changed(this.scope);
                Object onConfirm = composer.rememberedValue();
                if (changed11 || onConfirm == Composer.Companion.Empty) {
                    onConfirm = new ZeroArgAction(this.scope, 1);
                    composer.updateRememberedValue(onConfirm);
                }
                boolean changed12 = composer.changed(this.scope);
                Object onCancel = composer.rememberedValue();
                if (changed12 || onCancel == Composer.Companion.Empty) {
                    onCancel = new ActionFunction0(this.scope, 3);
                    composer.updateRememberedValue(onCancel);
                }
                boolean changed13 = composer.changed(this.scope);
                Object storyLambda = composer.rememberedValue();
                if (changed13 || storyLambda == Composer.Companion.Empty) {
                    // StoryLambda captures config as well as scope, but it is guarded only by
                    // scope, so a change in config's value does not rebuild it.
                    storyLambda = new StoryLambda(3, this.config, this.scope);
                    composer.updateRememberedValue(storyLambda);
                }
                // The callbacks reach signupForm in a different order from the one they were
                // created in: EligibilityActionHandler is the first Function1, and ZeroArgAction
                // and ActionFunction0 fill the two Function0 slots.
                SignupScreensKt.signupForm(this.navigator, this.uiState, this.resources, eligibilityState, isStateVisible, isZipCodeVisible, isLoading, (Function1) actionCallback7, (Function0) onConfirm, (Function0) onCancel, (Function1) actionCallback, (Function1) actionCallback2, (Function1) actionCallback3, (Function1) actionCallback4, (Function1) actionCallback5, (Function1) actionCallback6, (Function2) actionCallback8, (Function1) storyLambda, composer, 0);
                composer.endGroup();
            }
        } else {
            // On the skip path nothing changed, so the previous output of this group is kept.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
