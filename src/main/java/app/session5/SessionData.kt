/*
 * SessionData carries one session record with many optional fields. The record can be turned into
 * JSON through Gson, using the keys in the SerializedName annotations, and passed between Android
 * components as a Parcelable. writeToParcel writes the properties in one fixed order, and the
 * Parcel constructor reads them back in that same order. The CREATOR companion rebuilds an
 * instance through that constructor. Nullable numbers and booleans get an int presence marker
 * before the value. Strings, the string list and the accelerometer list use their own length or
 * null encoding.
 */
package app.session5

import android.os.Parcel
import android.os.Parcelable
import app.sensor.AccelerometerDataLog
import com.google.gson.annotations.SerializedName

/**
 * Gson uses the SerializedName keys, not the property names, so several JSON keys differ from the
 * Kotlin names, such as fsrRaw for rawPressure, battery for batteryLevel and index for
 * targetIndex. Renaming a property leaves the JSON unchanged, but changing a key does change it.
 * Only orderId, timestamp, platform, sessionId, segmentId, state, pressure and accelerometerData
 * are declared non-null.
 */
data class SessionData(
  @SerializedName("orderId") val orderId: Int,
  @SerializedName("timestamp") val timestamp: String,
  @SerializedName("platform") val platform: String,
  @SerializedName("sessionId") val sessionId: String,
  @SerializedName("segmentId") val segmentId: String,
  @SerializedName("state") val state: String,
  @SerializedName("pressure") val pressure: Int,
  @SerializedName("fsrRaw") val rawPressure: Int?,
  @SerializedName("fsrNormalized") val fsrNormalized: Int?,
  @SerializedName("podTimestamp") val podTimestamp: Int?,
  @SerializedName("filteredPressure") val filteredPressure: Double?,
  @SerializedName("normalizedPressure") val normalizedPressure: Double?,
  @SerializedName("unixTime") val unixTime: Double?,
  @SerializedName("pollTime") val pollTime: Double?,
  @SerializedName("battery") val batteryLevel: Int?,
  @SerializedName("rssi") val rssi: Int?,
  @SerializedName("temperature") val temperature: Double?,
  @SerializedName("tempRaw") val temperatureRaw: Int?,
  @SerializedName("accelerometer_data") val accelerometerData: List<AccelerometerDataLog>,
  @SerializedName("n5") val newton5: Int?,
  @SerializedName("n10") val newton10: Int?,
  @SerializedName("n20") val newton20: Int?,
  @SerializedName("tempActual") val actualTemperature: Int?,
  @SerializedName("tempSensed") val sensedTemperature: Int?,
  @SerializedName("name") val sensorName: String?,
  @SerializedName("macAddress") val sensorMacAddress: String?,
  @SerializedName("firmwareVersion") val sensorFirmwareVersion: String?,
  @SerializedName("isZalleNia") val isZalleNia: Boolean?,
  @SerializedName("index") val targetIndex: Int?,
  @SerializedName("value") val targetValue: Double?,
  @SerializedName("tunnelHeight") val tunnelHeight: Double?,
  @SerializedName("max") val strengthMax: Int?,
  @SerializedName("repId") val strengthRepId: Int?,
  @SerializedName("relaxPoint") val relaxValue: Double?,
  @SerializedName("contractionRange") val contractionRange: Double?,
  @SerializedName("lengtheningRange") val lengtheningRange: Int?,
  @SerializedName("reason") val calibrationReason: String?,
  @SerializedName("success") val success: Boolean?,
  @SerializedName("isFinal") val isFinalSync: Boolean?,
  @SerializedName("memberInitiated") val isPauseMemberInitiated: Boolean?,
  @SerializedName("remoteConfigsVersion") val calibrationConfigsVersion: Int?,
  @SerializedName("remoteConfigs") val remoteConfigs: String?,
  @SerializedName("gain") val gain: Int?,
  @SerializedName("reference") val reference: Int?,
  @SerializedName("missedType") val missingValueType: String?,
  @SerializedName("sessionOrder") val sessionOrder: Int?,
  @SerializedName("sessionCode") val sessionCode: Int?,
  @SerializedName("exercisesLevel") val exercisesLevel: List<String>?,
  @SerializedName("origin") val origin: String?,
  @SerializedName("destination") val destination: String?,
  @SerializedName("osVersion") val osVersion: String?
) : Parcelable {
  // Kotlin evaluates these arguments left to right, so each read takes the next value from the
  // parcel in the same order writeToParcel wrote them. For a nullable number, a marker of 0 means
  // null and no value follows; any other marker means the value is read next. For example, [1, 42]
  // gives 42 and [0] gives null. Booleans read a marker and then an int, where nonzero means true.
  // Removing, adding or reordering one read without the matching write shifts every later field.
  constructor(parcel: Parcel) : this(
    parcel.readInt(),
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readString()!!,
    parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    // size-prefixed list, items written without null markers
    List(parcel.readInt()) { AccelerometerDataLog.CREATOR.createFromParcel(parcel) },
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readDouble(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    parcel.createStringArrayList(),
    parcel.readString(),
    parcel.readString(),
    parcel.readString()
  )

  // The write order here must match the read order in the Parcel constructor exactly, because the
  // parcel holds values in sequence with no field names.
  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The non-null leading fields are written without markers. On the reading side, readString()!!
    // throws if a null string were ever found in these positions.
    dest.writeInt(orderId)
    dest.writeString(timestamp)
    dest.writeString(platform)
    dest.writeString(sessionId)
    dest.writeString(segmentId)
    dest.writeString(state)
    // pressure is a non-null Int, so it is written bare. The nullable rawPressure after it is the
    // first field to use a presence marker.
    dest.writeInt(pressure)
    // The marker comes first: 0 alone for null, or 1 followed by the value. This costs one extra
    // int per nullable field but lets the reader tell null from a real zero.
    if (rawPressure == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(rawPressure)
    }
    if (fsrNormalized == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(fsrNormalized)
    }
    if (podTimestamp == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(podTimestamp)
    }
    // Nullable Doubles use the same int marker and then writeDouble, so the marker stays an int
    // even when the value is a double.
    if (filteredPressure == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(filteredPressure)
    }
    if (normalizedPressure == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(normalizedPressure)
    }
    if (unixTime == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(unixTime)
    }
    if (pollTime == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(pollTime)
    }
    if (batteryLevel == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(batteryLevel)
    }
    if (rssi == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(rssi)
    }
    if (temperature == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(temperature)
    }
    if (temperatureRaw == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(temperatureRaw)
    }
    // The count is written first, and then each item writes itself with no per-item marker. The
    // constructor relies on this layout: it reads the count and calls AccelerometerDataLog.CREATOR
    // that many times. An empty list writes only the 0 count.
    dest.writeInt(accelerometerData.size)
    val accelerometerDataIterator = accelerometerData.iterator()
    while (accelerometerDataIterator.hasNext()) {
      val accelerometerDataLogValue = accelerometerDataIterator.next()
      accelerometerDataLogValue.writeToParcel(dest, flags)
    }
    // The nullable fields resume after the list. Their position right after the last accelerometer
    // item is what the reader expects.
    if (newton5 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(newton5)
    }
    if (newton10 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(newton10)
    }
    if (newton20 == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(newton20)
    }
    if (actualTemperature == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(actualTemperature)
    }
    if (sensedTemperature == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(sensedTemperature)
    }
    // Parcel.writeString accepts null and encodes it itself, so these nullable strings need no
    // separate marker. readString gives null back on the reading side.
    dest.writeString(sensorName)
    dest.writeString(sensorMacAddress)
    dest.writeString(sensorFirmwareVersion)
    // Each nullable Boolean takes two ints: null is [0], true is [1, 1] and false is [1, 0]. The
    // constructor turns the second int back into a Boolean by comparing it with 0.
    if (isZalleNia == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      if (isZalleNia) dest.writeInt(1) else dest.writeInt(0)
    }
    if (targetIndex == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(targetIndex)
    }
    if (targetValue == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(targetValue)
    }
    if (tunnelHeight == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(tunnelHeight)
    }
    if (strengthMax == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(strengthMax)
    }
    if (strengthRepId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(strengthRepId)
    }
    if (relaxValue == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(relaxValue)
    }
    if (contractionRange == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeDouble(contractionRange)
    }
    if (lengtheningRange == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(lengtheningRange)
    }
    // calibrationReason sits between numeric and boolean fields. Its string slot must stay in this
    // spot, or the boolean markers after it would be misread.
    dest.writeString(calibrationReason)
    if (success == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      if (success) dest.writeInt(1) else dest.writeInt(0)
    }
    if (isFinalSync == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      if (isFinalSync) dest.writeInt(1) else dest.writeInt(0)
    }
    if (isPauseMemberInitiated == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      if (isPauseMemberInitiated) dest.writeInt(1) else dest.writeInt(0)
    }
    // calibrationConfigsVersion is written as a nullable Int, while the remoteConfigs that follows
    // it is a plain nullable string.
    if (calibrationConfigsVersion == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(calibrationConfigsVersion)
    }
    dest.writeString(remoteConfigs)
    if (gain == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(gain)
    }
    if (reference == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(reference)
    }
    // missingValueType uses writeString's own null handling, like the other string fields.
    dest.writeString(missingValueType)
    if (sessionOrder == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(sessionOrder)
    }
    if (sessionCode == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(sessionCode)
    }
    // writeStringList also encodes a null list, and the constructor reads it back with
    // createStringArrayList. Either way, the list comes back as a new ArrayList or null, not as
    // the original list object.
    dest.writeStringList(exercisesLevel)
    // The last three strings close the parcel and must stay last to match the final three
    // readString calls.
    dest.writeString(origin)
    dest.writeString(destination)
    dest.writeString(osVersion)
  }

  // Returns 0 because none of the written content needs special handling such as file descriptors.
  override fun describeContents(): Int {
    return 0
  }

  // This override replaces the toString that the data class would generate, so a new property
  // appears here only if it is added by hand. Values are labeled with the Kotlin property names,
  // not the JSON keys. accelerometerData and exercisesLevel print through their lists' own
  // toString.
  override fun toString(): String {
    return "SessionData(orderId=$orderId, " +
      "timestamp=$timestamp, " +
      "platform=$platform, " +
      "sessionId=$sessionId, " +
      "segmentId=$segmentId, " +
      "state=$state, " +
      "pressure=$pressure, " +
      "rawPressure=$rawPressure, " +
      "fsrNormalized=$fsrNormalized, " +
      "podTimestamp=$podTimestamp, " +
      "filteredPressure=$filteredPressure, " +
      "normalizedPressure=$normalizedPressure, " +
      "unixTime=$unixTime, " +
      "pollTime=$pollTime, " +
      "batteryLevel=$batteryLevel, " +
      "rssi=$rssi, " +
      "temperature=$temperature, " +
      "temperatureRaw=$temperatureRaw, " +
      "accelerometerData=$accelerometerData, " +
      "newton5=$newton5, " +
      "newton10=$newton10, " +
      "newton20=$newton20, " +
      "actualTemperature=$actualTemperature, " +
      "sensedTemperature=$sensedTemperature, " +
      "sensorName=$sensorName, " +
      "sensorMacAddress=$sensorMacAddress, " +
      "sensorFirmwareVersion=$sensorFirmwareVersion, " +
      "isZalleNia=$isZalleNia, " +
      "targetIndex=$targetIndex, " +
      "targetValue=$targetValue, " +
      "tunnelHeight=$tunnelHeight, " +
      "strengthMax=$strengthMax, " +
      "strengthRepId=$strengthRepId, " +
      "relaxValue=$relaxValue, " +
      "contractionRange=$contractionRange, " +
      "lengtheningRange=$lengtheningRange, " +
      "calibrationReason=$calibrationReason, " +
      "success=$success, " +
      "isFinalSync=$isFinalSync, " +
      "isPauseMemberInitiated=$isPauseMemberInitiated, " +
      "calibrationConfigsVersion=$calibrationConfigsVersion, " +
      "remoteConfigs=$remoteConfigs, " +
      "gain=$gain, " +
      "reference=$reference," +
      " missingValueType=$missingValueType, " +
      "sessionOrder=$sessionOrder, " +
      "sessionCode=$sessionCode, " +
      "exercisesLevel=$exercisesLevel, " +
      "origin=$origin, " +
      "destination=$destination, " +
      "osVersion=$osVersion)"
  }

  // Android finds this companion through its static CREATOR field when it unparcels a SessionData.
  // createFromParcel hands the whole parcel to the Parcel constructor, and newArray returns an
  // array of the requested size filled with nulls.
  companion object CREATOR : Parcelable.Creator<SessionData> {
    override fun createFromParcel(parcel: Parcel): SessionData {
      return SessionData(parcel)
    }

    override fun newArray(size: Int): Array<SessionData?> {
      return arrayOfNulls(size)
    }
  }
}
