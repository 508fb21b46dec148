package com.talratix.guarda;

import android.content.ServiceConnection;
import android.os.Messenger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Firebase Sessions binds its lifecycle service at start. Robolectric runs no service and connects every
 * bind with a null binder, on which the first lifecycle message ends the process through the crash
 * handler. Under Robolectric the bind is not made, so the events stay queued in the client.
 */
@Implements(className = "com.google.firebase.sessions.SessionLifecycleServiceBinderImpl", isInAndroidSdk = false)
public class ShadowSessionLifecycleServiceBinder {
    @Implementation
    protected void bindToService(Messenger callback, ServiceConnection serviceConnection) {
    }
}
