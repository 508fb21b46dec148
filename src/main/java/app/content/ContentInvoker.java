package app.content;

import ui.common.PermissionEffects;

import h1.k_2;

import n1.I_2;

/**
 * Holds the arguments of one LoadingScreen call so it can run later with only a composer and an
 * Integer.
 */
public final class ContentInvoker implements iK.o {
    public final k_2 host;
    public final Integer key;
    public final I_2 first;
    public final I_2 second;
    public final LoadingViewModel callback;
    public final int flags;
    public final int mode;

    public ContentInvoker(k_2 host, Integer key, I_2 first, I_2 second,
                          LoadingViewModel callback, int flags, int mode) {
        this.host = host;
        this.key = key;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        S0.o composer = (S0.o) o1;
        ((Integer) o2).getClass();

        // The lowest bit is always set before spreadBits; the other flag bits pass through
        // unchanged.
        int bits = PermissionEffects.spreadBits(flags | 1);
        LoadingScreenKt.LoadingScreen(host, key, first, second, callback, composer, bits, mode);

        return SJ.F_2.a;
    }
}
