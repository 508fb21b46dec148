/*
 * Bundles the pluggable providers used to build the chat main object, each defaulting to a shared
 * instance. The web socket, request queue and API client providers feed an auth main provider
 * created with the holder. The DB and command factory providers go straight into SendbirdChatMain.
 * Two holders compare equal when their auth main, DB and command factory providers are equal.
 */
package com.sendbird.android.internal.di

import com.sendbird.android.auth.ApiClientProvider
import com.sendbird.android.auth.RequestQueueProvider
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.SendbirdAuthMainProvider
import com.sendbird.android.auth.WebSocketClientProvider
import com.sendbird.android.auth.defaultApiClientProvider
import com.sendbird.android.auth.defaultRequestQueueProvider
import com.sendbird.android.auth.defaultWebSocketClientProvider
import com.sendbird.android.internal.main.SendbirdChatMain
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.params.InitParams

class SendbirdChatMainProvider(
  @JvmSynthetic
  internal val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
  @JvmSynthetic
  internal val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
  @JvmSynthetic
  internal val apiClientProvider: ApiClientProvider = defaultApiClientProvider,
  @JvmSynthetic
  internal val dbProvider: DBProvider = defaultDbProvider,
  @JvmSynthetic
  internal val commandFactoryProvider: CommandFactoryProvider = defaultCommandFactoryProvider
) {
  /**
   * Created once per holder; equals compares it instead of its three inputs.
   */
  @JvmSynthetic
  internal val authMainProvider =
    SendbirdAuthMainProvider(webSocketClientProvider, requestQueueProvider, apiClientProvider)

  @JvmSynthetic
  internal fun provideSendbirdChatMain(
    initParams: InitParams,
    sendbirdAuthMain: SendbirdAuthMain
  ): SendbirdChatMain {
    // A fresh context is made on every call, so two calls yield separate main objects that share
    // only the providers.
    val sendbirdContext = SendbirdContext(initParams, sendbirdAuthMain)
    return SendbirdChatMain(initParams.appId, sendbirdContext, dbProvider, commandFactoryProvider)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendbirdChatMainProvider) return false
    // the auth provider covers the web socket, request queue and api client providers
    if (authMainProvider != other.authMainProvider) return false
    if (dbProvider != other.dbProvider) return false
    if (commandFactoryProvider != other.commandFactoryProvider) return false
    return true
  }

  override fun hashCode(): Int {
    // Hashes the five providers in declaration order with the usual multiplier of 31.
    var result = webSocketClientProvider.hashCode()
    result = 31 * result + requestQueueProvider.hashCode()
    result = 31 * result + apiClientProvider.hashCode()
    result = 31 * result + dbProvider.hashCode()
    result = 31 * result + commandFactoryProvider.hashCode()
    return result
  }
}
