package workout.data

import com.google.gson.annotations.SerializedName

/**
 * The workout answer of GET move/v2.1/sessions/{id}, with the fields WorkoutRepository reads.
 * Category picks the activity kind (class, cardio or workout); only workouts carry exercises.
 */
data class WorkoutResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("category")
    val category: String,
    @SerializedName("internal_name")
    val key: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("level")
    val level: String,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("approx_time_in_min")
    val approxTimeInMin: Int,
    @SerializedName("thumbnail_url")
    val thumbnailUrl: String?,
    @SerializedName("background_music_url")
    val backgroundMusic: String?,
    @SerializedName("equipment")
    val equipment: Map<String, Boolean>,
    @SerializedName("focus")
    val focus: String,
    @SerializedName("video_url")
    val video: String?,
    @SerializedName("star_system")
    val starSystem: StarSystemResponse?,
    @SerializedName("exercises")
    val exercises: List<WorkoutExercise>,
)
