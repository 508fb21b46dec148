/*
 * Holds an MBandSDK reference and declares no members beyond it.
 */
package mband.cmd

import mband.sdk.MBandSDK

class RealTimeHeartRateCmd(val sdk: MBandSDK)
