// Stand-in for the Sendbird Chat SDK (not served): marks the auth SDK members meant only for the Sendbird SDKs themselves.
package com.sendbird.android.auth

@Retention(AnnotationRetention.BINARY)
annotation class InternalAuthAPI
