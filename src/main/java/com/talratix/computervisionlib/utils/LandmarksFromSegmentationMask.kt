/*
 * Declares an empty singleton object with no state or behavior.
 */
package com.talratix.computervisionlib.utils

object LandmarksFromSegmentationMask
