/*
 * Groups five two-argument functions in one class, selected by kind: an info row, an angle lookup
 * on a vision packet, a progress value read, an info text, and a saver that turns a registry into
 * a map. Only kinds 0 and 3 treat their arguments as a Composer and flags. The others take domain
 * values and return a result instead of Unit.
 */
package app.ui.composables2;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import androidx.compose.material3.L3_2;

import app.ui.resources.ScreenHelper;

import app.ui.state2.LayoutDirection2;

import app.compose.screen.ThemeLocals;

import colors.AppColors;


import java.util.List;
import java.util.Map;


import permissions.LocalizedTexts;
import permissions.MemberUnitPermissionsContent;

import pt.pelranor.algorithmsvision.body.data.BodySide;
import pt.pelranor.algorithmsvision.exercise.parameters.VisionRom$Unit;
import pt.pelranor.algorithmsvision.vision.VisionMotionPacket;

import saveable.SaveableRegistry;



import textinput.ImeOptions;
import textinput.ProgressState;


public final class SwitchComposableLambda implements Function2 {
    // Selects which of the shared lambda bodies this instance runs.
    public final int kind;

    /**
     * Lets the caller choose any kind. The int-only constructor below always chooses 0.
     */
    public SwitchComposableLambda(byte unused, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o1;
                    ((Integer) o2).getClass();
                    WeekPlanScreenKt.LowTouchInfoRow(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
            case 1:
                // Returns whatever indexMiddleSecondaryAngle yields, unlike the composable kinds,
                // which return Unit.
                return VisionRom$Unit.indexMiddleSecondaryAngle((VisionMotionPacket) o1, (BodySide) o2);
            case 2:
                {
                    LayoutDirection2 layoutDirection = (LayoutDirection2) o1;
                    // The layout direction is cast but not consulted, and the result is the
                    // progress's value field.
                    return ((ProgressState.Progress) o2).value;
                }
            case 3:
                {
                    Composer composer = (Composer) o1;
                    int intValue = (Integer) o2;
                    // With o2 = 2 the first argument is false, which lets the Composer skip to the
                    // group end and keep the earlier text.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Modifier modifier = SizeKt.fillWidthFraction(Modifier.Companion.INSTANCE, 1.0f);
                        // The text, typography and color all come from composition locals, so a
                        // different strings or theme provider above this point changes the output
                        // without new arguments.
                        String title = ScreenHelper.getString(composer, ((LocalizedTexts) composer.consume(MemberUnitPermissionsContent.stringsLocal)).infoText);
                        TextStyle textLayout = ((CB.f_2) composer.consume(ThemeLocals.typography)).l;
                        L3_2.b(title, modifier, ((AppColors) composer.consume(ThemeLocals.colors)).infoTextColor, 0L, null, 0L, null, new ImeOptions(3), 0L, 0, false, 0, 0, null, textLayout, composer, 48, 0, 65016);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LayoutDirection2 layoutDirection = (LayoutDirection2) o1;
                    Map<String, List<Object>> map = ((SaveableRegistry) o2).saveValues();
                    // An empty registry gives null rather than an empty map. For example, no saved
                    // keys returns null, while one key with its list returns the map itself.
                    return map.isEmpty() ? null : map;
                }
        }
    }

    /**
     * Always builds kind 0, the info row.
     */
    public SwitchComposableLambda(int unused) {
        this.kind = 0;
    }
}
