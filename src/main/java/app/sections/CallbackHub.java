/*
 * Gathers unrelated callbacks in one class with no state. It implements five interfaces, and each
 * override casts its argument and hands it to a library static helper, or returns a fixed value.
 * The three static helpers are independent of the overrides: one combines a hash, one appends an
 * enum name to a builder, and one passes a string along a call chain on the given service object.
 */
package app.sections;

import android.hardware.camera2.TotalCaptureResult;
import android.view.View;

import app.result.Result2;

import com.google.android.gms.measurement.internal.zzib;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.revenuecat.purchases.LogLevel;
import com.sendbird.android.user.User;
import com.sendbird.uikit.interfaces.OnItemClickListener;
import com.sendbird.uikit.interfaces.providers.OpenChannelSettingsViewModelProvider;
import com.sendbird.uikit.internal.ui.reactions.EmojiReactionUserListView;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.OpenChannelSettingsViewModel;

public final class CallbackHub implements OpenChannelSettingsViewModelProvider, w.a_2, SuccessContinuation, OnItemClickListener, X3.q_2.a_2 {
    /**
     * Computes (hashCode + seed) * factor in int arithmetic, so overflow wraps. For a hash of 3,
     * seed 2 and factor 31, the result is (3 + 2) * 31 = 155.
     */
    public static int combineHash(Result2 r, int seed, int factor) {
        return (r.hashCode() + seed) * factor;
    }

    /**
     * Mutates builder and returns all of its text, so any earlier contents stay in front of the
     * enum constant's name.
     */
    public static String levelName(LogLevel logLevel, StringBuilder builder) {
        builder.append(logLevel.name());
        return builder.toString();
    }

    public static void logError(zzib service, String str) {
        service.zzaV().zze().zza(str);
    }

    @Override // com.sendbird.uikit.interfaces.providers.OpenChannelSettingsViewModelProvider
    public OpenChannelSettingsViewModel provide(androidx.lifecycle.a0_2 owner, String str) {
        return ViewModelProviders.x(owner, str);
    }

    @Override // com.google.android.gms.tasks.SuccessContinuation
    public Task then(Object obj) {
        return FirebaseRemoteConfig.d((ConfigContainer) obj);
    }

    /**
     * Returns Boolean.FALSE for every capture result. The cast throws ClassCastException when obj
     * is not a TotalCaptureResult.
     */
    @Override
    public Object apply(Object obj) {
        TotalCaptureResult totalCaptureResult = (TotalCaptureResult) obj;
        int i = androidx.camera.camera2.internal.T_2.h_2.h;
        return Boolean.FALSE;
    }

    @Override // com.sendbird.uikit.interfaces.OnItemClickListener
    public void onItemClick(View view, int i, Object obj) {
        EmojiReactionUserListView.UserListFragment.d(view, i, (User) obj);
    }

    @Override
    public void invoke(Object obj) {
        ((e4.b_2) obj).getClass();
    }
}
