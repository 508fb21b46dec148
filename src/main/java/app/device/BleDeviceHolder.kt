/*
 * Holds one a_2 instance, exposed read-only as device.
 */
package app.device

import com.jstyle.blesdk2025.a_2

class BleDeviceHolder(val device: a_2)
