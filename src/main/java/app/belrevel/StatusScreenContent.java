/*
 * Packs three Compose content bodies into one Function2, chosen by kind, over two captured
 * objects. Kind 0 hosts the status navigation graph with a nav controller and navigation observer;
 * kind 1 draws the completed-session card with item and column lambdas; any other kind lays out
 * home content through a switchable lambda. Each case checks the change flags and skips through
 * skipToGroupEnd when the composer allows, and every path returns Unit.INSTANCE.
 */
package app.belrevel;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.navigation4.ReflectionHelpersKt;


import navigation.NavController;

import layout.ClipKt;

import app.navigation18.ActivityNavigationObserver;

import com.talratix.guarda.kit.delivery.ui.status.BelreVelStatusActivity;

import app.compose.lambdas.SwitchableComposeLambda;

import lambdas.ComposableLambdaFactory;

import app.cv.session3.SessionCelebrationViewModel;
import app.cv.session3.SessionCompletedUiState;
import app.cv.session3.ItemContentLambda;
import app.cv.session3.SessionCompletedColumn;

import dashboard.home.datafactory.HomeDataUiState;

import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import capture.CaptureController;

import app.ui.exercise.ContentCardKt;

import colors.AppColors;

import app.compose.screen.ThemeLocals;



public final class StatusScreenContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;

    /**
     * kind comes first, then the two captured objects; any kind other than 0 or 1 reaches the
     * default case.
     */
    public /* synthetic */ StatusScreenContent(int kind, Object obj, Object obj1) {
        this.kind = kind;
        this.first = obj;
        this.second = obj1;
    }

    public final Object invoke(Object o, Object o1) {
        // Declared outside the switch for the default case, which assigns it only on the path that
        // goes on to ContentLayout.
        ComposableLambda content;
        switch(this.kind) {
            case 0:
                NavController navController = (NavController)this.first;
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver)this.second;
                Composer composer = (Composer)o;
                int flags = ((Integer)o1).intValue();
                int defaultValue = BelreVelStatusActivity.DEFAULT_VALUE;
                // Flags of 2 give 2 & 3 = 2, letting the composer skip the nav host; other low bit
                // values make it run.
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    ReflectionHelpersKt.StatusNavHost(navController, navigationObserver, composer, 0);
                    return Unit.INSTANCE;
                }

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                SessionCelebrationViewModel sessionCelebrationViewModel = (SessionCelebrationViewModel)this.first;
                SessionCompletedUiState sessionCompletedUiState = (SessionCompletedUiState)this.second;
                Composer composer1 = (Composer)o;
                int flags1 = ((Integer)o1).intValue();
                if(composer1.shouldExecute((flags1 & 3) != 2, flags1 & 1)) {
                    // The chain fills the available size and clips, and the whole chain is then
                    // passed to CaptureController.capturable.
                    Modifier modifier = CaptureController.capturable(ClipKt.clip(SizeKt.fillMaxSize(Modifier.Companion, 1.0F)));
                    long surfaceColor = ((AppColors)composer1.consume(ThemeLocals.LocalColors)).surfaceColor;
                    // Item and column contents are separate ComposableLambdas with fixed keys, the
                    // first built from the view model and the second from the ui state.
                    ComposableLambda itemContent = ComposableLambdaFactory.create(38731049, new ItemContentLambda(sessionCelebrationViewModel, 0), composer1);
                    ComposableLambda columnContent = ComposableLambdaFactory.create(-234617331, new SessionCompletedColumn(sessionCompletedUiState), composer1);
                    ContentCardKt.ContentCard(modifier, surfaceColor, false, false, false, itemContent, columnContent, composer1, 0xDB6000, 10);
                    return Unit.INSTANCE;
                }

                composer1.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                HomeDataUiState homeDataUiState = (HomeDataUiState)this.first;
                HomeViewModel homeViewModel = (HomeViewModel)this.second;
                Composer composer2 = (Composer)o;
                int flags2 = ((Integer)o1).intValue();
                if(composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    // The switchable content is built only when the body runs; on a skip the
                    // method returns before ContentLayout, so the layout is never called with an
                    // unassigned lambda.
                    ComposableLambda switchableContent = ComposableLambdaFactory.create(0x6C1B206C, new SwitchableComposeLambda(0, homeDataUiState, homeViewModel), composer2);
                    content = switchableContent;
                }
                else {
                    composer2.skipToGroupEnd();
                    return Unit.INSTANCE;
                }

                // Both sizes are 0.0f here, unlike the sixteen dimension used for the home layout
                // in StatusCallbackContent.
                HomeScreenKt.ContentLayout(0.0f, 0.0f, content, composer2, 0x180, 3);
                return Unit.INSTANCE;
        }
    }
}
