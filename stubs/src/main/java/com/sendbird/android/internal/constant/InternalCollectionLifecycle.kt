// Stand-in for the Sendbird Chat SDK (not served): the finer stages a collection goes through
// inside the SDK, from creation through loading the cache and the server to disposal.
package com.sendbird.android.internal.constant

internal enum class InternalCollectionLifecycle { CREATED, INITIALIZE_STARTED, INITIALIZED_CACHE, INITIALIZED, DISPOSED }
