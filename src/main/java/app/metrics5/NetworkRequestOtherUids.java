/*
 * Makes a network request builder also match networks that serve other app UIDs.
 */
package app.metrics5;

import android.net.NetworkRequest;

final public class NetworkRequestOtherUids {
    public static void enableOtherUidNetworks(NetworkRequest.Builder builder) {
        builder.setIncludeOtherUidNetworks(true);
    }
}
