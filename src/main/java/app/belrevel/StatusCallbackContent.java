/*
 * Packs four callbacks into one Function2, chosen by kind, over up to three captured objects whose
 * types depend on kind. Kind 0 builds the kit status top navigation bar, whose title comes from a
 * string resource, its height from the scroll state and its action from a remembered object bound
 * to the view model; kind 1 shows the reset password bottom sheet; the default case lays out home
 * content. Kind 2 is not composable: invoke gets a selected Integer and a BraroLioPoint and pushes
 * them to a callback and two states. Every case returns Unit.INSTANCE, and mismatched captured
 * types throw ClassCastException.
 */
package app.belrevel;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import kotlin.jvm.functions.Function0;

import foundation.ScrollState;

import resetpassword.ResetPasswordBottomSheetKt;
import resetpassword.ResetPasswordBottomSheetState;

import app.navigation18.ActivityNavigationObserver;

import app.topnav.TopNavigationComposables;

import ui.topnav.TopNavigationConfigs;

import app.kit.delivery.BelreVelStrings;
import app.kit.delivery.BelreVelStringsHolder;

import app.ui.resources.ScreenHelper;

import function.Function1;

import brarolio.BraroLioPoint;

import numbers.NumberUtils;

import callbacks.ActionCallback;

import app.compose.screen.ThemeLocals;

import colors.AppColors;

import app.ui.dimens11.Dimens;

import lambdas.ComposableLambdaFactory;

import app.dashboard.callbacks.InAppMessageRouteLambda;

import app.home.viewmodel.HomeScreenKt;
import app.home.viewmodel.HomeViewModel;

import dashboard.home.datafactory.HomeDataUiState;


public final class StatusCallbackContent implements Function2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    /**
     * Takes the three captured objects in order and kind last. Kinds other than 0, 1 and 2 all
     * reach the default case, which reads first as a HomeDataUiState.
     */
    public /* synthetic */ StatusCallbackContent(Object obj, Object obj1, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj1;
        this.third = obj2;
    }

    /**
     * Fixes kind 1; the last argument is not stored.
     */
    public StatusCallbackContent(ResetPasswordBottomSheetState resetPasswordBottomSheetState, Function2 content, Function0 onDismiss, int ignored) {
        this.kind = 1;
        this.first = resetPasswordBottomSheetState;
        this.second = content;
        this.third = onDismiss;
    }

    public final Object invoke(Object o, Object o1) {
        Composer composer;
        switch(this.kind) {
            case 0:
                ScrollState scrollState = (ScrollState)this.first;
                MoveHomeViewModel moveHomeViewModel = (MoveHomeViewModel)this.second;
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver)this.third;
                composer = (Composer)o;
                int flags = ((Integer)o1).intValue();
                // Flags of 2 give 2 & 3 = 2 and let the composer skip, while flags of 0 or 1 make
                // the body run.
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    String s = ScreenHelper.getStringResource(composer, ((BelreVelStrings)composer.consume(BelreVelStringsHolder.LocalBelreVelStrings)).kitStatusCardTitle);
                    long barColor = ((AppColors)composer.consume(ThemeLocals.LocalColors)).barColor;
                    long contentColor = ((AppColors)composer.consume(ThemeLocals.LocalColors)).contentColor;
                    // The bar height is measured from the scroll state each time this body runs.
                    float f = TopNavigationComposables.measureTopBarHeight(scrollState, composer);
                    // changedInstance compares by reference, so a new view model instance replaces
                    // the remembered action, while EMPTY covers the first composition when nothing
                    // is stored yet.
                    boolean changed = composer.changedInstance(moveHomeViewModel);
                    Object cached = composer.rememberedValue();
                    if(changed || cached == Composer.Companion.EMPTY) {
                        cached = new BannerViewModel(moveHomeViewModel, 0);
                        composer.updateRememberedValue(cached);
                    }

                    // The remembered object is cast to ActionCallback and then to Function0, so
                    // BannerViewModel must implement both or the cast throws.
                    TopNavigationComposables.TopNavigationHost(null, TopNavigationConfigs.Factory.createDefault(false, barColor, null, f, s, false, contentColor, ((Function0)(ActionCallback)cached), composer, 0x33D), navigationObserver, null, null, null, null, composer, 0, 0x79);
                    return Unit.INSTANCE;
                }

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            case 1:
                // This case passes the Composer straight through, never reads the flags and
                // forwards updateChangedFlags(1) instead.
                ResetPasswordBottomSheetKt.ResetPasswordBottomSheet(((ResetPasswordBottomSheetState)this.first), ((Function2)this.second), ((Function0)this.third), ((Composer)o), RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Here o is the selected Integer and o1 the BraroLioPoint, not a Composer and
            // flags.
            case 2:
                Function1 onChange = (Function1)this.first;
                MutableState selectedValue = (MutableState)this.second;
                MutableState selectedPoint = (MutableState)this.third;
                // onChange is called first with the boxed value, so it runs before the two states
                // change; both states then take the new selection, the Integer and its point.
                onChange.invoke(NumberUtils.box(((Integer)o)));
                selectedValue.setValue(((Integer)o));
                selectedPoint.setValue(((BraroLioPoint)o1));
                return Unit.INSTANCE;
            default:
                HomeDataUiState homeDataUiState = (HomeDataUiState)this.first;
                HomeViewModel homeViewModel = (HomeViewModel)this.second;
                Context context = (Context)this.third;
                composer = (Composer)o;
                int flags1 = ((Integer)o1).intValue();
                if(composer.shouldExecute((flags1 & 3) != 2, flags1 & 1)) {
                    // The fixed sixteen dimension goes in as the first layout argument, and the
                    // route content is wrapped under key 1011837895 so its group identity stays
                    // stable; InAppMessageRouteLambda receives the ui state, view model and
                    // context.
                    float f1 = Dimens.sizeSixteen;
                    ComposableLambda routeContent = ComposableLambdaFactory.create(1011837895, new InAppMessageRouteLambda(homeDataUiState, homeViewModel, context, 1), composer);
                    HomeScreenKt.ContentLayout(f1, 0.0f, routeContent, composer, 0x180, 2);
                    return Unit.INSTANCE;
                }

                composer.skipToGroupEnd();
                return Unit.INSTANCE;
        }
    }
}
