package app.contextmenu;

import app.results.ResultSection;

import kotlin.jvm.functions.Function0;

/**
 * Composable lambda whose body is chosen by {@code kind}.
 */
public final class ElementContentLambda implements iK.o {
    /**
     * kind is fixed by the constructor. function is cast to a1.i_2 for kinds 0 and 2 and to
     * Function0 for kind 1, so the constructor decides which cast is valid.
     */
    public final int kind;
    public final Object target;
    public final int number;
    public final SJ.e_2 function;

    /**
     * Sets kind 1 for ResultSection. The flags argument is not stored.
     */
    public ElementContentLambda(int number, int flags, h1.k_2 target, Function0 function) {
        kind = 1;
        this.target = target;
        this.number = number;
        this.function = function;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0:
                {
                    h1.k_2 modifier = (h1.k_2) this.target;
                    a1.i_2 content = (a1.i_2) this.function;
                    S0.o composer = (S0.o) o1;
                    ((Integer) o2).getClass();
                    // number gets its lowest bit set before Bp.h_2.j, e.g. 4 becomes 5.
                    ContextMenuAreas.area(modifier, content, composer, Bp.h_2.j(number | 1));
                    return SJ.F_2.a;
                }
            case 1:
                {
                    h1.k_2 modifier = (h1.k_2) this.target;
                    Function0 callback = (Function0) this.function;
                    S0.o composer = (S0.o) o1;
                    ((Integer) o2).getClass();
                    // 385 is 256 + 128 + 1, so its lowest bit is already set.
                    int flags = Bp.h_2.j(385);
                    ResultSection.Section(modifier, number, callback, composer, flags);
                    return SJ.F_2.a;
                }
            default:
                {
                    a1.i_2 content = (a1.i_2) this.function;
                    S0.o composer = (S0.o) o1;
                    ((Integer) o2).intValue();
                    // Here the lowest bit is set on the result of Bp.h_2.j, not on number before
                    // the call as in kind 0.
                    int flags = Bp.h_2.j(number) | 1;
                    content.d(this.target, composer, flags);
                    return SJ.F_2.a;
                }
        }
    }

    /**
     * Sets kind 2. target is passed unchanged as the first argument of content.d.
     */
    public ElementContentLambda(a1.i_2 function, Object target, int number) {
        kind = 2;
        this.function = function;
        this.target = target;
        this.number = number;
    }

    public ElementContentLambda(h1.k_2 target, a1.i_2 function, int number) {
        kind = 0;
        this.target = target;
        this.function = function;
        this.number = number;
    }
}
