/*
 * Maps the internal collection lifecycle onto the public one: all three pre-initialized states,
 * including INITIALIZED_CACHE, report CREATED, while INITIALIZED and DISPOSED pass through
 * unchanged.
 */
@file:JvmName("InternalCollectionLifecycleKt")

package com.sendbird.android.internal.constant

import com.sendbird.android.collection.BaseCollectionLifecycle

internal fun InternalCollectionLifecycle.toBaseCollectionLifecycle(): BaseCollectionLifecycle {
    return when (this) {
        InternalCollectionLifecycle.CREATED,
        InternalCollectionLifecycle.INITIALIZE_STARTED,
        InternalCollectionLifecycle.INITIALIZED_CACHE -> BaseCollectionLifecycle.CREATED
        InternalCollectionLifecycle.INITIALIZED -> BaseCollectionLifecycle.INITIALIZED
        InternalCollectionLifecycle.DISPOSED -> BaseCollectionLifecycle.DISPOSED
    }
}
