/*
 * Runs one of two deferred actions chosen by _id, reading its three stored objects through casts
 * that must match that id. Id 0 either requests the notification permission through a launcher or
 * runs a continuation. Every other id increments an int state, pauses the player and reports the
 * paused position to an optional callback.
 */
package app.splash;

import androidx.activity.result.ActivityResultLauncher;
import androidx.compose.runtime.MutableIntState;
import androidx.media3.exoplayer.ExoPlayer;

import app.player4.VideoPlayerState;

import app.share.BuildFlags;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DeferredAction implements Function0 {

    public final int _id;

    public final Object target;
    public final Object argument;
    public final Function<?> callback;

    public DeferredAction(Object target, Object argument, Function<?> fn, int id) {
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
                ActivityResultLauncher<String> launcher = (ActivityResultLauncher<String>) argument;
                Function0<?> fn = (Function0<?>) callback;

                // Both conditions must hold for the launch. If notifications are already enabled,
                // or if BuildFlags.notificationPermissionRequired is false, fn runs at once; when
                // the launcher is used, fn is not called here.
                if (!viewModel.getNotificationPermissions().notificationsEnabled() && BuildFlags.notificationPermissionRequired)
                    launcher.launch("android.permission.POST_NOTIFICATIONS", null);
                else
                    fn.invoke();
                return Unit.INSTANCE;
            }
            default: {
                MutableIntState intState = (MutableIntState) target;
                VideoPlayerState loaded = (VideoPlayerState) argument;
                Function1<Long, ?> cb = (Function1<Long, ?>) callback;

                // Incremented before pausing, so 2 becomes 3, and this happens whether or not cb
                // is null.
                intState.setIntValue(intState.getIntValue() + 1);
                ExoPlayer player = loaded.getPlayer();
                player.pause();
                if (cb != null)
                    cb.invoke(player.getCurrentPosition());
                return Unit.INSTANCE;
            }
        }
    }
}
