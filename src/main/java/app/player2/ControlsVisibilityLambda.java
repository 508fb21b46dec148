package app.player2;

import S0.q0_2;
import S0.r0_2;
import S0.t0_2;

import SJ.F_2;

import app.form.ActionDispatcher;

import app.player4.VideoPlayerState;

import function.k_2;

/**
 * Shows PlaybackSpeedControls only when isEnabled is true. It always reads the current state
 * values on composition.
 */
public final class ControlsVisibilityLambda implements iK.o {
    
    public final boolean isEnabled;
    
    public final q0_2 progressProvider;
    
    public final VideoPlayerState playerHolder;

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        int n = (Integer) p2;
        if (composer.r(n & 1, (3 & n) != 2)) {
            if (this.isEnabled) {
                // Each branch calls composer.P with its own key, and both share the single
                // composer.I() after them. A new branch needs its own P call before that I().
                composer.P(-1076423598);
                boolean visible = ((Boolean) visibleState.getValue()).booleanValue();
                // Whatever the local names say, the second argument is the int from stateHolder
                // and the third is the float from progressProvider.
                int speedIndex = stateHolder.s();
                float duration = progressProvider.d();
                VideoPlayerState player = playerHolder;
                // The ActionDispatcher is stored in the composer and rebuilt only when player
                // changes or the slot holds S0.o.a_2.a.
                boolean c = composer.O(player);
                Object r = composer.z();
                if (c || r == S0.o.a_2.a) {
                    r = new ActionDispatcher(player, 7);
                    composer.s(r);
                }
                k_2 onChange = (k_2) r;
                PlaybackSpeedControlsKt.PlaybackSpeedControls(visible, speedIndex, duration, onChange, composer, 0);
            } else {
                composer.P(-1088699133);
            }
            composer.I();
        } else {
            composer.H();
        }
        return F_2.a;
    }

    public final r0_2 stateHolder;

    public final t0_2 visibleState;

    public ControlsVisibilityLambda(boolean isEnabled, t0_2 visibleState, r0_2 stateHolder, q0_2 progressProvider, VideoPlayerState playerHolder) {
        this.isEnabled = isEnabled;
        this.visibleState = visibleState;
        this.stateHolder = stateHolder;
        this.progressProvider = progressProvider;
        this.playerHolder = playerHolder;
    }
}
