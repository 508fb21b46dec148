/*
 * Supplies the chat UI kit with its channel list module and also acts as a predicate over a list
 * of classes.
 */
package app.vision2

import android.content.Context
import android.os.Bundle
import com.google.common.base.Function
import com.sendbird.uikit.interfaces.providers.ChannelListModuleProvider
import com.sendbird.uikit.modules.ChannelListModule
import com.sendbird.uikit.providers.ModuleProviders

class ChatHelpers : ChannelListModuleProvider,
    Function<List<@JvmSuppressWildcards Class<*>>, Boolean> {

    /**
     * True only when the list holds String's class object.
     */
    override fun apply(chainedComponents: List<Class<*>>): Boolean {
        return chainedComponents.contains(String::class.java)
    }

    override fun provide(context: Context, args: Bundle?): ChannelListModule {
        return ModuleProviders.i(context, args)
    }
}
