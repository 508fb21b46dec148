/*
 * Holds a content callback and a mode number. Mode 0 draws a top navigation host whose config
 * carries the callback and the theme's background color. Any other mode draws a toolbar around the
 * callback. Both branches check whether the composer may skip instead of always drawing. The
 * caller passes the mode directly, so any value other than 0 selects the toolbar.
 */
package app.subscription.ui;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.compose.screen.ThemeLocals;

import app.topnav.TopNavigationComposables;

import app.ui.dimens11.Dimens;

import app.ui.screens3.ToolbarComponents;

import colors.AppColors;

import game.intro.IntroConfig;


import kotlin.jvm.functions.Function0;

import ui.topnav.TopNavigationConfigs;

public final class ComposeBlockSwitch implements Function2 {
    public final Function0 content;
    public final int mode;

    public ComposeBlockSwitch(int mode, Function0 content) {
        this.mode = mode;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                // The changed value is cast to Integer here. If the low two bits equal 2 the
                // composer may skip, so 2 or 6 can skip while 0, 1 or 3 draw.
                int intValue = ((Integer) changedObject).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The background color is read from the theme colors local during composition.
                    // The 65531 and 125 values pass unchanged to createWithActions and
                    // TopNavigationHost.
                    TopNavigationComposables.TopNavigationHost(null, TopNavigationConfigs.Factory.createWithActions(((AppColors) composer.consume(ThemeLocals.colors)).backgroundColor, null, null, 0L, false, false, false, 0.0F, null, 0L, null, this.content, composer, 65531), null, null, null, null, null, composer, 0, 125);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // This branch covers every mode other than 0, not only mode 1.
                Composer toolbarComposer = (Composer) composerObject;
                int toolbarChanged = ((Integer) changedObject).intValue();
                // The same skip rule as mode 0, applied to this branch's own changed value.
                if (toolbarComposer.shouldExecute((toolbarChanged & 3) != 2, toolbarChanged & 1)) {
                    // 2131231184 is a drawable resource id
                    ToolbarComponents.Toolbar(null, 2131231184, false, 0L, 0L, 0L, Dimens.sizeSixteen, 0.0F, null, this.content, IntroConfig.defaultParams, null, toolbarComposer, 0, 6, 2493);
                } else {
                    toolbarComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
