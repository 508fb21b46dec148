/*
 * Converts height and weight between selector wheel part lists and the numbers stored or sent. The
 * lists are either [feet, inches, unit] or [unused, value, unit]. Feet-and-inches height becomes
 * total inches and centimetre height stays as given. Kilogram weight is scaled by 1000, while
 * pound weight stays as given. Units also map to the strings "metric" and "imperial", with metric
 * as the fallback.
 */
package app.measure

import com.talratix.guarda.domain.form.SelectorWheelValues

// The height and weight helpers of the profile forms (the selector wheels' values, their units
// and what the backend takes), moved out of MeasurementUtils unchanged.

fun formatMeasurement(values: List<String?>): String {
  // Index 2 holds the unit. Centimetres show the value and unit, and any other unit shows the
  // first two parts.
  return if (values[2] == SelectorWheelValues.CM.label) {
    "${values[1]} ${values[2]}"
  } else {
    "${values[0]} ${values[1]}"
  }
}

fun formatHeight(unit: String?, totalInches: Int?): String? {
  val (feet, inches, symbol) =
    when {
      totalInches == null -> Triple(null, null, unit)
      unit == SelectorWheelValues.CM.label -> Pair(null, totalInches).let { (f, i) -> Triple(f, i, unit) }
      else -> splitFeetInches(totalInches).let { (f, i) -> Triple(f, i, unit) }
    }
  return if (symbol == SelectorWheelValues.CM.label) "$inches $symbol" else "$feet $inches"
}

fun parseHeight(unit: String?, values: List<String>): Int? {
  // An empty list or a null unit returns null. Otherwise at least two parts are needed, or the
  // index access throws.
  if (values.isNotEmpty() && unit != null) {
    val feet = values[0]
    val inches = values[1]
    return when (unit) {
      // The stored parts carry their decorators (5' and 6", see splitFeetInches); the wheel's do not.
      SelectorWheelValues.FT.label ->
        feet.split(SelectorWheelValues.FT.decorator)[0].toInt() * 12 + inches.split(SelectorWheelValues.IN.decorator)[0].toInt()
      SelectorWheelValues.CM.label -> inches.toInt()
      else -> null
    }
  }
  return null
}

fun parseWeight(unit: String?, values: List<String>): Int? {
  if (values.isNotEmpty() && unit != null) {
    // The middle part is parsed before the unit is checked, so a non-numeric value throws
    // NumberFormatException even for an unknown unit.
    val kg = values[1].toInt()
    return if (unit == SelectorWheelValues.KG.label) {
      // Kilograms are stored times 1000, so 70 becomes 70000.
      kg * 1000
    } else if (unit == SelectorWheelValues.LBS.label) {
      kg
    } else {
      null
    }
  }
  return null
}

fun formatPair(values: List<String?>): String {
  return "${values[1]} ${values[2]}"
}

fun formatWeight(unit: String?, weightInKg: Int?): String? {
  return if (unit == SelectorWheelValues.LBS.label) {
    "$weightInKg $unit"
  } else if (unit == SelectorWheelValues.KG.label) {
    "${weightInKg?.div(1000)} $unit"
  } else {
    null
  }
}

fun heightUnitSystem(unit: String?): String {
  return when (unit) {
    SelectorWheelValues.CM.label -> "metric"
    SelectorWheelValues.FT.label -> "imperial"
    else -> "metric"
  }
}

fun weightUnitSystem(unit: String?): String {
  return when (unit) {
    SelectorWheelValues.LBS.label -> "imperial"
    SelectorWheelValues.KG.label -> "metric"
    else -> "metric"
  }
}

/**
 * A null total returns null. An unknown unit yields ["", "", unit], and a null unit yields an
 * empty unit slot.
 */
fun toHeightParts(unit: String?, totalInches: Int?): List<String?>? {
  if (totalInches == null) {
    return null
  }

  val (w, dec) =
    when {
      unit == SelectorWheelValues.CM.label -> null to totalInches.toString()

      unit == SelectorWheelValues.FT.label -> splitFeetInches(totalInches)

      else -> null to null
    }

  val (index1, index2) = w to dec

  return listOf(index1.orEmpty(), index2.orEmpty(), unit.orEmpty())
}

fun toWeightParts(unit: String?, weight: Int?): List<String?>? {
  if (weight == null) {
    return null
  }

  val weightText =
    when {
      unit == SelectorWheelValues.LBS.label -> weight.toString()
      // Integer division mirrors formatWeight, so 70999 gives "70".
      unit == SelectorWheelValues.KG.label -> (weight.div(1000)).toString()
      else -> null
    }

  return listOf("", weightText.orEmpty(), unit.orEmpty())
}

/**
 * For example, 70 gives floor(70 / 12) = 5 and 70 rem 12 = 10, each suffixed with its wheel
 * decorator. A null input gives a pair of nulls.
 */
fun splitFeetInches(totalInches: Int?): Pair<String?, String?> {
  val feet = totalInches?.let { Math.floor(it.toDouble().div(12)).toInt() }?.toString()
  val inches = totalInches?.rem(12)?.toString()

  return feet?.let { it + SelectorWheelValues.FT.decorator } to inches?.let { it + SelectorWheelValues.IN.decorator }
}
