/*
 * Declares how a cache database is built from init parameters; the result may be null.
 */
package com.sendbird.android.internal.di

import com.sendbird.android.internal.caching.CacheDatabase
import com.sendbird.android.params.InitParams

interface DBProvider {
    fun provide(initParams: InitParams): CacheDatabase?
}
