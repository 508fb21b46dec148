// Stand-in for the Sendbird Chat SDK (not served): what a local cache lookup found, and in which load it was measured.
package com.sendbird.android.auth.stat

internal enum class LocalCacheEvent { CACHE_FETCH, CACHE_HIT, CACHE_MISS }

internal enum class LocalCacheEventMeasuredOn { INITIAL_LOAD, LOAD_PREV, LOAD_NEXT, GAP_CHECK, BACK_SYNC }
