/*
 * Turns a non-empty list of MessageMetaArray into a JSON array string, keeping the list order. An
 * empty list gives null.
 */
package com.sendbird.android.message

import com.sendbird.android.auth.internal.utils.toJsonArray

internal fun List<MessageMetaArray>.toSortedMetaArray(): String? {
    return this.takeIf { it.isNotEmpty() }?.map { it.toJson() }?.toJsonArray()?.toString()
}
