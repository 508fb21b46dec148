package app.screens;

import app.callbacks2.JourneyHelpers;

import app.compose.screen.ThemeLocals;

import app.typography.Typography;

import androidx.compose.material.n3_2;

import androidx.compose.ui.text.S_2;

import colors.AppColors;

import app.notifications.manage.ManageNotificationsScreenKt;

import shimmer.ShimmerKt;

import placeholders.PlaceholderDefaults;

import SJ.F_2;

import rL.H0_2;

import ui.common.PermissionEffects;

/**
 * Kinds 0 to 2 draw content with the composer. Any other kind folds over elements and returns the
 * first H0_2 found.
 */
public final class ScreenContentLambda implements iK.o {
    public final int kind;

    public ScreenContentLambda(byte marker, int kind) {
        this.kind = kind;
    }

    /**
     * Always kind 1.
     */
    public ScreenContentLambda(int ignored) {
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) p1;
                int changed = ((Integer) p2).intValue();
                // The header is drawn only when r accepts bit 0 and the low-two-bits test;
                // otherwise H is called.
                if (composer.r(changed & 1, (changed & 3) != 2)) {
                    String headerText = JourneyHelpers.weekHeaderText(composer);
                    S_2 style = ((Typography) composer.N(ThemeLocals.LocalTypography)).bodyLarge;
                    long color = ((AppColors) composer.N(ThemeLocals.LocalColors)).textColor;
                    n3_2.b(headerText, null, color, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530);
                } else {
                    composer.H();
                }
                return F_2.a;
            case 1:
                S0.o composer2 = (S0.o) p1;
                ((Integer) p2).getClass();
                ManageNotificationsScreenKt.PermissionPrompt(composer2, PermissionEffects.spreadBits(1));
                return F_2.a;
            case 2:
                S0.o composer3 = (S0.o) p1;
                int changed2 = ((Integer) p2).intValue();
                if (composer3.r(changed2 & 1, (changed2 & 3) != 2)) {
                    // The same PlaceholderDefaults.size is wrapped in a2.f_2 for shimmer.
                    float size = PlaceholderDefaults.size;
                    ShimmerKt.shimmer(null, false, PlaceholderDefaults.style, new a2.f_2(size), null, composer3, 3456, 19);
                } else {
                    composer3.H();
                }
                return F_2.a;
            default:
                H0_2 job = (H0_2) p1;
                XJ.g_2.a_2 element = (XJ.g_2.a_2) p2;
                // A non-null job is returned unchanged. A null job takes element only if element
                // is an H0_2, and otherwise stays null.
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
