/*
 * Composable lambda that draws a top navigation bar. On a run that is not skipped, it reads a
 * string resource and the theme's background and content colours. It then derives a scroll
 * fraction from the held ScrollState and remembers a ScreenActionFunction bound to the view model
 * as the bar's callback. All of these go into a default TopNavigationConfigs, which is passed with
 * the navigation observer to TopNavigationComposables.TopNavigation.
 */
package app.call;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.scroll.ScrollState;

import app.topnav.TopNavigationComposables;


import dashboard.ui.ScreenActionFunction;


import kotlin.jvm.functions.Function0;


import ui.topnav.TopNavigationConfigs;

import app.ui.resources.ScreenHelper;

import app.compose.screen.ThemeLocals;

import colors.AppColors;

import app.navigation18.ActivityNavigationObserver;

public final class HeaderComposable implements Function2 {
    public final CallViewModel viewModel;
    public final ScrollState sizeDp;
    public final ActivityNavigationObserver navigationObserver;

    @Override
    public final Object invoke(Object o, Object o2) {
        Composer composer = (Composer) o;
        int changed = (Integer) o2;
        // The low two bits of changed are the caller's flags: the body runs unless they equal 2,
        // and bit 0 is passed on as the force flag.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            String stringResource = ScreenHelper.getStringResource(composer, 2131953492);
            long j = ((AppColors) composer.consume(ThemeLocals.colors)).background;
            long j2 = ((AppColors) composer.consume(ThemeLocals.colors)).content;
            // Computed again on every run from the same ScrollState, so the config reflects the
            // current scroll.
            float maxHeightForGroupCount = TopNavigationComposables.scrollFraction(sizeDp, composer);
            CallViewModel callViewModel = viewModel;
            // The callback is rebuilt only when the view model instance changes or nothing is
            // remembered yet, so recompositions reuse the same Function0.
            boolean changedInstance = composer.changedInstance(callViewModel);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.empty) {
                rememberedValue = new ScreenActionFunction(callViewModel, 4);
                composer.updateRememberedValue(rememberedValue);
            }
            TopNavigationComposables.TopNavigation(null, TopNavigationConfigs.Factory.createDefault(false, j, null, maxHeightForGroupCount, stringResource, false, j2, (Function0) rememberedValue, composer, 829), navigationObserver, null, null, null, null, composer, 0, 121);
        } else {
            // Skipping leaves the previously emitted bar in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public HeaderComposable(ScrollState scrollState, CallViewModel callViewModel, ActivityNavigationObserver activityNavigationObserver) {
        this.sizeDp = scrollState;
        this.viewModel = callViewModel;
        this.navigationObserver = activityNavigationObserver;
    }
}
