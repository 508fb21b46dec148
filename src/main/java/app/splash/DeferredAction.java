package app.splash;

import S0.r0_2;

import SJ.F_2;
import SJ.e_2;

import response.FlagDto;

import i.ActivityLauncher;

import app.player4.VideoPlayerState;

import app.share.BuildFlags;

import function.k_2;

import kotlin.jvm.functions.Function0;

/**
 * Action chosen by id: 0 handles the notification permission, and any other id updates intState
 * from its s() value and pauses the player.
 */
public final class DeferredAction implements Function0 {

    public final int _id;

    public final Object target;
    public final Object argument;
    public final e_2 callback;

    /**
     * The casts in invoke depend on id, so a target, argument or callback of the wrong type throws
     * ClassCastException.
     */
    public DeferredAction(Object target, Object argument, e_2 fn, int id) {
        this._id = id;
        this.target = target;
        this.argument = argument;
        this.callback = fn;
    }

    @Override
    public final Object invoke() {
        switch (_id) {
            case 0: {
                // Asks for the notification permission when it is missing, otherwise continues directly.
                SplashViewModel viewModel = (SplashViewModel) target;
                ActivityLauncher launcher = (ActivityLauncher) argument;
                Function0 fn = (Function0) callback;

                if (!viewModel.notificationPermissions.a() && BuildFlags.notificationPermissionRequired)
                    launcher.a("android.permission.POST_NOTIFICATIONS", null);
                else
                    fn.invoke();
                return F_2.a;
            }
            default: {
                r0_2 intState = (r0_2) target;
                VideoPlayerState loaded = (VideoPlayerState) argument;
                k_2 cb = (k_2) callback;

                intState.e(intState.s() + 1);
                FlagDto player = loaded.player;
                player.pause();
                // cb may be null; the pause still happens and only the position report is skipped.
                if (cb != null)
                    cb.invoke(player.getCurrentPosition());
                return F_2.a;
            }
        }
    }
}
