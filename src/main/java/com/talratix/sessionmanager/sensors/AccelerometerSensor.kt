/*
 * Turns accelerometer readings into a tilt angle, and device orientation changes into rotation
 * events, for registered DeviceOrientationListener objects. Adding the first listener starts the
 * accelerometer and the orientation listener, and removing the last one stops both. Each
 * accelerometer event becomes a pitch sent through onAngleChanged. Each orientation callback
 * reports a changed display rotation at once through onRotationStarted. It reports
 * onRotationSettled only after five identical readings that differ from the last settled value.
 */
package com.talratix.sessionmanager.sensors

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log
import android.view.OrientationEventListener
import android.view.Surface
import android.view.WindowManager
import com.talratix.sessionmanager.DeviceOrientationListener
import com.talratix.sessionmanager.UIRotation
import kotlin.math.asin
import kotlin.math.sqrt

class AccelerometerSensor(context: Context) : SensorEventListener {
    private val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    /**
     * Sliding window of the latest bucketed orientation readings, oldest first, capped at five.
     */
    private val rotationHistory = arrayListOf<UIRotation>()
    /**
     * Starts at ROT_0, so a device that settles at ROT_0 raises no first onRotationSettled.
     */
    private var stableRotation = UIRotation.ROT_0
    private var displayRotation = UIRotation.ROT_0
    private val listeners: MutableList<DeviceOrientationListener> = ArrayList()

    /**
     * Sources start only when the list goes from empty to non-empty, so they are registered once
     * however many listeners join; a duplicate listener is ignored.
     */
    fun addListener(listener: DeviceOrientationListener) {
        synchronized(this) {
            if (listeners.isEmpty()) {
                if (accelerometer != null) {
                    sensorManager.registerListener(
                        this,
                        accelerometer,
                        SensorManager.SENSOR_DELAY_UI
                    )
                } else {
                    // With no accelerometer no angle events arrive, but orientation callbacks are
                    // still enabled below.
                    Log.e("AccelerometerSensor", "Accelerometer not available")
                }
                orientationEventListener.enable()
            }
            if (!listeners.contains(listener)) {
                listeners.add(listener)
            }
        }
    }

    /**
     * Once the list is empty both sources stop, and a later addListener restarts them.
     */
    fun removeListener(listener: DeviceOrientationListener) {
        synchronized(this) {
            listeners.remove(listener)
            if (listeners.isEmpty()) {
                sensorManager.unregisterListener(this)
                orientationEventListener.disable()
            }
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null) {
            val x = event.values[0]  // Acceleration along the X axis
            val y = event.values[1]  // Acceleration along the Y axis
            val z = event.values[2]  // Acceleration along the Z axis

            // Magnitude of gravity vector
            val g = sqrt(x * x + y * y + z * z)

            var pitch = 0f

            // A zero magnitude would divide by zero, so pitch stays 0.
            if (g != 0f) {
                // Angle between the gravity vector and the device's XY plane
                pitch = Math.toDegrees(asin((z / g).coerceIn(-1f, 1f)).toDouble()).toFloat()
            }

            for (it in listeners) {
                it.onAngleChanged(pitch)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    private val orientationEventListener =
        object : OrientationEventListener(context, SensorManager.SENSOR_DELAY_UI) {
            override fun onOrientationChanged(orientation: Int) {
                // Quarter-turn buckets centred on each axis: 44 gives ROT_0, 45 gives ROT_90, 315
                // gives ROT_0; ORIENTATION_UNKNOWN (-1) also falls to ROT_0.
                val rotation = when (orientation) {
                    in 45..<135 -> UIRotation.ROT_90
                    in 135..<225 -> UIRotation.ROT_180
                    in 225..<315 -> UIRotation.ROT_270
                    else -> UIRotation.ROT_0
                }
                val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // Surface 90 maps to ROT_270 and Surface 270 to ROT_90, so the reported display
                // rotation runs opposite to the Surface constants.
                val displayRotation = when (wm.defaultDisplay.rotation) {
                    Surface.ROTATION_90 -> UIRotation.ROT_270
                    Surface.ROTATION_180 -> UIRotation.ROT_180
                    Surface.ROTATION_270 -> UIRotation.ROT_90
                    else -> UIRotation.ROT_0
                }
                if (displayRotation != this@AccelerometerSensor.displayRotation) {
                    this@AccelerometerSensor.displayRotation = displayRotation
                    listeners.forEach {
                        it.onRotationStarted(this@AccelerometerSensor.displayRotation)
                    }
                }
                rotationHistory.add(rotation)
                if (rotationHistory.size > 5) {
                    rotationHistory.removeAt(0)
                }
                val isStable =
                    rotationHistory.isNotEmpty() && rotationHistory.all { it == rotationHistory[0] }
                // Fires only on a full, uniform window; e.g. three ROT_0 readings then five ROT_90
                // readings fire once, with ROT_90, on the fifth.
                if (rotationHistory.size == 5 && isStable && stableRotation != rotationHistory[0]) {
                    stableRotation = rotationHistory[0]
                    listeners.forEach {
                        it.onRotationSettled(this@AccelerometerSensor.stableRotation)
                    }
                }
            }
        }

    companion object
}
