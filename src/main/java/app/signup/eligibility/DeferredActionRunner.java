/*
 * Runs one of six zero-argument actions chosen by kind, using first and second as that action's
 * inputs. The actions are: dismissing and hiding a sheet, forwarding bytes, copying profile info
 * with a new value, reporting a weight pick, launching navigation, or reloading academy topics.
 * Each branch casts first and second to its own types, so the kind given at construction must
 * match the objects stored.
 */
package app.signup.eligibility;


import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.bottomsheet.SelectorWheelBottomSheetIds;

import kotlin.jvm.functions.Function0;

import profile.ui.state.PersonalInfoUi;
import editprofile.EditProfileUiState;
import editprofile.EditProfileViewModel;
import academy.topics.AcademyAllTopicsViewModel;
import coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;
import app.program.NavigateToNextScreenSuspend;
import composables.ComposeLambda;
import sheet.BottomSheetState;

public final class DeferredActionRunner implements Function0 {
    /**
     * Values 0 to 4 have their own cases, and any other value runs the academy reload branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public DeferredActionRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        PersonalInfoUi personalInfoUiCopy;
        switch (this.kind) {
            case 0:
                Function0 onDismiss = (Function0) this.first;
                BottomSheetState sheetState = (BottomSheetState) this.second;
                // The dismiss callback runs while the sheet is still marked visible; hiding it
                // comes after.
                onDismiss.invoke();
                sheetState.setVisible(false);
                return Unit.INSTANCE;
            case 1:
                com.jstyle.blesdk2025.a_2 callback = (com.jstyle.blesdk2025.a_2) this.first;
                byte[] it = (byte[]) this.second;
                // A null callback is allowed: the bytes are dropped and Unit is still returned.
                if (callback != null) {
                    callback.c(it);
                }
                return Unit.INSTANCE;
            case 2:
                EditProfileViewModel viewModel = (EditProfileViewModel) this.first;
                String newValue = (String) this.second;
                PersonalInfoUi personalInfoUi = ((EditProfileUiState) viewModel.state.getValue()).personalInfoUi;
                // With no personal info in the current state there is nothing to copy, so this
                // branch returns null rather than Unit.
                if (personalInfoUi == null) {
                    return null;
                }
                // The copy is only returned; this branch does not write it back into
                // viewModel.state.
                personalInfoUiCopy = PersonalInfoUi.copyWithDefaults(personalInfoUi, null, newValue, false, null, null, null, null, null, null, false, null, null, null, null, null, null, null, false, null, null, 268435453);
                return personalInfoUiCopy;
            case 3:
                BottomSheetState sheetState2 = (BottomSheetState) this.second;
                Function2 onSelected = (Function2) this.first;
                sheetState2.setVisible(false);
                onSelected.invoke(SelectorWheelBottomSheetIds.WEIGHT, Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                CoroutineScope coroutineScope = (CoroutineScope) this.first;
                ComposeLambda composeLambda = (ComposeLambda) this.second;
                CoroutineLauncher.launch(coroutineScope, null, null, new NavigateToNextScreenSuspend(composeLambda, null), 3);
                return Unit.INSTANCE;
            default:
                MutableState loadingInitialData = (MutableState) this.first;
                AcademyAllTopicsViewModel academyViewModel = (AcademyAllTopicsViewModel) this.second;
                // Loading is flagged before the reload is requested, so the flag is already TRUE
                // when loadContentForSelectedTag runs.
                loadingInitialData.setValue(Boolean.TRUE);
                academyViewModel.loadContentForSelectedTag();
                return Unit.INSTANCE;
        }
    }

    /**
     * The kind 3 constructor stores onSelected in first and sheetState in second, which are the
     * slots case 3 reads them from.
     */
    public DeferredActionRunner(BottomSheetState sheetState, Function2 onSelected) {
        this.kind = 3;
        this.second = sheetState;
        this.first = onSelected;
    }
}
