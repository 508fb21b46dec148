/*
 * Gathers several provider and callback interfaces in one class, and each method either forwards
 * to one library call or does nothing. The two provide overloads pass their arguments unchanged to
 * ModuleProviders and SendbirdAuthMainProviderKt, and b hands out a new empty TreeMap on every
 * call.
 */
package app.exercise

import X3.q_2
import android.content.Context
import android.os.Bundle
import com.sendbird.android.auth.ApiClientProvider
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.SendbirdAuthMainProviderKt
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.uikit.interfaces.providers.ChannelPushSettingModuleProvider
import com.sendbird.uikit.modules.ChannelPushSettingModule
import com.sendbird.uikit.providers.ModuleProviders
import app.metrics5.b_2
import java.util.TreeMap
import l9.h_2

class SendbirdProviders : ChannelPushSettingModuleProvider,
    ApiClientProvider, q_2.a_2<Any>, h_2<b_2> {

    override fun b(): Any {
        // A TreeMap orders entries by the natural ordering of their keys, so keys put into it must
        // be mutually comparable or insertion throws.
        return TreeMap<Any, Any>()
    }

    // no-op event
    override fun invoke(listener: b_2) {
    }

    override fun provide(context: Context, args: Bundle): ChannelPushSettingModule {
        return ModuleProviders.o(context, args)
    }

    override fun provide(
        sendbirdAuth: SendbirdAuthMain,
        baseUrl: String,
        statCollectorManager: StatCollectorManager?
    ): ApiClient {
        return SendbirdAuthMainProviderKt.c(sendbirdAuth, baseUrl, statCollectorManager)
    }
}
