/*
 * Function2 that draws one of three composables, chosen by variant, from three stored objects. The
 * four-argument constructor always produces variant 1, the modal confirm dialog, while the
 * five-argument one takes the variant from its caller. invoke casts activityContext, onCancel and
 * onConfirm to the types its branch needs. The incoming flags are only checked to be an Integer.
 */
package app.profile.edit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util.AppUtilsKt;

import editprofile.EditProfileViewModel;

import goals.PriroVel;

import goals2.AchievedGoalModalKt;

import i5.J_2;

import kotlin.jvm.functions.Function0;

import modal.ModalComponentState;

public final class ActionSheetLambda implements Function2 {
    
    /**
     * 0 selects EditProfileScreen, 1 selects ModalConfirmDialog, and any other value selects
     * AchievedGoalModal.
     */
    public final int variant;

    public final Object activityContext;

    public final Object onConfirm;

    public final Object onCancel;

    /**
     * index is not stored. state becomes onConfirm and callback becomes onCancel.
     */
    public ActionSheetLambda(ModalComponentState activityContext, Function0 state, Function0 callback, int index) {
        this.variant = 1;
        this.activityContext = activityContext;
        this.onConfirm = state;
        this.onCancel = callback;
    }

    /**
     * onConfirm_ is typed SJ.e_2 here, but the branches cast it to Function0 or Function1. It must
     * also implement the one the chosen variant expects, or invoke throws ClassCastException.
     */
    public ActionSheetLambda(Object activityContext_, Object onCancel_, SJ.e_2 onConfirm_, int index, int variant) {
        this.variant = variant;
        this.activityContext = activityContext_;
        this.onCancel = onCancel_;
        this.onConfirm = onConfirm_;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        switch (variant) {
            case 0: {
                // Variant 0 expects a J_2 in activityContext, the view model in onCancel and the
                // callback in onConfirm.
                J_2 navController = (J_2) activityContext;
                EditProfileViewModel viewModel = (EditProfileViewModel) onCancel;
                Function0 confirm = (Function0) onConfirm;
                Composer composer = (Composer) $composer;
                ((Integer) $changed).getClass();
                // Flags come from updateChangedFlags(1) rather than from the caller's value.
                AppUtilsKt.EditProfileScreen(
                        navController,
                        viewModel,
                        confirm,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                ModalComponentState it = (ModalComponentState) activityContext;
                Function0 function0 = (Function0) onConfirm;
                Function0 function02 = (Function0) onCancel;
                Composer composer = (Composer) $composer;
                ((Integer) $changed).getClass();
                // onConfirm is passed before onCancel, matching their order in the four-argument
                // constructor.
                AppUtilsKt.ModalConfirmDialog(it, function0, function02, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Any variant other than 0 or 1 lands here. Here onCancel holds the goals and
            // onConfirm an Function1, and the fixed flags differ from the other branches.
            default: {
                ModalComponentState modalState = (ModalComponentState) activityContext;
                PriroVel priroVel = (PriroVel) onCancel;
                Function1 onGoal = (Function1) onConfirm;
                Composer composer = (Composer) $composer;
                ((Integer) $changed).getClass();
                AchievedGoalModalKt.AchievedGoalModal(
                        modalState,
                        priroVel,
                        onGoal,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(65));
                return Unit.INSTANCE;
            }
        }
    }
}
