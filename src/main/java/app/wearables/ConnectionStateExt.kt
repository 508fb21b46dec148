package app.wearables

import com.talratix.guarda.wearable.common.ConnectionState

/** A wearable whose link is up. */
fun ConnectionState.isActiveConnection(): Boolean = this == ConnectionState.CONNECTED
