package app.ui.lambdas;

import SJ.F_2;

import a1.i_2;

import app.dialog.FormComposablesKt;

import app.ui.compose11.ListItemUi;

import app.workout.preparation.WorkoutPreparationUiState;

import com.talratix.guarda.nps.ui.NpsActivity;

import com.talratix.guarda.topnavigationbar.podserialnumber.PodSerialNumberActivity;

import h1.k_2;

import function.o;

import ui.common.PermissionEffects;

public final class RouteScreenLambda implements o {
    public final int kind;
    public final Object target;

    /**
     * The first int is not stored; kind picks which screen is rendered, and target must be of the
     * type that branch casts to.
     */
    public RouteScreenLambda(int n, int n2, Object object) {
        this.kind = n2;
        this.target = object;
    }

    /**
     * Always kind 3, so content is only called through the check in that branch.
     */
    public RouteScreenLambda(i_2 content) {
        this.kind = 3;
        this.target = content;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3 = this.target;
        // Kinds 5 and above take the default branch; kind 0 leaves the switch and renders the
        // preparation header below.
        switch (this.kind) {
            default: {
                NpsActivity activity = (NpsActivity) object3;
                S0.o composer = (S0.o) object;
                ((Number) object2).intValue();
                int n = NpsActivity.DEFAULT_FLAGS;
                activity.Content(composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            }
            case 4: {
                String text = (String) object3;
                S0.o composer = (S0.o) object;
                ((Number) object2).intValue();
                ListItemUi.ItemSubtitleText(text, composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            }
            case 3: {
                i_2 content = (i_2) object3;
                S0.o composer = (S0.o) object;
                int intValue = ((Number) object2).intValue();
                // The second argument is false only when the low two bits of the int equal 2: 6
                // gives false, while 3 or 7 give true.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    // content is always called with 0, not with the incoming value.
                    content.invoke(composer, Integer.valueOf(0));
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            case 2: {
                k_2 modifier = (k_2) object3;
                S0.o composer = (S0.o) object;
                ((Number) object2).intValue();
                FormComposablesKt.renderHeader(modifier, composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            }
            case 1: {
                PodSerialNumberActivity activity = (PodSerialNumberActivity) object3;
                S0.o composer = (S0.o) object;
                ((Number) object2).intValue();
                int n = PodSerialNumberActivity.DEFAULT_FLAGS;
                activity.Content(composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            }
            case 0: 
        }
        WorkoutPreparationUiState state = (WorkoutPreparationUiState) object3;
        S0.o composer = (S0.o) object;
        ((Number) object2).intValue();
        SetupScreenKt.Header(state, composer, PermissionEffects.spreadBits(7));
        return F_2.a;
    }
}
