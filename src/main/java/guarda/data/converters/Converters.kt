/*
 * Room type converters that store dates as epoch-millisecond Longs and store lists as strings,
 * either as Gson JSON or as comma-joined text.
 */
package guarda.data.converters

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talratix.guarda.domain.WeekDay
import app.model3.Option
import app.reminder.db.WeekDaysList
import java.util.Date

object Converters {
    @TypeConverter
    fun fromTimestamp(value: Long?) = value?.let { Date(it) }

    @TypeConverter
    fun dateToTimestamp(value: Date?) = value?.let { it.time }

    @TypeConverter
    fun parseEquipments(value: String): List<Option> {
        // The anonymous TypeToken subclass keeps the List<Option> generic type so that Gson builds
        // Option elements.
        val listType = object : TypeToken<List<Option>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun joinEquipments(equipmentsList: List<Option>): String = Gson().toJson(equipmentsList)

    @TypeConverter
    fun toWeekDays(value: String?): WeekDaysList {
        // A null column yields an empty list, and any piece that is not an exact WeekDay constant
        // name makes valueOf throw.
        val weekDays = value?.split(",")?.map { WeekDay.valueOf(it) } ?: emptyList()
        return WeekDaysList(weekDays)
    }

    @TypeConverter
    fun toJson2(value: List<Any>?): String = Gson().toJson(value)

    @TypeConverter
    fun splitToList(value: String?): List<String> = value?.split(",")?.map { it } ?: emptyList()

}
