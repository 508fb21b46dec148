// Stand-in for the Sendbird Chat SDK (not served): the stages of a collection that the app sees.
package com.sendbird.android.collection

enum class BaseCollectionLifecycle { CREATED, INITIALIZED, DISPOSED }
