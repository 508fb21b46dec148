/*
 * Provides three content lambdas that hold no captured data: a week header text, a notification
 * permission prompt and a shimmer placeholder. It also provides one two-value combining step that
 * makes no Compose call. kind chooses among the four. The combining step keeps its first argument
 * if it is non-null and otherwise takes the second only when that is an H0_2.
 */
package app.screens;

import app.compose.bridge.MaterialBridges;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.callbacks2.JourneyHelpers;

import app.compose.screen.ThemeLocals;

import app.typography.Typography;



import colors.AppColors;

import app.notifications.manage.ManageNotificationsScreenKt;

import shimmer.ShimmerKt;

import placeholders.PlaceholderDefaults;


import rL.H0_2;


public final class ScreenContentLambda implements Function2 {
    public final int kind;

    /**
     * The byte only selects this overload. Any kind is accepted, and values outside 0 to 2 go to
     * the combining branch.
     */
    public ScreenContentLambda(byte marker, int kind) {
        this.kind = kind;
    }

    /**
     * Sets kind to 1, the permission prompt, whatever int is given.
     */
    public ScreenContentLambda(int ignored) {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p1;
                int changed = ((Integer) p2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The header text is computed through the composer, then drawn with the
                    // theme's bodyLarge style and textColor, both read from composition locals.
                    String headerText = JourneyHelpers.weekHeaderText(composer);
                    TextStyle style = ((Typography) composer.consume(ThemeLocals.LocalTypography)).bodyLarge;
                    long color = ((AppColors) composer.consume(ThemeLocals.LocalColors)).textColor;
                    // Only the text, color and style are supplied; every other parameter is null,
                    // 0 or false.
                    MaterialBridges.Text(headerText, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) p1;
                ((Integer) p2).getClass();
                ManageNotificationsScreenKt.PermissionPrompt(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) p1;
                int changed2 = ((Integer) p2).intValue();
                if (composer3.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    // The same PlaceholderDefaults.size is wrapped in Dp for shimmer.
                    float size = PlaceholderDefaults.size;
                    // The shimmer receives the placeholder style and PlaceholderDefaults.size
                    // boxed as a Dp.
                    ShimmerKt.shimmer(null, false, PlaceholderDefaults.style, new Dp(size), null, composer3, 3456, 19);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Both casts let null through; a non-null value of another type throws
                // ClassCastException.
                H0_2 job = (H0_2) p1;
                XJ.g_2.a_2 element = (XJ.g_2.a_2) p2;
                // A non-null p1 is returned as is, so the first H0_2 found is kept. For example,
                // null then a non-matching element gives null, and null then a matching element
                // gives that element.
                if (job == null) {
                    if (element instanceof H0_2) {
                        job = (H0_2) element;
                    } else {
                        job = null;
                    }
                }
                return job;
        }
    }
}
