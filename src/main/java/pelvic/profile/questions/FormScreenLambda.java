package pelvic.profile.questions;

import SJ.F_2;

import function.o;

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
import t0.E0_2;

/**
 * id picks the branch, and what factory, second and state hold depends on it. For example, state
 * is a v0.F_2 for id 4 but an l1.p_2 for id 3.
 */
public final class FormScreenLambda implements o {
    public final int id;
    public final Object factory;
    public final Object second;
    public final Object state;

    /**
     * n is never stored. id is the last argument, not the fourth.
     */
    public FormScreenLambda(final Object factory, final Object second, final Object state, final int n, final int id) {
        this.id = id;
        this.factory = factory;
        this.second = second;
        this.state = state;
    }

    /**
     * This constructor fixes id 2. The l1.p_2 goes into second and the callback into state,
     * matching the casts in case 2.
     */
    public FormScreenLambda(final CustomClickableFormTextFieldState factory, final o state, final l1.p_2 second) {
        this.id = 2;
        this.factory = factory;
        this.second = second;
        this.state = state;
    }

    /**
     * This constructor fixes id 4 and never stores n. The Function0 goes into second and the
     * v0.F_2 into state, the reverse of the parameter order.
     */
    public FormScreenLambda(final SessionDetailsBaseViewModel factory, final v0.F_2 state, final Function0 second, final int n) {
        this.id = 4;
        this.factory = factory;
        this.state = state;
        this.second = second;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.id) {
            case 0: {
                final S0.o composer = (S0.o)o;
                JalnoVanQuestionsScreen.QuestionRow((JalnoVanQuestionUiState)this.factory, (Function0)this.second, (iK.k_2)this.state, composer, Bp.h_2.j(1));
                return F_2.a;
            }
            case 1: {
                final S0.o composer2 = (S0.o)o;
                SessionSuccessScreenKt.SessionSuccessScreenContent((SessionSuccessUiState)this.factory, (Function0)this.second, (Function0)this.state, composer2, Bp.h_2.j(1));
                return F_2.a;
            }
            case 2: {
                final CustomClickableFormTextFieldState fieldState = (CustomClickableFormTextFieldState)this.factory;
                final l1.p_2 target = (l1.p_2)this.second;
                final o callback = (o)this.state;
                final S0.o composer3 = (S0.o)o;
                // o2 must be an Integer. The branch is skipped only when its two low bits equal 2,
                // as in 2 or 6.
                final int intValue2 = (int)o2;
                if (composer3.r(intValue2 & 0x1, (intValue2 & 0x3) != 0x2)) {
                    final h1.k_2 modifier = E0_2.e(ModifierExtKt.testTagged(h1.k_2.a_2.a, "onboarding_demographics_screen_height_field"), 1.0f);
                    final String label = J1.g_2.g(composer3, 2131961755);
                    final String text = (String)fieldState.textState.getValue();
                    final CustomClickableFormTextFieldErrorType errorType = (CustomClickableFormTextFieldErrorType)fieldState.errorState.getValue();
                    // errorState is read a second time for the message rather than reusing
                    // errorType. Both reads come from the same fieldState.
                    final String errorMessage = ErrorMessages.clickableFieldError((CustomClickableFormTextFieldErrorType)fieldState.errorState.getValue(), composer3);
                    // The click action is remembered and rebuilt only when one of its captured values changes.
                    final boolean changed = composer3.C(target) | composer3.O(callback);
                    Object onClick = composer3.z();
                    if (changed || onClick == S0.o.a_2.a) {
                        // The new action captures the same target and callback that the change
                        // check above compares, so a rebuilt action always holds the current pair.
                        onClick = new SwitchedAction(6, target, callback);
                        composer3.s(onClick);
                    }
                    CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier, label, text, null, null, errorType, null, 0.0f, 0.0f, errorMessage, (Function0)onClick, false, composer3, 0, 0, 2520);
                }
                else {
                    composer3.H();
                }
                return F_2.a;
            }
            case 3: {
                final S0.o composer4 = (S0.o)o;
                SupportFormScreenKt.SupportFormContent((ContactSupportViewModel)this.factory, (v0.F_2)this.second, (l1.p_2)this.state, composer4, Bp.h_2.j(1));
                return F_2.a;
            }
            case 4: {
                final S0.o composer5 = (S0.o)o;
                SessionDetailsScreenKt.SessionDetailsList((SessionDetailsBaseViewModel)this.factory, (v0.F_2)this.state, (Function0)this.second, composer5, Bp.h_2.j(9));
                return F_2.a;
            }
            // Id 5 and any id not listed above render the kit delivery screen.
            default: {
                final S0.o composer6 = (S0.o)o;
                BelreVelDetailsKt.BelreVelScreen((ActivityNavigationObserver)this.factory, (Function0)this.second, (BelreVelDetailsViewModel)this.state, composer6, Bp.h_2.j(1));
                return F_2.a;
            }
        }
    }
}
