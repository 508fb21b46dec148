// Stand-in for the Sendbird Chat SDK (not served): where an upsert of cached data is written.
package com.sendbird.android.internal.caching

internal enum class DataSourceUpsertMode { MEMORY, DB, MEMORY_AND_DB }
