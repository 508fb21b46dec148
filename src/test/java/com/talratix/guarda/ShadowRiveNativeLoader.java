package com.talratix.guarda;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Rive's native library has no build for the JVM, so loading it would end MemberApplication.onCreate
 * (Rive.init rethrows the UnsatisfiedLinkError). Under Robolectric the load does nothing; Rive's
 * native calls are then no-ops of the instrumented class (robolectric.properties).
 */
@Implements(className = "app.rive.runtime.kotlin.core.Rive$NativeLoader", isInAndroidSdk = false)
public class ShadowRiveNativeLoader {
    @Implementation
    protected void loadLibrary(Context context, String libraryName, boolean useReLinker) {
    }
}
