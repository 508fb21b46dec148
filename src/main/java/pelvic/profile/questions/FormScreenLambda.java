/*
 * Packs the arguments for one of six composable calls into a single Function2, picked by id when
 * Compose invokes it with a Composer and an int mask. Each branch casts factory, second and state
 * to the types its target needs, so an object built with an id that does not match its values
 * fails with a ClassCastException at invoke time. Cases 0, 1, 3, 4 and the default forward
 * straight to a screen function, while case 2 builds a form text field inline and remembers its
 * click action across recompositions.
 */
package pelvic.profile.questions;



import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import app.ui.composables.CustomClickableFormTextFieldKt;
import app.ui.composables.CustomClickableFormTextFieldState;
import app.compose.lambda.ErrorMessages;
import app.goals.form.SupportFormScreenKt;
import app.pair.ModifierExtKt;
import app.session.ui3.SessionDetailsBaseViewModel;
import app.session.ui3.SessionDetailsScreenKt;
import app.navigation18.ActivityNavigationObserver;
import kit.delivery.details.BelreVelDetailsViewModel;
import kit.delivery.details.BelreVelDetailsKt;
import chat.ui2.SwitchedAction;
import session.success.SessionSuccessScreenKt;
import session.success.SessionSuccessUiState;
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;
import com.talratix.guarda.contact.support.ui.ContactSupportViewModel;

/**
 * id picks the branch, and what factory, second and state hold depends on it. For example, state
 * is a LazyListState for id 4 but an FocusManager for id 3.
 */
public final class FormScreenLambda implements Function2 {
    /**
     * Selects the invoke branch; any value outside 0 to 4 takes the default branch.
     */
    public final int id;
    public final Object factory;
    public final Object second;
    public final Object state;

    /**
     * In this general constructor the caller must order factory, second and state to match the
     * branch chosen by id; n is not kept.
     */
    public FormScreenLambda(final Object factory, final Object second, final Object state, final int n, final int id) {
        this.id = id;
        this.factory = factory;
        this.second = second;
        this.state = state;
    }

    /**
     * This constructor fixes id 2. The FocusManager goes into second and the callback into state,
     * matching the casts in case 2.
     */
    public FormScreenLambda(final CustomClickableFormTextFieldState factory, final Function2 state, final FocusManager second) {
        this.id = 2;
        this.factory = factory;
        this.second = second;
        this.state = state;
    }

    /**
     * This constructor fixes id 4 and never stores n. The Function0 goes into second and the
     * LazyListState into state, the reverse of the parameter order.
     */
    public FormScreenLambda(final SessionDetailsBaseViewModel factory, final LazyListState state, final Function0 second, final int n) {
        this.id = 4;
        this.factory = factory;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.id) {
            case 0: {
                final Composer composer = (Composer)o;
                // Case 0 forwards to QuestionRow with factory as the question state, second as a
                // Function0 and state as a Function1.
                JalnoVanQuestionsScreen.QuestionRow((JalnoVanQuestionUiState)this.factory, (Function0)this.second, (Function1)this.state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer2 = (Composer)o;
                SessionSuccessScreenKt.SessionSuccessScreenContent((SessionSuccessUiState)this.factory, (Function0)this.second, (Function0)this.state, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                final CustomClickableFormTextFieldState fieldState = (CustomClickableFormTextFieldState)this.factory;
                final FocusManager target = (FocusManager)this.second;
                final Function2 callback = (Function2)this.state;
                final Composer composer3 = (Composer)o;
                final int intValue2 = (int)o2;
                // When (mask & 3) is 2 and the composer allows skipping, the body is skipped
                // through skipToGroupEnd; a mask of 0 or 1 makes the first argument true, so the
                // field is drawn.
                if (composer3.shouldExecute((intValue2 & 0x3) != 0x2, intValue2 & 0x1)) {
                    final Modifier modifier = SizeKt.fillMaxWidth(ModifierExtKt.testTagged(Modifier.Companion, "onboarding_demographics_screen_height_field"), 1.0f);
                    final String label = StringResources_androidKt.stringResource(2131961755, composer3, 0);
                    final String text = (String)fieldState.textState.getValue();
                    // The error state is read twice, once for the type passed to the field and
                    // once to resolve its message through ErrorMessages.
                    final CustomClickableFormTextFieldErrorType errorType = (CustomClickableFormTextFieldErrorType)fieldState.errorState.getValue();
                    final String errorMessage = ErrorMessages.clickableFieldError((CustomClickableFormTextFieldErrorType)fieldState.errorState.getValue(), composer3);
                    // The click action is remembered and rebuilt only when one of its captured values changes.
                    final boolean changed = composer3.changed(target) | composer3.changedInstance(callback);
                    Object onClick = composer3.rememberedValue();
                    // On first composition rememberedValue yields the Empty sentinel, which forces
                    // creation even though nothing changed; the new action is stored so later
                    // passes read it back.
                    if (changed || onClick == Composer.Companion.getEmpty()) {
                        onClick = new SwitchedAction(6, target, callback);
                        composer3.updateRememberedValue(onClick);
                    }
                    // The remembered action becomes the field's Function0 click handler, next to
                    // the label, text, error type and error message read above.
                    CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier, label, text, null, null, errorType, null, 0.0f, 0.0f, errorMessage, (Function0)onClick, false, composer3, 0, 0, 2520);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer4 = (Composer)o;
                // Case 3 reads second as the LazyListState and state as the FocusManager, the
                // opposite slots from case 2's FocusManager in second.
                SupportFormScreenKt.SupportFormContent((ContactSupportViewModel)this.factory, (LazyListState)this.second, (FocusManager)this.state, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                final Composer composer5 = (Composer)o;
                // Case 4 alone passes 9 to updateChangedFlags; it matches the id-4 constructor,
                // which put the LazyListState in state and the Function0 in second.
                SessionDetailsScreenKt.SessionDetailsList((SessionDetailsBaseViewModel)this.factory, (LazyListState)this.state, (Function0)this.second, composer5, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer6 = (Composer)o;
                // Any other id lands here, reading factory as a navigation observer, second as a
                // Function0 and state as the view model.
                BelreVelDetailsKt.BelreVelScreen((ActivityNavigationObserver)this.factory, (Function0)this.second, (BelreVelDetailsViewModel)this.state, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
