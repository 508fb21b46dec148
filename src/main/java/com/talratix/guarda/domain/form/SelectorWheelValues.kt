package com.talratix.guarda.domain.form

import app.measure.parseNumberPair

enum class SelectorWheelValues(
    val label: String,
    val minValue: Int,
    val maxValue: Int,
    val defaultValue: Int,
    val decorator: String = "",
    val secondMeasuringUnit: SelectorWheelValues? = null,
    val conversionFactor: Float = 1f,
    val baseOfUnit: Float = 1f
) {
    LBS(
        label = "lbs",
        minValue = 1,
        maxValue = 1000,
        defaultValue = 180,
        conversionFactor = 0.453592f,
        baseOfUnit = 1f
    ),
    KG(
        label = "kgs",
        minValue = 1,
        maxValue = 450,
        defaultValue = 70,
        conversionFactor = 1f,
        baseOfUnit = 1000f
    ),
    CM(
        label = "cm",
        minValue = 30,
        maxValue = 275,
        defaultValue = 175,
        conversionFactor = 1f,
        baseOfUnit = 1f
    ),
    IN(
        label = "in",
        minValue = 0,
        maxValue = 11,
        defaultValue = 7,
        decorator = "\"",
        conversionFactor = 2.54f,
        baseOfUnit = 1f
    ),
    /**
     * Only FT has a second unit; the 0 to 11 range of IN covers the inches within one foot.
     */
    FT(
        label = "ft",
        minValue = 1,
        maxValue = 8,
        defaultValue = 5,
        decorator = "'",
        secondMeasuringUnit = IN,
        conversionFactor = 30.48f,
        baseOfUnit = 12f
    );

    /**
     * Converts a measurement string to the base unit.
     *
     * @param value The measurement string to convert
     * @param factor The conversion factor to apply to the main part
     * @return The converted value in the base unit
     */
    fun toBaseUnit(value: String, factor: Float = conversionFactor): Int {
        val (feet, inches) = parseNumberPair(value)
        // For FT with feet 5 and inches 7: 5 × 30.48 + 7 × 2.54 = 170.18, truncated to 170.
        // Without a second unit, the inches part adds nothing.
        return (feet * factor + inches * (secondMeasuringUnit?.conversionFactor ?: 0f)).toInt()
    }

    /**
     * Converts a measurement string to the base unit, with the conversion factor scaled by 1000.
     *
     * @param value The measurement string to convert
     * @return The converted value in the base unit, scaled by 1000
     */
    fun toBaseUnitConverted(value: String) = toBaseUnit(value, conversionFactor * 1000)

    /**
     * Converts a measurement string to a single value in this unit.
     *
     * @param value The measurement string to convert
     * @return The main part times [baseOfUnit] plus the secondary part
     */
    fun toUnitValue(value: String): Int {
        val (feet, inches) = parseNumberPair(value)
        // For FT, 5 and 7 give 5 × 12 + 7 = 67. For KG, 70 gives 70 × 1000 = 70000.
        return (feet * baseOfUnit + inches).toInt()
    }
}
