/*
 * Compose content lambda with two bodies chosen by kind. Body 0 draws the clickable member-id
 * option picker from a form-field state, a title and a click callback. Any other value lays out
 * home content through a nested remembered composable lambda. The three Object fields change
 * meaning with kind and are cast back in invoke, so the constructor arguments must match the kind
 * passed. Both bodies skip drawing when the composer allows it.
 */
package signup.compose;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.dimens11.Dimens;

import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType;
import com.talratix.guarda.domain.member.MemberUnitType;

import app.ui.composables.CustomClickableFormTextFieldKt;
import app.ui.composables.CustomClickableFormTextFieldState;

import app.textfield.FormFieldState;

import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;

import sessionsetup.ComposeLambda;

import kotlin.jvm.functions.Function0;

/**
 * Composable content lambda; {@code kind} selects which of the two bodies runs.
 */
public final class MemberPickerLambda implements Function2 {

    /**
     * 0 selects the picker body; every other value selects the home body.
     */
    public final int kind;

    /**
     * A CustomClickableFormTextFieldState for kind 0, a HomeDataUiState otherwise.
     */
    public final Object state;

    /**
     * A String title for kind 0, a HomeViewModel otherwise.
     */
    public final Object title;

    /**
     * A Function0 click handler for kind 0, a MemberUnitType otherwise.
     */
    public final Object onClick;

    public MemberPickerLambda(Object state, Object title, Object onClick, int kind) {
        this.kind = kind;
        this.state = state;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    // Cast to CustomClickableFormTextFieldState but held as FormFieldState; its
                    // textState and errorTypeState feed the field below.
                    FormFieldState formFieldState = (CustomClickableFormTextFieldState) this.state;
                    String title = (String) this.title;
                    Function0 onClick = (Function0) this.onClick;
                    Composer composer = (Composer) obj;
                    int changedBits = (Integer) obj2;
                    // Same skip test as the other content lambdas: low bits equal to 2 let the
                    // composer skip to the group end.
                    if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                        Modifier modifier = SizeKt.fillMaxWidth(app.pair.A_2.k(Modifier.Companion, "signup_insurance_member_id_option_picker"), 1.0F);
                        String stringResource = StringResources_androidKt.stringResource(2131967083, composer, 0);
                        String value = (String) formFieldState.textState.getValue();
                        // The current error type is read on every drawn pass and handed to the
                        // field, so error display follows the state.
                        CustomClickableFormTextFieldErrorType customClickableFormTextFieldErrorType = (CustomClickableFormTextFieldErrorType) formFieldState.errorTypeState.getValue();
                        boolean stateChanged = composer.changedInstance(formFieldState);
                        Object remembered = composer.rememberedValue();
                        // A new FieldUpdateAdapter is built only when formFieldState changed or
                        // composer.rememberedValue() returned the empty marker; otherwise the earlier one is
                        // reused.
                        if (stateChanged || remembered == Composer.Companion.getEmpty()) {
                            remembered = new FieldUpdateAdapter(formFieldState, 0);
                            composer.updateRememberedValue(remembered);
                        }
                        // The remembered object is cast to pK.g_2 and then Function1, so
                        // FieldUpdateAdapter must implement both or this throws
                        // ClassCastException.
                        CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier, stringResource, value, (Function1) (pK.g_2) remembered, null, customClickableFormTextFieldErrorType, null, 0.0F, 0.0F, title, onClick, false, composer, 0, 0, 2512);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    HomeDataUiState homeDataUiState = (HomeDataUiState) this.state;
                    HomeViewModel homeViewModel = (HomeViewModel) this.title;
                    MemberUnitType memberUnitType = (MemberUnitType) this.onClick;
                    Composer composer = (Composer) obj;
                    int changedBits = (Integer) obj2;
                    if (composer.shouldExecute((changedBits & 3) != 2, changedBits & 1)) {
                        // Wraps a ComposeLambda over the three captured values in a remembered
                        // composable lambda with a fixed key. It becomes ContentLayout's content,
                        // placed with the default content padding.
                        HomeScreenKt.ContentLayout(Dimens.defaultContentPadding, 0.0F, ComposableLambdaKt.rememberComposableLambda(-1751790319, true, new ComposeLambda(homeDataUiState, homeViewModel, memberUnitType), composer, 54), composer, 384, 2);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
