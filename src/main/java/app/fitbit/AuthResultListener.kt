/*
 * Callback that receives an authorization outcome as a valueless Result2.
 */
package app.fitbit

import app.result.Result2

interface AuthResultListener {
    fun onAuthResult(authResult: Result2<Unit>)
}
