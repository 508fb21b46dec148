/*
 * Groups several single-method callbacks on one stateless class: two static helpers that append to
 * a caller's StringBuilder, a listener cast, a capture-result check and the banned-user module
 * provider. Each instance method forwards straight to a cast or a static call.
 */
package app.core.compat;

import android.content.Context;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Bundle;

import com.sendbird.uikit.interfaces.providers.BannedUserListModuleProvider;
import com.sendbird.uikit.modules.BannedUserListModule;
import com.sendbird.uikit.providers.ModuleProviders;

public final class BannedUserListProvider implements BannedUserListModuleProvider, androidx.camera.camera2.internal.T_2.f_2.a_2,
        X3.q_2.b_2 {
    /**
     * Returns the builder's whole text, not just the appended name, so anything already in the
     * builder comes back too.
     */
    public static String appendCanonicalName(Class type, StringBuilder builder) {
        builder.append(type.getCanonicalName());
        return builder.toString();
    }

    /**
     * Appends the boolean as "true" or "false" and then the char. For example, an empty builder
     * with true and ';' returns "true;".
     */
    public static String appendFlagAndChar(StringBuilder builder, boolean flag, char suffix) {
        builder.append(flag);
        builder.append(suffix);
        return builder.toString();
    }

    @Override
    public void a(Object listener, U3.p_2 flags) {
        // Only checks the listener type.
        e4.b_2 typedListener = (e4.b_2) listener;
    }

    @Override
    public boolean b(TotalCaptureResult result) {
        return androidx.camera.camera2.internal.T_2.b(result, false);
    }

    @Override
    public BannedUserListModule provide(Context context, Bundle bundle) {
        // Forwards context and bundle unchanged to ModuleProviders.y.
        return ModuleProviders.y(context, bundle);
    }
}
