/*
 * Turns the latest pod sample held by the GattCallback into a SensorReading and pushes it into the
 * connection manager's state and session handlers. The invoke drains the shared accelerometer
 * buffer and removes an FSR offset. It filters and drift-compensates the pressure, normalizes it
 * against the stored calibration, and runs each accelerometer tilt angle through the exercise
 * state machine to get a position. While connected it forwards a SensorDataEvent and, during a
 * session, queues a log write. It then updates battery and signal strength, and on the first valid
 * reading moves the state to CONNECTED_DATA_CHECKED and starts the firmware image check.
 */
package bluetooth.gatt

import com.talratix.guarda.bluetooth.manager.ConnectionChangeState
import com.talratix.guarda.bluetooth.model.PositionState as ModelPositionState
import com.talratix.guarda.domain.sensor.SignalStrength
import com.talratix.guarda.member.app.unified.lib.LogLevel
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationData
import com.talratix.guarda.member.app.unified.lib.calibration.CalibrationDefaults
import com.talratix.guarda.member.app.unified.lib.tellalor.acceleration.AccelerationAxis
import com.talratix.guarda.member.app.unified.lib.tellalor.position.PositionState
import com.talratix.guarda.member.app.unified.lib.session.ExerciseCode
import app.lib.threadsafe.LoggerHolder
import app.pressure.statemachine.PressureOutput
import app.pressure.statemachine.PressureStateMachineGlobals
import app.session2.NewOrientationSample
import app.tellalor.PodSignalOutput
import app.tellalor.SensorHolder
import app.tellalor.SensorSample
import app.util.common.PositionDefaults
import extensions.orZero
import firmwareupdate.ImagesCallback
import io.runtime.mcumgr.response.img.McuMgrImageStateResponse
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import machines.ExerciseStateMachineHolder
import motion.Acceleration
import motion.AccelerationBuffer
import normalization.normalize
import pod.config.PodConfigManager
import sensor.ForceData
import sensor.SensorReading
import app.sensor.AccelerometerDataLog
import app.sensor.SensorDataLog
import app.session.event.SensorDataEvent
import app.sessiondata.SensorDataLogCoroutine
import settings.PressureConstants

/**
 * Runs as a suspend lambda taking a CoroutineScope; the body never uses that scope and reads all
 * its input from the callback.
 */
