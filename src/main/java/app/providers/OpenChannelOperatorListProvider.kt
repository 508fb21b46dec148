/*
 * Supplies the open-channel operator list fragment by handing the channel URL and optional
 * arguments to FragmentProviders.s. It also offers two static helpers: one joins two strings, and
 * one stores a value in a map keyed by reflection.b of one class, then returns reflection.b of
 * another.
 */
package app.providers

import TJ.w_2
import android.os.Bundle
import com.sendbird.uikit.fragments.OpenChannelOperatorListFragment
import com.sendbird.uikit.interfaces.providers.OpenChannelOperatorListFragmentProvider
import com.sendbird.uikit.providers.FragmentProviders
import java.util.LinkedHashMap
import kotlin.jvm.internal.K_2
import pK.d_2

class OpenChannelOperatorListProvider : OpenChannelOperatorListFragmentProvider {
    override fun provide(channelUrl: String, args: Bundle?): OpenChannelOperatorListFragment? {
        return FragmentProviders.s(args, channelUrl)
    }

    companion object {
        @JvmStatic
        fun concat(first: String?, second: String?): StringBuilder {
            // Null arguments are appended as the text "null", so concat(null, "x") yields "nullx".
            return StringBuilder().append(first).append(second)
        }

        // Registers the value under the first class and resolves the second class.
        @JvmStatic
        fun putAndResolve(
            reflection: K_2,
            registeredClass: Class<*>,
            registry: LinkedHashMap<d_2, w_2>,
            value: w_2,
            resolvedClass: Class<*>
        ): d_2 {
            // put replaces any entry already stored under the same key, and the previous value it
            // returns is discarded.
            registry.put(reflection.b(registeredClass), value)
            return reflection.b(resolvedClass)
        }
    }
}
