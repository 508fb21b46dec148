/*
 * Checks that a Double has no more digits after the decimal point than an optional limit, and
 * writes or reads that rule as JSON under "key" and "max_decimal_place". create returns null when
 * either field is missing, so validators built from JSON always have a limit. A null or negative
 * limit accepts every value.
 */
package com.sendbird.android.internal.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.getIntOrNull
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal class DecimalPlaceValidator(
    override val key: String,
    private val maxDecimalPlace: Int?
) : MessageFormValidator<Double> {
    override fun isValid(value: Double): Boolean {
        // Copying the property into a local lets the null check smart-cast it.
        val maxDecimalPlace = maxDecimalPlace
        if (maxDecimalPlace != null && maxDecimalPlace >= 0) {
            // Digits after the decimal point in the value's string form
            val decimalPlaceString = (value.toString().toBigDecimalOrNull()?.toPlainString() ?: value.toString())
                .split('.').getOrNull(1)?.trimEnd('0')
            if ((decimalPlaceString?.length ?: 0) > maxDecimalPlace) return false
        }
        return true
    }

    override fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        addProperty("max_decimal_place", maxDecimalPlace)
    }

    companion object {
        internal fun create(obj: JsonObject): DecimalPlaceValidator? {
            val key = obj.getStringOrNull("key") ?: return null
            val maxDecimalPlace = obj.getIntOrNull("max_decimal_place") ?: return null
            return DecimalPlaceValidator(key, maxDecimalPlace)
        }
    }
}