internal class FsrDataHandlingLambda(
  private val callback: GattCallback
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    val accelerometerSamplesBuffer = callback.accelerometerSamples
    val connection = callback.podConnection

    // With no connection nothing is done, and the accelerometer buffer is not cleared, so its
    // samples stay for a later run.
    if (connection != null) {
      val temperature = callback.temperature
      var batteryLevel = callback.batteryLevel
      // A missing sample becomes raw -1.0 with null gain and reference, which the else branch
      // below turns into -1.0 - min(671.0, -1.0) = 0.0.
      val sensorData = callback.forceSample ?: ForceData(-1.0, null, null, null)

      // The samples are copied before the clear, so the list used below keeps them.
      val accelerometerData = accelerometerSamplesBuffer.toList()
      accelerometerSamplesBuffer.clear()

      val rssi = callback.rssi
      val timestamp = callback.timestamp
      val podConnectionManager = connection.connectionManager
      val connectionState = podConnectionManager.connectionState
      val signalState = podConnectionManager.signalState

      // Extract FSR hardware metadata
      val fsrGain = sensorData.gain
      val fsrValueRaw = sensorData.fsrRaw
      val fsrValueNormalized = sensorData.fsrNormalized
      val reference = sensorData.reference

      // Remove the FSR offset, which depends on the reference and the gain
      val fsrValue =
          if (fsrValueNormalized != null) {
            // The offset is clamped to the value itself, so the result is never negative: 3000.0
            // gives 315.0 and 2000.0 gives 0.0.
            fsrValueNormalized - min(2685.0, fsrValueNormalized)
          } else {
            // The offset depends on reference and gain, e.g. reference 4, gain 9, raw 5000.0 gives
            // 973.0; any other reference or gain uses 671.0.
            fsrValueRaw -
                when (reference) {
                  3 ->
                      when (fsrGain) {
                        5 -> min(1342.0, fsrValueRaw)
                        8 -> min(2685.0, fsrValueRaw)
                        else -> min(671.0, fsrValueRaw)
                      }
                  4 ->
                      when (fsrGain) {
                        3 -> min(671.0, fsrValueRaw)
                        8 -> min(2013.0, fsrValueRaw)
                        9 -> min(4027.0, fsrValueRaw)
                        else -> min(671.0, fsrValueRaw)
                      }
                  else -> min(671.0, fsrValueRaw)
                }
          }

      val accelerations = accelerometerData.map { Acceleration(it.accelerometerX, it.accelerometerY, it.accelerometerZ, it.podTimestamp.toLong()) }

      // Pressure: filter, drift compensation and normalization against the calibration
      val time = System.currentTimeMillis() / 1000.0
      // With no filter configured, the value passes through unfiltered, and with no state machine
      // it is left uncompensated.
      val pressureFilter =
          if (PressureStateMachineGlobals.defaultMachine != null) {
            PodConfigManager.secondaryFilter
          } else {
            PodConfigManager.primaryFilter
          }
      val filteredValue = pressureFilter?.filter(fsrValue, time) ?: fsrValue
      val compensation = PressureStateMachineGlobals.defaultMachine?.update(filteredValue, time)
      val compensatedValue = compensation?.value ?: filteredValue

      val exerciseCode = PressureStateMachineGlobals.exerciseCodeProvider()
      val calibrationRepository = PressureStateMachineGlobals.calibrationSettings
      val calibration = calibrationRepository.calibrationData
      val maxPressure = calibration.maxContraction
      val minPressure = calibration.relaxValue
      var pressureRange: ClosedFloatingPointRange<Double> = CalibrationDefaults.defaultRange
      val normalizedPressure: Float
      // PRACTICE always uses the default range and ignores the calibration.
      if (exerciseCode == ExerciseCode.PRACTICE) {
        normalizedPressure = normalize(compensatedValue, pressureRange).toFloat()
      } else {
        val defaultCalibration = CalibrationData.UNSET
        // A bound still equal to the UNSET value, or a relax value above the max, gives the
        // sentinel -1.0f instead of a normalized value.
        if (maxPressure == defaultCalibration.maxContraction ||
            minPressure == defaultCalibration.relaxValue ||
            !(minPressure <= maxPressure)) {
          LoggerHolder.logger.log(
              "ExercisePressureNormalizer",
              "Calibration not valid, returning default value",
              LogLevel.WARN
          )
          normalizedPressure = -1.0f
        } else {
          // A null exercise code also takes this branch; codes with usesRelativeApproach keep the
          // default range.
          if (exerciseCode?.usesRelativeApproach != true) {
            pressureRange =
                if (exerciseCode == ExerciseCode.STRENGTH) {
                  // STRENGTH ignores maxContraction and spans from the relax value up to relax
                  // plus strengthMultiplier times strengthRange.
                  minPressure..(PressureConstants.strengthMultiplier * PressureConstants.strengthRange + minPressure)
                } else {
                  minPressure..maxPressure
                }
          }
          normalizedPressure = normalize(compensatedValue, pressureRange).toFloat()
        }
      }
      // Clamped at zero: compensated 500.0 with relax 700.0 gives 0.0, not -200.0.
      val baselineDelta = max(compensatedValue - calibrationRepository.calibrationData.relaxValue, 0.0)
      val pressureSample =
          PressureOutput(filteredValue, time, compensatedValue, normalizedPressure.toDouble(), baselineDelta)

      // Position: tilt angle of every accelerometer sample goes through the position state machine
      val processedSample =
          if (SensorHolder.isCalibrating) {
            PodSignalOutput(pressureSample, PositionDefaults.currentPositionState)
          } else {
            var position = PositionDefaults.currentPositionState
            // Each sample overwrites the stored position, so the last sample's state wins; an
            // empty list leaves the stored position unchanged.
            for (acceleration in accelerations) {
              val now = System.currentTimeMillis()
              var z = acceleration.z
              var y = acceleration.y
              val x = acceleration.x
              val sampleTimestamp = acceleration.podTimestampMs
              AccelerationBuffer.samples[AccelerationAxis.X.index]?.filter(x, sampleTimestamp.toDouble())
              // Only Y and Z feed the angle; an axis with no filter is used raw.
              val filterY = AccelerationBuffer.samples[AccelerationAxis.Y.index]
              if (filterY != null) {
                y = filterY.filter(y, sampleTimestamp.toDouble())
              }
              val filterZ = AccelerationBuffer.samples[AccelerationAxis.Z.index]
              if (filterZ != null) {
                z = filterZ.filter(z, sampleTimestamp.toDouble())
              }
              // Radians to degrees
              val angle = (atan2(y, z) * 57.29577951308232).toFloat()
              ExerciseStateMachineHolder.stateMachine?.write(NewOrientationSample(SensorSample(angle, sampleTimestamp), now))
              // With no state machine the position falls back to NEUTRAL.
              position = ExerciseStateMachineHolder.stateMachine?.currentState?.getPosition() ?: PositionState.NEUTRAL
              PositionDefaults.currentPositionState = position
            }
            PodSignalOutput(pressureSample, position)
          }

      val positionName = processedSample.positionState.name
      // The two position enums are matched by name, ignoring case; a name with no match becomes
      // NEUTRAL.
      val modelPosition =
          ModelPositionState.entries.firstOrNull { it.name.equals(positionName, ignoreCase = true) }
              ?: ModelPositionState.NEUTRAL

      val previousReading = signalState.value
      // The index is one more than the id of the reading currently in signalState.
      val index = (previousReading?.id).orZero() + 1
      val pressure = processedSample.pressureOutput
      val compensatedPressure = pressure.finalPressure
      val filteredPressure = pressure.filteredPressure
      val normalized = pressure.normalizedPressure
      // This is the level stored before this run's battery update below.
      val previousBatteryLevel = podConnectionManager.batteryLevel
      val sampleTime = pressure.pressureTimestamp
      val signalReading =
          SensorReading(
              index,
              fsrValueRaw,
              fsrValueNormalized,
              compensatedPressure,
              filteredPressure,
              normalized,
              fsrGain,
              reference,
              temperature,
              previousBatteryLevel,
              accelerometerData,
              modelPosition,
              rssi,
              sampleTime,
              timestamp
          )

      // Only forward data while connected
      if (connectionState.value == ConnectionChangeState.CONNECTED) {
        // A missing temperature is sent as -1.0, rounded to -1.
        val roundedTemperature = (temperature ?: -1.0).roundToInt()
        val lastReading = signalState.value
        // Zero when there is no previous reading, since it then falls back to sampleTime.
        val timeDelta = sampleTime - (lastReading?.timestamp ?: sampleTime)
        val temperatureValue = temperature ?: -1.0
        val accelerometerLogs = accelerometerData.map { AccelerometerDataLog(it.accelerometerX, it.accelerometerY, it.accelerometerZ, it.podTimestamp) }
        val sensorDataLog =
            SensorDataLog(
                compensatedPressure.toInt(),
                fsrValueRaw.toInt(),
                fsrValueNormalized?.toInt() ?: -1,
                filteredPressure,
                normalized,
                fsrGain ?: -1,
                reference ?: -1,
                sampleTime,
                timeDelta,
                previousBatteryLevel,
                rssi,
                temperatureValue,
                roundedTemperature,
                ArrayList(accelerometerLogs),
                signalReading.podTimestamp
            )

        val sessionEventHandler = podConnectionManager.sessionEventsManager.sessionEventHandler
        val eventAccelerations = accelerometerLogs.map { Acceleration(it.accelX, it.accelY, it.accelZ, it.podTimestamp.toLong()) }
        val sensorDataEvent =
            SensorDataEvent(
                null,
                temperatureValue,
                eventAccelerations,
                sensorDataLog.pressure,
                sensorDataLog.pressureRaw,
                sensorDataLog.fsrNormalized,
                sensorDataLog.filteredPressure,
                sensorDataLog.normalizedPressure,
                sensorDataLog.gain,
                sensorDataLog.reference
            )
        sessionEventHandler.handleEvent(sensorDataEvent)

        val sensorLogRepository = podConnectionManager.sessionDataLogger
        // Logs are written only while a session is started.
        if (sensorLogRepository.isSessionStarted) {
          // Only the invoke function is passed in, so the write runs whenever the repository calls
          // it.
          sensorLogRepository.addSessionDataLog(SensorDataLogCoroutine(sensorLogRepository, sensorDataLog)::invoke)
        }
      }

      // Keep the lowest battery level reported so far
      val lastBatteryLevel = podConnectionManager.batteryLevel
      // -1 means no level is stored yet; otherwise stored 80 and new 85 keep 80, so the level
      // never rises during a connection.
      if (lastBatteryLevel != -1) {
        batteryLevel = min(lastBatteryLevel, batteryLevel)
      }
      podConnectionManager.batteryLevel = batteryLevel
      // A negative level is published as null.
      podConnectionManager.batteryValuesProvider.setCount(
          if (batteryLevel >= 0) batteryLevel else null
      )

      val signalThresholds = podConnectionManager.signalStrengthConfigs
      val rssiValue = rssi.toLong()
      podConnectionManager.signalStrength.value =
          if (rssiValue < signalThresholds.lowThreshold) {
            SignalStrength.LOW
          } else if (rssiValue > signalThresholds.highThreshold) {
            SignalStrength.HIGH
          } else {
            SignalStrength.MEDIUM
          }

      /* Once the first valid reading arrives, the connection is announced by updating the state to
       * CONNECTED_DATA_CHECKED and cancelling the pod connection timeout. */
      if (signalReading.valid && podConnectionManager.connectionGuard.compareAndSet(true, false)) {
        connectionState.value = ConnectionChangeState.CONNECTED_DATA_CHECKED

        podConnectionManager.timeoutJob?.cancel()

        val firmwareUpdateManager = podConnectionManager.firmwareUpdateManager
        val onUpdateCheckFinished: (List<McuMgrImageStateResponse.ImageSlot>) -> Unit = { images ->
          podConnectionManager.onFirmwareUpdateChecked(images)
        }
        // The pod's image slots are read; their answer decides the move to CONNECTED.
        firmwareUpdateManager.imageManager?.list(ImagesCallback(firmwareUpdateManager, onUpdateCheckFinished))
      }

      // Emit the reading value into the state flow
      signalState.value = signalReading
    }
  }
}
