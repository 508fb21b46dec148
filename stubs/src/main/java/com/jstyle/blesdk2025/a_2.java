// Stand-in for the band vendor's BLE SDK manager (jstyle blesdk2025, not public): the link to the band.
// There is no band: it only keeps whether a band is connected.
package com.jstyle.blesdk2025;

public class a_2 {
    private boolean connected;

    /** Drops the link to the band. */
    public void a() {
        connected = false;
    }

    /** Whether a band is connected. */
    public boolean b() {
        return connected;
    }
}
