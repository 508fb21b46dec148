package com.talratix.guarda;

import android.content.Context;

import com.google.android.gms.wearable.CapabilityClient;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.MessageClient;
import com.google.android.gms.wearable.NodeClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import stubs.wear.StubWatch;

/**
 * There is no watch and no Play services' wearable service under Robolectric: the app's data layer clients are the
 * stand-in watch's (stubs.wear.StubWatch), which keeps what the app puts and sends. Tests name this shadow with
 * com.google.android.gms.wearable.Wearable instrumented (its internals, which Robolectric cannot instrument, left out).
 */
@Implements(className = "com.google.android.gms.wearable.Wearable", isInAndroidSdk = false)
public class ShadowWearable {
    @Implementation
    protected static DataClient getDataClient(Context context) {
        return StubWatch.INSTANCE.dataClient(context);
    }

    @Implementation
    protected static MessageClient getMessageClient(Context context) {
        return StubWatch.INSTANCE.messageClient(context);
    }

    @Implementation
    protected static CapabilityClient getCapabilityClient(Context context) {
        return StubWatch.INSTANCE.capabilityClient(context);
    }

    @Implementation
    protected static NodeClient getNodeClient(Context context) {
        return StubWatch.INSTANCE.nodeClient(context);
    }
}
