// Stand-in for the Sendbird UIKit (not served): makes the module a channel screen is drawn with.
package com.sendbird.uikit.interfaces.providers

import android.content.Context
import android.os.Bundle
import com.sendbird.uikit.modules.ChannelModule

fun interface ChannelModuleProvider {
    fun provide(context: Context, bundle: Bundle): ChannelModule
}
