package app.orders.status;

import t0.E0_2;

public final class ImageLambda implements iK.o {
    public final int kind;
    public final Object target;
    /** Changed flags for the first kind, drawable resource for the other. */
    public final int value;

    /**
     * The argument order differs from the fields: i becomes value and i2 becomes kind.
     */
    public ImageLambda(int i, int i2, Object obj) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                h1.k_2 modifier = (h1.k_2) this.target;
                S0.o composer = (S0.o) obj;
                ((Integer) obj2).getClass();
                // Bit 0 is ORed into value only for kind 0, so 2 becomes 3.
                ProgressKt.ProgressDivider(modifier, composer, Bp.h_2.j(this.value | 1));
                return SJ.F_2.a;
            default:
                a2.f_2 size = (a2.f_2) this.target;
                S0.o composer2 = (S0.o) obj;
                int intValue = (Integer) obj2;
                // In the drawing branch, value is the drawable resource. A low-two-bit value of 2
                // skips to H().
                if (composer2.r(intValue & 1, (intValue & 3) != 2)) {
                    h1.k_2 fillModifier = E0_2.e(h1.k_2.a_2.a, 1.0f);
                    // When size is null, fillModifier is used unchanged. Otherwise size.a is
                    // applied on top of it.
                    h1.k_2 imageModifier = size != null ? E0_2.n(fillModifier, size.a) : fillModifier;
                    // The content description is always the empty string.
                    n0.d0_2.a(J1.d_2.a(this.value, composer2, 0), "", imageModifier, null, null, 0.0f, null, composer2, 48, 120);
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
        }
    }
}
