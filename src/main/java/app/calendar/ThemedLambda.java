package app.calendar;

import ui.common.PermissionEffects;

import SJ.F_2;

import app.dialog.BottomSheetIconKt;

import function.o;

/**
 * The one-argument constructor selects the icon slot ($id 1). The two-argument constructor selects
 * CalendarSection ($id 0).
 */
public final class ThemedLambda implements o {
    public final int $id;
    public final boolean enabled;

    public ThemedLambda(boolean enabled) {
        this.$id = 1;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S0.o composer = (S0.o) o;
        Integer $dirty = (Integer) o1;
        // $id selects between the section composable and the icon slot content
        switch ($id) {
            case 0:
                $dirty.getClass();
                int $dirty2 = PermissionEffects.spreadBits(1);
                CalendarComposablesKt.CalendarSection(this.enabled, composer, $dirty2);
                break;
            default:
                // o1 is unboxed here, so a null Integer throws.
                int intValue = $dirty;
                boolean show = composer.r(intValue & 1, (intValue & 3) != 2);
                if (!show) {
                    composer.H();
                } else {
                    if (this.enabled) {
                        composer.P(1195434813);
                        BottomSheetIconKt.IconContent(composer, 0);
                    } else {
                        composer.P(1191310852);
                    }
                    composer.I();
                }
                break;

        }
        return F_2.a;
    }

    public ThemedLambda(boolean enabled, int i) {
        this.$id = 0;
        this.enabled = enabled;
    }
}
