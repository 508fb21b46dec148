package utils

import android.os.Bundle

/**
 * Whether the bundle holds exactly this string under the key.
 */
fun bundleHasString(key: String, value: String, bundle: Bundle): Boolean = bundle.getString(key) == value
