package signup.compose;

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
public final class MemberPickerLambda implements iK.o {

    public final int kind;

    public final Object state;

    public final Object title;

    public final Object onClick;

    /**
     * kind comes last. Kind 0 expects a CustomClickableFormTextFieldState, a String and a
     * Function0. Any other value expects a HomeDataUiState, HomeViewModel and MemberUnitType in
     * the same three slots.
     */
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
                    FormFieldState formFieldState = (CustomClickableFormTextFieldState) this.state;
                    String title = (String) this.title;
                    Function0 onClick = (Function0) this.onClick;
                    S0.o composer = (S0.o) obj;
                    int changedBits = (Integer) obj2;
                    // Passes the low bit and whether the low two bits differ from 2; for
                    // changedBits 2 the second argument is false, for 0 or 3 it is true.
                    if (composer.r(changedBits & 1, (changedBits & 3) != 2)) {
                        h1.k_2 modifier = t0.E0_2.e(app.pair.A_2.k(h1.k_2.a_2.a, "signup_insurance_member_id_option_picker"), 1.0F);
                        String stringResource = J1.g_2.g(composer, 2131967083);
                        String value = (String) formFieldState.textState.getValue();
                        CustomClickableFormTextFieldErrorType customClickableFormTextFieldErrorType = (CustomClickableFormTextFieldErrorType) formFieldState.errorTypeState.getValue();
                        boolean stateChanged = composer.O(formFieldState);
                        Object remembered = composer.z();
                        // A new FieldUpdateAdapter is built only when formFieldState changed or
                        // composer.z() returned the empty marker; otherwise the earlier one is
                        // reused.
                        if (stateChanged || remembered == S0.o.a_2.a) {
                            remembered = new FieldUpdateAdapter(formFieldState, 0);
                            composer.s(remembered);
                        }
                        // The remembered object is cast to pK.g_2 and then iK.k_2, so
                        // FieldUpdateAdapter must implement both or this throws
                        // ClassCastException.
                        CustomClickableFormTextFieldKt.CustomClickableFormTextField(modifier, stringResource, value, (iK.k_2) (pK.g_2) remembered, null, customClickableFormTextFieldErrorType, null, 0.0F, 0.0F, title, onClick, false, composer, 0, 0, 2512);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
            default:
                {
                    // Every kind other than 0 lands here.
                    HomeDataUiState homeDataUiState = (HomeDataUiState) this.state;
                    HomeViewModel homeViewModel = (HomeViewModel) this.title;
                    MemberUnitType memberUnitType = (MemberUnitType) this.onClick;
                    S0.o composer = (S0.o) obj;
                    int changedBits = (Integer) obj2;
                    if (composer.r(changedBits & 1, (changedBits & 3) != 2)) {
                        HomeScreenKt.ContentLayout(Dimens.defaultContentPadding, 0.0F, a1.j_2.c(-1751790319, new ComposeLambda(homeDataUiState, homeViewModel, memberUnitType), composer), composer, 384, 2);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
        }
    }
}
