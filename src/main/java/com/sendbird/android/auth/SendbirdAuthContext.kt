/*
 * Holds the state of a single auth instance. This covers configuration fixed at creation, mutable
 * session and user state, network status read through the NetworkReceiver, and the user-agent
 * strings sent with requests. Most fields are plain mutable properties with no locking, so
 * concurrent writers must coordinate outside this class.
 */
package com.sendbird.android.auth

import android.content.Context
import android.os.Build

import com.sendbird.android.auth.handler.AuthConnectionHandler
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.ExtensionFrom
import com.sendbird.android.auth.network.CompressionType
import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.sb.SbSdkUserAgent
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.internal.sb.SendbirdSdkInfo

import java.util.concurrent.ConcurrentHashMap

@Suppress("PropertyName", "MemberVisibilityCanBePrivate")
@InternalAuthAPI
internal class SendbirdAuthContext(
    public val applicationContext: Context,
    public val appId: String,
    public var appVersion: String?,
    public var useLocalCache: Boolean,
    public val useDnsFallback: Boolean,
    public val networkReceiver: NetworkReceiver,
    public var isActive: Boolean,
    mainSdkInfo: SendbirdSdkInfo,
    public val connectionHandlerBroadcaster: Broadcaster<AuthConnectionHandler>,
) {
    /**
     * Reading requestQueue before it is assigned throws UninitializedPropertyAccessException.
     */
    public lateinit var requestQueue: RequestQueue
    public var sbSdkUserAgent: SbSdkUserAgent = SbSdkUserAgent(mainSdkInfo)
    public var appInfo: AuthAppInfo? = null
    public var currentUser: AuthUser? = null
    public var isWebSocketConnected: Boolean = false

    @InternalAuthAPI
    public val mainSdkVersion: String get() = sbSdkUserAgent.mainSdkInfo.version
    /**
     * This is the same literal as SendbirdAuth.sdkVersion, so the two must be kept in step.
     */
    public val authSdkVersion: String = "1.0.8"
    public val osVersion: String = Build.VERSION.SDK_INT.toString()
    public var useSessionExpiration: Boolean = false
    /**
     * The map is created lazily as a ConcurrentHashMap but exposed as a read-only Map type.
     */
    public val extensionUserAgents: Map<ExtensionFrom, String> by lazy { ConcurrentHashMap() }
    public val extensionUserAgent: String
        get() {
            // Builds "Android/" plus the Core value for authSdkVersion, then "/" plus each
            // extension's value. Extensions appear in the map's iteration order, and with no
            // extensions only the Core part is produced.
            val sb = StringBuilder()
            sb.append("Android").append("/")
                .append(ExtensionFrom.Core.getValue(authSdkVersion))
            extensionUserAgents.forEach { (t, v) ->
                sb.append("/").append(t.getValue(v))
            }
            return sb.toString()
        }
    public var eKey: String = ""
    public var changelogBaseTs: Long = Long.MAX_VALUE
    public var connectionConfig: ConnectionConfig = ConnectionConfig()
    /**
     * This is derived only from currentUser, so clearing the user is what marks a logout.
     */
    public val isLoggedOut: Boolean get() = currentUser == null
    public var isNetworkConnected: Boolean
        get() = networkReceiver.isConnected ?: false
        set(value) { networkReceiver.setConnected(value) }
    public var mockAPIFailure: Boolean = false
    public var mockAPIFailureEndpoint: String? = null

    public var isNetworkAwarenessReconnection: Boolean = true
    public val authOptions: AuthOptions = AuthOptions()
    internal val compressionType: CompressionType = CompressionType.GZIP

    @InternalAuthAPI
    public fun update(appVersion: String?) {
        this.appVersion = appVersion
    }
}
