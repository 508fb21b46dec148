// Stand-in for the Sendbird Chat SDK (not served): preferences that belong to one application id: when the id changes, what they hold is cleared.
package com.sendbird.android.auth.internal.utils

import android.content.SharedPreferences

private const val KEY_APP_ID = "KEY_APP_ID"

internal fun SharedPreferences.resetIfAppIdChanged(appId: String) {
    if (getString(KEY_APP_ID, null) != appId) {
        edit().clear().putString(KEY_APP_ID, appId).apply()
    }
}
