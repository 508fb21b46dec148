// Stand-in for the Sendbird Chat SDK (not served): the chat layer's shared Gson instance.
package com.sendbird.android.internal

import com.google.gson.Gson

internal object GsonHolder {
    val gson: Gson = Gson()
}
