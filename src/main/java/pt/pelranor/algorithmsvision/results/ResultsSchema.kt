/*
 * Defines typed result columns: four enums bind each column name and numeric id to a value type
 * (String, Float, Boolean, Int). Every constant acts both as one Column and as a ColumnSet holding
 * only itself. Each enum reports its value class through type and formats values with
 * convertToString, which calls toString. UnnamedFloatColumn covers float columns whose name is
 * given at runtime instead of fixed in an enum.
 */
package pt.pelranor.algorithmsvision.results

import kotlin.reflect.KClass

object ResultsSchema {
    /**
     * Covariant in E, so a Column<Float> can be passed where a Column<Any> is expected.
     */
    interface Column<out E : Any> {
        val columnName: String
    }

    interface ColumnSet<E : Any> {
        val columns: List<Column<E>>
    }

    enum class StringColumn(override val columnName: String, val id: Int) : Column<String>,
        ColumnSet<String> {

        SESSION_STATE("SESSION_STATE", 1),
        COLOR("COLOR", 2),
        JOINT_NAME("JOINT_NAME", 3),
        EXECUTION_SIDE("EXECUTION_SIDE", 4),
        EXECUTION_DIRECTION("EXECUTION_DIRECTION", 5),
        STATE("STATE", 6),
        EVENTS("EVENTS", 7),
        ACCURACY("ACCURACY", 8),
        /**
         * The stored columnName is STATUS, not the constant's name, so looking up by enum name and
         * by columnName give different keys here.
         */
        VISION_STATUS("STATUS", 9),
        AUTO_PAUSE_STATE("AUTO_PAUSE_STATE", 10),
        /**
         * Ids jump from 10 to 392 here, and id 10 is also used by FloatColumn.Q0, so an id
         * identifies a column only together with its enum.
         */
        EXERCISE_METADATA("EXERCISE_METADATA", 392),
        MOTION_TRACKING_DATA("MOTION_TRACKING_DATA", 393),
        SENSOR_DATA("SENSOR_DATA", 394),
        SENSOR_METADATA("SENSOR_METADATA", 395),
        COMPUTER_VISION_DATA("COMPUTER_VISION_DATA", 396),
        EXERCISE_MEASUREMENTS("EXERCISE_MEASUREMENTS", 397),
        CAMERA_ASPECT_RATIO("CAMERA_ASPECT_RATIO", 398),
        PREVIEW_ASPECT_RATIO("PREVIEW_ASPECT_RATIO", 399),
        INITIAL_TIMESTAMP("INITIAL_TIMESTAMP", 400);

        /**
         * Builds a new one-element list on every read, so a caller that edits it never changes the
         * enum.
         */
        override val columns: List<Column<String>>
            get() = mutableListOf(this)

        val type: KClass<String>
            get(){
                return String::class
            }

        /**
         * Returns the value unchanged, since toString on a String yields itself.
         */
        fun convertToString(value: String): String {
            return value.toString()
        }
    }

    enum class FloatColumn(override val columnName: String, val id: Int) : Column<Float>,
        ColumnSet<Float> {
        Q0("Q0", 10),Q1("Q1", 11),Q2("Q2", 12),Q3("Q3", 13),BODY_Q0("BODY_Q0", 14),
        BODY_Q1("BODY_Q1", 15),BODY_Q2("BODY_Q2", 16),BODY_Q3("BODY_Q3", 17),HEADING_DEVIATION("HEADING_DEVIATION", 18),
        PITCH_DEVIATION("PITCH_DEVIATION", 19),ROLL_DEVIATION("ROLL_DEVIATION", 20),PERCENTAGE("PERCENTAGE", 21),
        ROM_MAIN("ROM_MAIN", 22),ROM_OPPOSITE("ROM_OPPOSITE", 23),MAG_NORM("MAG_NORM", 24),
        MAG_DIP("MAG_DIP", 25),GYRO_BIAS("GYRO_BIAS", 26);

        override val columns: List<Column<Float>>
            get() = mutableListOf(this)

        val type: KClass<Float>
            get(){
                return Float::class
            }

        /**
         * Uses Kotlin's float formatting, e.g. 1.5f becomes "1.5" and 1e-5f becomes "1.0E-5".
         */
        fun convertToString(value: Float): String {
            return value.toString()
        }
    }

    enum class BooleanColumn(override val columnName: String, val id: Int) : Column<Boolean>,
        ColumnSet<Boolean> {
        HEADING_UNRELIABLE("HEADING_UNRELIABLE", 27),GYRO_UPDATE("GYRO_UPDATE", 28),
        WAS_INTERPOLATED("WAS_INTERPOLATED",29);

        override val columns: List<Column<Boolean>>
            get() = mutableListOf(this)

        val type: KClass<Boolean>
            get(){
                return Boolean::class
            }

        fun convertToString(value: Boolean): String {
            return value.toString()
        }
    }

    enum class IntegerColumn(override val columnName: String, val id: Int) : Column<Int>,
        ColumnSet<Int> {

        TIMESTAMP("TIMESTAMP",30);

        override val columns: List<Column<Int>>
            get() = mutableListOf(this)

        val type: KClass<Int>
            get(){
                return Int::class
            }

        fun convertToString(value: Int): String {
            return value.toString()
        }
    }

    /**
     * Not an enum, so it has no id, type or convertToString, and as a plain class it compares by
     * reference.
     */
    class UnnamedFloatColumn(override val columnName: String) : Column<Float>
}
