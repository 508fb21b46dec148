package com.talratix.guarda;

import android.content.Context;

import androidx.health.connect.client.HealthConnectClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Health Connect is a system service of the device ("healthconnect"), which Robolectric does not have: a test puts the
 * stand-in stubs.healthconnect.HealthConnectStandIn there (ShadowContextImpl.setSystemService), and the client the app
 * obtains is that service. Tests name this shadow with androidx.health.connect.client.HealthConnectClient instrumented.
 */
@Implements(className = "androidx.health.connect.client.HealthConnectClient$Companion", isInAndroidSdk = false)
public class ShadowHealthConnectClient {
    @Implementation
    protected HealthConnectClient getOrCreate(Context context, String providerPackageName) {
        return (HealthConnectClient) context.getSystemService("healthconnect");
    }

    @Implementation
    protected HealthConnectClient getOrCreate(Context context) {
        return (HealthConnectClient) context.getSystemService("healthconnect");
    }
}
