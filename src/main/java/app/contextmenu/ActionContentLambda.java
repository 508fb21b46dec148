package app.contextmenu;

import androidx.compose.material.J0_2;

import app.compose.screen.ThemeLocals;
import app.text.LabeledTextKt;
import app.theme.colors.ThemeColors;

/**
 * Composable lambda whose body is chosen by {@code kind}.
 */
public final class ActionContentLambda implements iK.o {
    /**
     * kind is fixed by the constructor used. Each constructor stores primary and secondary as the
     * types the matching branch of invoke casts them to.
     */
    public final int kind;
    public final int number;
    public final Object secondary;
    public final Object primary;

    /**
     * Sets kind 1: primary is the icon modifier and secondary the description text.
     */
    public ActionContentLambda(int number, h1.k_2 primary, String secondary) {
        kind = 1;
        this.number = number;
        this.secondary = secondary;
        this.primary = primary;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    h1.k_2 modifier = (h1.k_2) this.primary;
                    a1.i_2 content = (a1.i_2) this.secondary;
                    // Calling getClass() on o2 makes a null o2 throw NullPointerException. Its
                    // value is not otherwise read in this branch.
                    S0.o composer = (S0.o) o1;
                    ((Integer) o2).getClass();
                    // The lowest bit of number is forced on before Bp.h_2.j, so 6 becomes 7 and 7
                    // stays 7.
                    ContextMenuAreas.container(modifier, content, composer, Bp.h_2.j(number | 1));
                    return SJ.F_2.a;
                }
            case 1:
                {
                    String description = (String) this.secondary;
                    h1.k_2 modifier = (h1.k_2) this.primary;
                    S0.o composer = (S0.o) o1;
                    int changed = (Integer) o2;
                    // The body runs only when composer.r returns true. Its second argument is
                    // false exactly when the low two bits of changed are 2, e.g. changed 6 gives 6
                    // & 3 = 2.
                    if (composer.r(changed & 1, (changed & 3) != 2)) {
                        J0_2.a(J1.d_2.a(number, composer, 0), description, modifier,
                                ((ThemeColors) composer.N(ThemeLocals.localColors)).iconColor, composer, 0, 0);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
            default:
                {
                    String first = (String) this.primary;
                    String second = (String) this.secondary;
                    S0.o composer = (S0.o) o1;
                    ((Integer) o2).getClass();
                    int flags = Bp.h_2.j(1);
                    LabeledTextKt.LabeledText(number, flags, composer, first, second);
                    return SJ.F_2.a;
                }
        }
    }

    /**
     * Sets kind 2. The flags argument is not stored, and both strings reach LabeledText with
     * primary first.
     */
    public ActionContentLambda(int number, String primary, String secondary, int flags) {
        kind = 2;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
    }

    /**
     * Sets kind 0: primary is the modifier and secondary the content passed on to
     * ContextMenuAreas.container.
     */
    public ActionContentLambda(h1.k_2 primary, a1.i_2 secondary, int number) {
        kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.number = number;
    }
}
