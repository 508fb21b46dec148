/*
 * Compose restart lambda taking the composer and changed flags; kind picks which screen body runs
 * with the three captured values. Kind 0 calls the academy intro destination, kind 1 renders the
 * translucent web view screen, kind 2 a weighted list row, and any other kind a bullet section.
 * Kind 1 reads its display state from the captured WebViewUiState and hands the child callbacks
 * that are remembered against the captured view model.
 */
package academy.navigation2;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import app.screens2.WebViewUiState;
import app.screens2.WebViewViewModel;
import app.navigation2.ActionDelegateReference;
import app.resolve.ReceiverBoundFunction;
import app.callbacks4.ScreenActionReference;
import academy.navigation.ReceiverEventFunction;
import app.navigation7.ActionReference;
import app.navigation18.ActivityNavigationObserver;
import navigation.NavController;
import foundation.BackgroundKt;
import app.pair.ModifierExtKt;
import app.compose.screen.ThemeLocals;
import colors.AppColors;
import app.webview.translucent.WebViewTranslucentScreenKt;
import app.chat.header.HeaderComposables;
import app.nps.screens.NpsScreenComponents;
import callbacks.ActionCallback;
import kotlin.jvm.functions.Function0;
import function.Function1;
import java.util.List;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Object context;
    public final Object argument;
    public final Object extra;

    /**
     * Always sets kind 1, so this constructor can only build the web view body.
     */
    public ScreenLambda(WebViewUiState context, String argument, WebViewViewModel extra) {
        this.kind = 1;
        this.context = context;
        this.argument = argument;
        this.extra = extra;
    }

    public ScreenLambda(Object context, Object argument, Object extra, int flags, int kind) {
        this.kind = kind;
        this.context = context;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Kinds other than 0, 1 and 2 fall through to the bullet section.
        switch (this.kind) {
            case 0: {
                Context context = (Context) this.context;
                NavController navController = (NavController) this.argument;
                ActivityNavigationObserver activityNavigationObserver = (ActivityNavigationObserver) this.extra;
                Composer composer = (Composer) arg1;
                ((Integer) arg2).intValue();
                AcademyComposables.academyIntroDestination(context, navController, activityNavigationObserver, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.a;
            }
            case 1: {
                WebViewUiState webViewUiState = (WebViewUiState) this.context;
                String text = (String) this.argument;
                WebViewViewModel webViewViewModel = (WebViewViewModel) this.extra;
                Composer composer = (Composer) arg1;
                int changed = ((Integer) arg2).intValue();
                // Decides whether the body must run. With changed = 2 the call is
                // shouldExecute(false, 0), which lets the composer skip; with changed = 3 it is
                // shouldExecute(true, 1).
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Fills the size, adds action bar padding and paints the background color read
                    // from the theme's LOCAL_COLORS composition local.
                    Modifier modifier = BackgroundKt.background(ModifierExtKt.actionBarPadding(SizeKt.FILL_MAX_SIZE), ((AppColors) composer.consume(ThemeLocals.LOCAL_COLORS)).background, androidx.compose.ui.graphics.e_2.a);
                    String url = webViewUiState.url;
                    boolean useCustomUserAgent = webViewUiState.useCustomUserAgent;
                    boolean loading = webViewUiState.isLoading;
                    boolean pageDisplayed = webViewUiState.isWebViewPageDisplayed;
                    Boolean deviceCvCapable = webViewUiState.isDeviceCvCapable;
                    // Each of the five callback blocks below follows one pattern. The object is
                    // rebuilt when composer.changed reports a different view model, or when the
                    // slot still holds EMPTY on first composition; otherwise the stored object is
                    // reused, so the screen sees stable instances. Each rememberedValue call reads
                    // the next slot, so reordering or removing a block would shift the slots
                    // between compositions.
                    boolean boundChanged = composer.changed(webViewViewModel);
                    Object bound = composer.rememberedValue();
                    Object empty = Composer.ComposerEmpty.EMPTY;
                    if (boundChanged || bound == empty) {
                        bound = new ReceiverBoundFunction(webViewViewModel, 1);
                        composer.updateRememberedValue(bound);
                    }
                    // The remembered object is cast through ActionCallback to the function type
                    // the screen parameter expects.
                    Function1 boundCallback = (Function1) ((ActionCallback) bound);
                    boolean delegateChanged = composer.changed(webViewViewModel);
                    Object delegate = composer.rememberedValue();
                    if (delegateChanged || delegate == empty) {
                        delegate = new ActionDelegateReference(webViewViewModel);
                        composer.updateRememberedValue(delegate);
                    }
                    Function1 delegateCallback = (Function1) ((ActionCallback) delegate);
                    boolean screenActionChanged = composer.changed(webViewViewModel);
                    Object screenAction = composer.rememberedValue();
                    if (screenActionChanged || screenAction == empty) {
                        screenAction = new ScreenActionReference(webViewViewModel);
                        composer.updateRememberedValue(screenAction);
                    }
                    Function1 screenActionCallback = (Function1) ((ActionCallback) screenAction);
                    boolean eventChanged = composer.changed(webViewViewModel);
                    Object event = composer.rememberedValue();
                    if (eventChanged || event == empty) {
                        event = new ReceiverEventFunction(webViewViewModel, 4);
                        composer.updateRememberedValue(event);
                    }
                    Function0 eventCallback = (Function0) ((ActionCallback) event);
                    boolean actionChanged = composer.changed(webViewViewModel);
                    Object action = composer.rememberedValue();
                    if (actionChanged || action == empty) {
                        action = new ActionReference(webViewViewModel, 1);
                        composer.updateRememberedValue(action);
                    }
                    // The captured string goes in as text, and 0 is passed as the child's changed
                    // flags.
                    WebViewTranslucentScreenKt.WebViewTranslucentScreen(modifier, url, useCustomUserAgent, loading, pageDisplayed, text, deviceCvCapable, boundCallback, delegateCallback, screenActionCallback, eventCallback, (Function0) ((ActionCallback) action), composer, 0);
                } else {
                    // When skipping, the previous output of this group is kept unchanged.
                    composer.skipToGroupEnd();
                }
                return Unit.a;
            }
            case 2: {
                // As in the other non-web branches, the caller's flags are replaced by a fixed
                // value passed through updateChangedFlags.
                HeaderComposables.WeightedListRow((Modifier) this.context, (List) this.argument, (ComposableLambda) this.extra, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.a;
            }
            default: {
                NpsScreenComponents.showBulletSection((Modifier) this.context, (String) this.argument, (List) this.extra, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.a;
            }
        }
    }
}
