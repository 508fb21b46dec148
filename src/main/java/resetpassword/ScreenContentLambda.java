package resetpassword;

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

public final class ScreenContentLambda implements iK.o {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Selects kind 1 and stores the view model last, so invoke reads it from third.
     */
    public ScreenContentLambda(HomeViewModel viewModel, HomeDataUiState firstData, HomeDataUiState secondData) {
        this.kind = 1;
        this.first = firstData;
        this.second = secondData;
        this.third = viewModel;
    }

    /**
     * Each kind reuses the fields differently: 0 is the reset sheet (title, message, onDismiss), 1
     * is home content, 2 is the nav host, 3 is clean pod actions, and any other kind is the app
     * screen. A kind that does not match the stored types throws ClassCastException.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    SheetTitle title = (SheetTitle) this.first;
                    iK.o message = (iK.o) this.second;
                    Function0 onDismiss = (Function0) this.third;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    ResetPasswordBottomSheetKt.ResetPasswordBottomSheet(title, message, onDismiss, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
            case 1:
                {
                    HomeDataUiState firstData = (HomeDataUiState) this.first;
                    HomeDataUiState secondData = (HomeDataUiState) this.second;
                    HomeViewModel viewModel = (HomeViewModel) this.third;
                    S0.o composer = (S0.o) obj;
                    int packedValue = (Integer) obj2;
                    // Only kind 1 reads the packed Integer. It passes the low bit, plus whether
                    // the low two bits differ from 2: 2 gives (0, false) and 3 gives (1, true).
                    if (composer.r(packedValue & 1, (packedValue & 3) != 2)) {
                        // HomeContentLambda receives viewModel first, which differs from this
                        // class's field order.
                        HomeScreenKt.ContentLayout(0.0F, 0.0F, a1.j_2.c(1101001357, new HomeContentLambda(viewModel, firstData, secondData), composer), composer, 384, 3);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
            case 2:
                {
                    i5.J_2 navController = (i5.J_2) this.first;
                    ActivityNavigationObserver appMessagesProvider = (ActivityNavigationObserver) this.second;
                    Function0 onBack = (Function0) this.third;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    NavHostScreenKt.NavHostScreen(navController, appMessagesProvider, onBack, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
            case 3:
                {
                    PrineTiaUiState uiState = (PrineTiaUiState) this.first;
                    iK.k_2 onAction = (iK.k_2) this.second;
                    Function0 onBack = (Function0) this.third;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    PrineTiaActionsScreen.ActionsContent(uiState, onAction, onBack, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
            default:
                {
                    Context context = (Context) this.first;
                    i5.J_2 navController = (i5.J_2) this.second;
                    ActivityNavigationObserver appMessages = (ActivityNavigationObserver) this.third;
                    S0.o composer = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    AppScreenKt.AppScreen(context, navController, appMessages, composer, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
        }
    }

    /**
     * The kind must match how invoke casts first, second and third.
     */
    public ScreenContentLambda(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
