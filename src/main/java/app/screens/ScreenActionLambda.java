/*
 * Wraps six pieces of screen content as Compose lambdas, selected by kind: a day section, an
 * activity's content, an eligibility sheet, a launched action, a kit return notice, and a close
 * button for the MFA change screen. Kinds 0 to 4 cast target and forward it with
 * updateChangedFlags(1). The last branch checks whether it needs to run and remembers a bound
 * reference to the view model's onCloseButtonClick, so the same callback object is reused across
 * recompositions while the view model stays the same. Only the constructor that takes a
 * ChangeMfaMethodViewModel sets kind to 5.
 */
package app.screens;


import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.components4.IconButton;

import app.ui.components4.EffectsKt;

import app.ui.dimens11.Dimens;

import app.schedule.DayPlan;

import com.talratix.guarda.cv.session.ui.welsaro.WelsaRoActivity;

import mfa.change.ui.ChangeMfaMethodViewModel;

import mfa.change.ui.ChangeMfaMethodScreenKt.OnRetryReference;


import ui.membereligible.MemberEligibleSheets;

import kitreturn.KitReturnComponentsKt;

import kotlin.jvm.functions.Function0;

public final class ScreenActionLambda implements Function2 {
    public final int kind;
    public final Object target;

    /**
     * Any kind is accepted. target must match the cast in that kind's branch, for example a
     * DayPlan for 0 or a Boolean for 2.
     */
    public ScreenActionLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                ((Integer) p2).getClass();
                PlanPreviewScreen.DaySection((DayPlan) this.target, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                ((WelsaRoActivity) this.target).Content(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                ((Integer) p2).getClass();
                // The cast to Boolean lets a null target through unchanged to EligibleSheet.
                MemberEligibleSheets.EligibleSheet((Boolean) this.target, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) p1;
                ((Integer) p2).getClass();
                EffectsKt.LaunchedAction((Function0) this.target, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) p1;
                ((Integer) p2).getClass();
                KitReturnComponentsKt.KitReturnNotice((String) this.target, composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ChangeMfaMethodViewModel changeMfaMethodViewModel = (ChangeMfaMethodViewModel) this.target;
                Composer composer6 = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer6.shouldExecute((changed & 3) != 2, changed & 1)) {
                    float size = Dimens.sizeThirty;
                    // changed records the view model in its slot, so a different view model
                    // instance on a later pass makes this true and forces a new reference.
                    boolean viewModelChanged = composer6.changed(changeMfaMethodViewModel);
                    Object remembered = composer6.rememberedValue();
                    // The bound onCloseButtonClick reference is rebuilt only when C reports the
                    // view model changed or z returns the Composer.Companion.getEmpty() marker.
                    if (viewModelChanged || remembered == Composer.Companion.getEmpty()) {
                        OnRetryReference onRetryReference = new OnRetryReference(0, changeMfaMethodViewModel, ChangeMfaMethodViewModel.class, "onCloseButtonClick", "onCloseButtonClick()V", 0);
                        composer6.updateRememberedValue(onRetryReference);
                        remembered = onRetryReference;
                    }
                    // The remembered reference becomes the button's click callback and
                    // Dimens.sizeThirty its size; the remaining arguments are null, 0 or false.
                    IconButton.CloseButton(null, size, null, 0L, (Function0) (pK.g_2) remembered, false, composer6, 0, 91);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind at 5, the branch that draws the close button with a callback bound to this view
     * model.
     */
    public ScreenActionLambda(ChangeMfaMethodViewModel target) {
        this.kind = 5;
        this.target = target;
    }
}
