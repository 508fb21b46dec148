package app.screens;

import SJ.F_2;

import app.ui.components4.IconButton;

import app.ui.components4.EffectsKt;

import app.ui.dimens11.Dimens;

import app.schedule.DayPlan;

import com.talratix.guarda.cv.session.ui.welsaro.WelsaRoActivity;

import mfa.change.ui.ChangeMfaMethodViewModel;

import mfa.change.ui.ChangeMfaMethodScreenKt.OnRetryReference;

import ui.common.PermissionEffects;

import ui.membereligible.MemberEligibleSheets;

import kitreturn.KitReturnComponentsKt;

import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 to 4 each pass target to one function. Any kind of 5 or more casts target to
 * ChangeMfaMethodViewModel.
 */
public final class ScreenActionLambda implements iK.o {
    public final int kind;
    public final Object target;

    public ScreenActionLambda(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) p1;
                ((Integer) p2).getClass();
                PlanPreviewScreen.DaySection((DayPlan) this.target, composer, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 1:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                ((WelsaRoActivity) this.target).Content(composer2, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 2:
                S0.o composer3 = (S0.o) p1;
                ((Integer) p2).getClass();
                MemberEligibleSheets.EligibleSheet((Boolean) this.target, composer3, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 3:
                S0.o composer4 = (S0.o) p1;
                ((Integer) p2).getClass();
                EffectsKt.LaunchedAction((Function0) this.target, composer4, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 4:
                S0.o composer5 = (S0.o) p1;
                ((Integer) p2).getClass();
                KitReturnComponentsKt.KitReturnNotice((String) this.target, composer5, PermissionEffects.spreadBits(1));
                return F_2.a;
            default:
                ChangeMfaMethodViewModel changeMfaMethodViewModel = (ChangeMfaMethodViewModel) this.target;
                S0.o composer6 = (S0.o) p1;
                int changed = ((Integer) p2).intValue();
                if (composer6.r(changed & 1, (changed & 3) != 2)) {
                    float size = Dimens.sizeThirty;
                    boolean viewModelChanged = composer6.C(changeMfaMethodViewModel);
                    Object remembered = composer6.z();
                    // The bound onCloseButtonClick reference is rebuilt only when C reports the
                    // view model changed or z returns the S0.o.a_2.a marker.
                    if (viewModelChanged || remembered == S0.o.a_2.a) {
                        OnRetryReference onRetryReference = new OnRetryReference(0, changeMfaMethodViewModel, ChangeMfaMethodViewModel.class, "onCloseButtonClick", "onCloseButtonClick()V", 0);
                        composer6.s(onRetryReference);
                        remembered = onRetryReference;
                    }
                    // The close button is sized with Dimens.sizeThirty and calls the remembered
                    // reference.
                    IconButton.CloseButton(null, size, null, 0L, (Function0) (pK.g_2) remembered, false, composer6, 0, 91);
                } else {
                    composer6.H();
                }
                return F_2.a;
        }
    }

    /**
     * Always kind 5, the close-button case.
     */
    public ScreenActionLambda(ChangeMfaMethodViewModel target) {
        this.kind = 5;
        this.target = target;
    }
}
