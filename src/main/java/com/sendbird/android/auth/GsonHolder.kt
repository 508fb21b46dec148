/*
 * Provides one shared Gson instance whose exclusion strategy skips fields typed
 * SendbirdAuthContext during serialization and deserialization, and keeps all others.
 */
package com.sendbird.android.auth

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder

internal object GsonHolder {

    val gson: Gson = GsonBuilder()
        .apply {
            setExclusionStrategies(
                object : ExclusionStrategy {
                    // No field is excluded by name or annotation.
                    override fun shouldSkipField(f: FieldAttributes): Boolean {
                        return false
                    }

                    override fun shouldSkipClass(clazz: Class<*>): Boolean {
                        return clazz == SendbirdAuthContext::class.java
                    }
                },
            )
        }
        .create()
}
