/*
 * Packs nine fixed Compose contents into one Function2 that captures nothing but kind. invoke
 * treats its arguments as the Composer and the boxed change flags and draws the chosen piece: a
 * tinted text block, a sized icon, a full-size placeholder image, a session placeholder, a program
 * icon, a sessions divider, a themed text, a placeholder loader, or the schedule screen for the
 * default. Kinds 4 and 5 and the default ignore the flags and forward updateChangedFlags(1); the
 * rest may skip through skipToGroupEnd. Every path returns Unit.INSTANCE.
 */
package app.therapist.ui;


import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import agegroups.AgeGroups;
import colors.AppColors;
import app.ui.components4.TextBlock;
import app.ui.dimens6.Dimensions;
import app.ui.dimens6.SharedDefaults;
import foundation.IconComponent;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;
import loki.LokiValues;
import app.mind.screens.MindScreens;
import app.ui.resources.IconPainterHelper;
import app.ui.resources.ScreenHelper;
import app.slots.ui.ScheduleScreenKt;
import app.home.cards.SessionScreens;
import sessions.SessionsDividerKt;
import app.corner.RoundedCornerShapes;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;

public final class ComposeContent implements Function2 {
    public final /* synthetic */ int kind;

    public ComposeContent(int kind) {
        this.kind = kind;
    }

    /**
     * The first argument is not stored; this does the same as the one-argument constructor.
     */
    public /* synthetic */ ComposeContent(int ignored, int kind) {
        this.kind = kind;
    }

    public final Object invoke(Object o, Object o1) {
        switch(this.kind) {
            case 0:
                Composer composer = (Composer)o;
                int flags = ((Integer)o1).intValue();
                // The skip test reads the two low flag bits: flags 2 give 2 & 3 = 2 and allow a
                // skip, while other values draw the block.
                if(composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The icon tint comes from LocalColors; the shape, size and age group come
                    // from shared constants.
                    TextBlock.showText(null, ((AppColors)composer.consume(ThemeLocals.LocalColors)).iconTint, RoundedCornerShapes.defaultShape, LokiValues.buttonSize, 2131231339, AgeGroups.standard, null, null, composer, 0, 401);
                }
                else {
                    composer.skipToGroupEnd();
                }
                // Case 0 alone returns after its if and else, giving the same result as the early
                // returns of the other cases.
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer)o;
                int flags2 = ((Integer)o1).intValue();
                if(composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    // The icon edge comes from iconSize in LocalDimensions, so the icon follows
                    // the provided dimensions rather than a fixed value.
                    float f = ((Dimensions)composer2.consume(SharedDefaults.LocalDimensions)).iconSize;
                    Modifier modifier = SizeKt.size(Modifier.Companion.INSTANCE, f);
                    IconComponent.draw(IconPainterHelper.painterResource(2131231001, composer2, 0), "", modifier, null, null, 0.0f, null, composer2, 0x30, 0x78);
                    return Unit.INSTANCE;
                }

                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer)o;
                int flags3 = ((Integer)o1).intValue();
                if(composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    // The image fills all available space and uses the Medium placeholder size.
                    PlaceholderImageKt.PlaceholderImage(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), PlaceholderSize.Medium.instance, 0, null, 0L, 0L, composer3, 6, 60);
                    return Unit.INSTANCE;
                }

                composer3.skipToGroupEnd();
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer)o;
                int flags4 = ((Integer)o1).intValue();
                if(composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    SessionScreens.showSessionPlaceholder(composer4, 0);
                    return Unit.INSTANCE;
                }

                composer4.skipToGroupEnd();
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer)o;
                ((Integer)o1).intValue();
                // Kinds 4 and 5 and the default call through every time, since they never test the
                // flags.
                MindScreens.ProgramIcon(composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer)o;
                ((Integer)o1).intValue();
                SessionsDividerKt.SessionsDivider(composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer)o;
                int flags7 = ((Integer)o1).intValue();
                if(composer7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    String s = ScreenHelper.getStringResource(composer7, 2131965037);
                    // The text style is the theme's bodyMedium and the color the theme's content
                    // color, both read from composition locals.
                    TextStyle textStyle = ((Typography)composer7.consume(ThemeLocals.LocalTypography)).bodyMedium;
                    MaterialBridges.Text(s, null, ((AppColors)composer7.consume(ThemeLocals.LocalColors)).contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer7, 0, 0, 65530);
                    return Unit.INSTANCE;
                }

                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer)o;
                int flags8 = ((Integer)o1).intValue();
                if(composer8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    // The loader gets only null and zero arguments besides the composer.
                    PlaceholderLoaderKt.PlaceholderLoader(null, null, 0L, 0L, null, composer8, 0, 31);
                    return Unit.INSTANCE;
                }

                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            default:
                Composer composer9 = (Composer)o;
                ((Integer)o1).intValue();
                // Any kind above 7 also reaches this case and draws the schedule screen.
                ScheduleScreenKt.ScheduleScreen(composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
