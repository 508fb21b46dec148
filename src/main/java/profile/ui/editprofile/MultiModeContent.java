/*
 * Two unrelated composable calls share one class: HealthInsurancePage for variant 0 and
 * LoginScreenKt.CodeSheetContent for variant 1. Each constructor fixes the variant and fills the
 * Object-typed fields with values of the types that branch needs. invoke casts those fields back
 * to the same types.
 */
package profile.ui.editprofile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sheets.BottomSheetState;
import profile.ui.state.HealthInsuranceUi;
import login.ui.LoginScreenKt;
import java.util.Map;
import function.Function1;

import kotlin.jvm.functions.Function0;

public final class MultiModeContent implements Function2 {

    /**
     * viewModel, title and params are typed Object because their real types differ per variant,
     * for example BottomSheetState or Modifier for this field.
     */
    public final Object viewModel;
    public final Object title;
    public final Object params;
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onValueChange;
    /**
     * Fixed by the constructor that was used: 0 for the BottomSheetState form, 1 for the Modifier
     * form.
     */
    public final int variant;

    /**
     * params here receives a Function0, which the variant 0 branch casts back and passes as
     * HealthInsurancePage's last callback.
     */
    public MultiModeContent(BottomSheetState viewModel, boolean enabled, HealthInsuranceUi title,
                            Function1 onValueChange,
                            Function0 onClick, Function0 onLongClick,
                            Function0 params, int changed) {
        // Setting variant to 0 ties the casts in invoke to BottomSheetState, HealthInsuranceUi and
        // Function0.
        this.variant = 0;
        this.viewModel = viewModel;
        this.enabled = enabled;
        this.title = title;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.params = params;
    }

    /**
     * Here title holds a String and params a Map, matching the casts in the default branch.
     */
    public MultiModeContent(Modifier viewModel, String title, Map params,
                            boolean enabled, Function0 onClick,
                            Function0 onLongClick, Function1 onValueChange,
                            int changed) {
        // Variant 1 reaches the default branch, which expects exactly the types stored by this
        // constructor.
        this.variant = 1;
        this.viewModel = viewModel;
        this.title = title;
        this.params = params;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onValueChange = onValueChange;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                BottomSheetState modifier = (BottomSheetState) this.viewModel;
                HealthInsuranceUi ui = (HealthInsuranceUi) this.title;
                // The callback stored in params becomes the final callback argument of
                // HealthInsurancePage, after the three stored callbacks.
                Function0 onAction = (Function0) this.params;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // Callback order follows the first constructor: onValueChange, then onClick, then
                // onLongClick, and then the params callback.
                profile.ui.editprofile.HealthInsurancePageKt.HealthInsurancePage(modifier,
                        this.enabled, ui, this.onValueChange, this.onClick,
                        this.onLongClick, onAction,
                        currentComposer, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                // These casts hold only because this constructor is the one that sets variant 1; a
                // mismatch would throw ClassCastException.
                Modifier viewModel = (Modifier) this.viewModel;
                String title = (String) this.title;
                Map params = (Map) this.params;
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();

                // This branch builds the mask from the constant 7, while the variant 0 branch uses
                // 1.
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(7);
                LoginScreenKt.CodeSheetContent(viewModel, title, params, this.enabled,
                        this.onClick, this.onLongClick, this.onValueChange,
                        currentComposer,
                        changedFlags2);
                return Unit.INSTANCE;
            }
        }
    }
}
