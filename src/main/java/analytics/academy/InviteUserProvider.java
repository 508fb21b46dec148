/*
 * Gathers unrelated callbacks and static helpers in one stateless class. It supplies the Sendbird
 * invite-user view model through ViewModelProviders, forwards a capture-result check to T_2.b, and
 * ignores invoked events. Static helpers store a new remembered value in a Compose composer,
 * concatenate a string around a fragment, and put an unboxed integer into a map. No member reads
 * or writes shared state, so calls can come in any order.
 */
package analytics.academy;

import androidx.compose.runtime.Composer;
import S0.b1_2;

import X3.q_2;

import XJ.g_2;

import android.hardware.camera2.TotalCaptureResult;

import androidx.camera.camera2.internal.T_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.a0_2;

import com.sendbird.uikit.interfaces.PagedQueryHandler;
import com.sendbird.uikit.interfaces.providers.InviteUserViewModelProvider;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.InviteUserViewModel;

import java.util.HashMap;

public final class InviteUserProvider implements InviteUserViewModelProvider, T_2.f_2.a_2, q_2.a_2 {
    /**
     * Builds a fresh b1_2 on every call and stores it as the remembered value, without first
     * checking for an existing one.
     */
    public static b1_2 createRemembered(g_2 context, Composer composer) {
        b1_2 remembered = new b1_2(context);
        composer.updateRememberedValue(remembered);
        return remembered;
    }

    public static String join(String prefix, p_2 fragment, String suffix) {
        return new StringBuilder(prefix).append(fragment).append(suffix).toString();
    }

    public static void putInt(Integer value, HashMap map, String key) {
        // Unboxing first means a null value throws NullPointerException before the map is touched.
        // A later call with the same key replaces the earlier value.
        map.put(key, value.intValue());
    }

    @Override
    public boolean b(TotalCaptureResult result) {
        return T_2.b(result, true);
    }

    @Override
    public void invoke(Object event) {
        // The event is ignored.
    }

    @Override
    public InviteUserViewModel provide(a0_2 owner, String str, PagedQueryHandler pagedQueryHandler) {
        return ViewModelProviders.i(owner, str, pagedQueryHandler);
    }
}
