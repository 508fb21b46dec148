// Stand-in for the Sendbird Chat SDK (not served): gives the key the SDK signs file URLs with.
package com.sendbird.android.internal.di

internal fun interface EKeyProvider {
    fun provide(): String
}
