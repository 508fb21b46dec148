/*
 * Holds three captured values and, when invoked with a Composer and a flag mask, renders one of
 * five screens chosen by kind. Kind 0 is the reset-password bottom sheet, 1 the home content
 * layout, 2 the navigation host screen and 3 the actions content; any other kind renders the app
 * screen. The typed constructor always builds kind 1. The general constructor stores first, second
 * and third as given, and invoke casts them according to kind.
 */
package resetpassword;

import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import appscreen.AppScreenKt;

import app.prinetia.PrineTiaUiState;

import prinetia.PrineTiaActionsScreen;

import dashboard.home.datafactory.HomeDataUiState;

import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import homecontent.HomeContentLambda;

import kotlin.jvm.functions.Function0;

import navhost.NavHostScreenKt;

import app.navigation18.ActivityNavigationObserver;

public final class ScreenContentLambda implements Function2 {
    /**
     * Decides both the branch and the types that first, second and third must have. A mismatch
     * throws ClassCastException inside invoke, not at construction.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Field order differs from parameter order: the two data states go to first and second and the
     * view model to third, which is what kind 1 reads.
     */
    public ScreenContentLambda(HomeViewModel viewModel, HomeDataUiState firstData, HomeDataUiState secondData) {
        this.kind = 1;
        this.first = firstData;
        this.second = secondData;
        this.third = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    SheetTitle title = (SheetTitle) this.first;
                    Function2 message = (Function2) this.second;
                    Function0 onDismiss = (Function0) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    // The flags passed here are always derived from the constant 1, as in kinds 2,
                    // 3 and the default branch.
                    ResetPasswordBottomSheetKt.ResetPasswordBottomSheet(title, message, onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    HomeDataUiState firstData = (HomeDataUiState) this.first;
                    HomeDataUiState secondData = (HomeDataUiState) this.second;
                    HomeViewModel viewModel = (HomeViewModel) this.third;
                    Composer composer = (Composer) obj;
                    int packedValue = (Integer) obj2;
                    // With a mask of 2, the first argument is false and the body may be skipped.
                    // With 0 or 3, it is true.
                    if (composer.shouldExecute((packedValue & 3) != 2, packedValue & 1)) {
                        // rememberComposableLambda keeps one composable lambda for this call site
                        // across recompositions. The view model and both data states reach
                        // HomeContentLambda unchanged.
                        HomeScreenKt.ContentLayout(0.0F, 0.0F, ComposableLambdaKt.rememberComposableLambda(1101001357, true, new HomeContentLambda(viewModel, firstData, secondData), composer, 54), composer, 384, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    i5.J_2 navController = (i5.J_2) this.first;
                    ActivityNavigationObserver appMessagesProvider = (ActivityNavigationObserver) this.second;
                    Function0 onBack = (Function0) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    NavHostScreenKt.NavHostScreen(navController, appMessagesProvider, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    PrineTiaUiState uiState = (PrineTiaUiState) this.first;
                    Function1 onAction = (Function1) this.second;
                    Function0 onBack = (Function0) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    PrineTiaActionsScreen.ActionsContent(uiState, onAction, onBack, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // The default branch reads the context from first, whereas kind 2 reads the
                    // navigation object from first.
                    Context context = (Context) this.first;
                    i5.J_2 navController = (i5.J_2) this.second;
                    ActivityNavigationObserver appMessages = (ActivityNavigationObserver) this.third;
                    Composer composer = (Composer) obj;
                    ((Integer) obj2).getClass();
                    AppScreenKt.AppScreen(context, navController, appMessages, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor. The kind given must match the stored values, because invoke casts
     * first, second and third per kind.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
