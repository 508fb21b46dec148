/*
 * Holds one exercise mapping as parsed from JSON by Gson, each property bound to the key in its
 * SerializedName annotation, and lets it move between Android components as a Parcelable.
 * writeToParcel flattens the fields into the parcel in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two methods must always
 * be changed together. Nested SideResponse, ConstraintResponse and UiParametersResponse objects
 * write their own fields inline through their writeToParcel and are read back through their own
 * CREATOR at the same parcel position. Nullable numbers and booleans carry a presence flag before
 * the value, while strings and the string list rely on the parcel's own null handling.
 */
package app.exercise2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Non-null properties are the ones the parcel code treats as always present; each nullable one
 * needs either a presence flag or a null-aware parcel call below. As a data class, equality,
 * hashing and copy cover every constructor property, including the nested lists.
 */
data class ExerciseMappingsResponse(
	@SerializedName("code") val code: Int,
	@SerializedName("name") val name: String,
	@SerializedName("rest_time") val restTime: Float,
	@SerializedName("has_weight") val hasWeight: Boolean,
	@SerializedName("repeats") val repeats: Int,
	@SerializedName("position") val position: String,
	@SerializedName("orientation") val orientation: String,
	@SerializedName("orientation2") val orientation2: String?,
	@SerializedName("sides") val sides: List<SideResponse>,
	@SerializedName("constraints") val constraints: List<ConstraintResponse>,
	@SerializedName("resistance_cv") val resistanceCv: Boolean?,
	@SerializedName("repeats_increment") val repeatsIncrement: Int?,
	@SerializedName("are_defaults_editable") val areDefaultsEditable: Boolean?,
	@SerializedName("label_clinical") val labelClinical: String?,
	@SerializedName("category_unit") val categoryUnit: String?,
	@SerializedName("category_uses_levels") val categoryUsesLevels: Boolean?,
	@SerializedName("priority") val priority: Int?,
	@SerializedName("filter") val filter: String?,
	@SerializedName("order") val order: Int?,
	@SerializedName("material") val material: String?,
	@SerializedName("default_series") val defaultSeries: Int?,
	@SerializedName("side") val side: String?,
	@SerializedName("sequence") val sequence: String?,
	@SerializedName("repetitions_sequence") val repetitionsSequence: String?,
	@SerializedName("category_name") val categoryName: String?,
	@SerializedName("label_patient") val labelPatient: String?,
	@SerializedName("exercise_presentation_image_key") val exercisePresentationImageKey: String?,
	@SerializedName("video") val video: String?,
	@SerializedName("audio_description") val audioDescription: String?,
	@SerializedName("exercise_description") val exerciseDescription: String?,
	@SerializedName("technical_tips") val technicalTips: String?,
	@SerializedName("clinical_tips_breathing") val clinicalTipsBreathing: String?,
	@SerializedName("clinical_tips_technique") val clinicalTipsTechnique: String?,
	@SerializedName("clinical_tips_muscle") val clinicalTipsMuscle: String?,
	@SerializedName("clinical_outcomes") val clinicalOutcomes: String?,
	@SerializedName("repetitions_sequence_assets") val repetitionsSequenceAssets: String?,
	@SerializedName("series_transition_assets") val seriesTransitionAssets: String?,
	@SerializedName("get_ready_image") val getReadyImage: String?,
	@SerializedName("materials") val materials: List<String>?,
	@SerializedName("exercises_configurations_last_updated_at") val exercisesConfigurationsLastUpdatedAt: Long?,
	@SerializedName("ui_parameters") val uiParameters: UiParametersResponse?
) : Parcelable {

	// Returns 0 to report that the flattened data holds no special contents such as file
	// descriptors.
	override fun describeContents(): Int {
		return 0
	}

	// Nullable values are preceded by a presence flag (0 = null, 1 = value follows)
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The write order here is the format itself: createFromParcel reads the same fields in the
		// same sequence, and adding, removing or reordering a write without the matching read
		// shifts every later value so that it is misread.
		parcel.writeInt(code)
		parcel.writeString(name)
		parcel.writeFloat(restTime)
		// Booleans travel as an int, 1 for true and 0 for false; the reader treats any non-zero
		// value as true.
		parcel.writeInt((if (hasWeight) 1 else 0))
		parcel.writeInt(repeats)
		parcel.writeString(position)
		parcel.writeString(orientation)
		parcel.writeString(orientation2)
		// Each list is written as its size followed by each element's fields, so the reader can
		// preallocate and loop that many times; an empty list writes only the 0.
		parcel.writeInt(sides.size)
		for (sideResponse in sides) {
			sideResponse.writeToParcel(parcel, flags)
		}
		parcel.writeInt(constraints.size)
		for (constraintResponse in constraints) {
			constraintResponse.writeToParcel(parcel, flags)
		}
		// The let block ignores its argument and tests the property directly, which smart-casts it
		// to non-null in the else branch. For example, resistanceCv = false writes 1 then 0, while
		// null writes only 0, so null and false stay distinguishable.
		resistanceCv.let {
			if (resistanceCv == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (resistanceCv) 1 else 0)
			}
		}
		repeatsIncrement.let {
			if (repeatsIncrement == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(repeatsIncrement)
			}
		}
		areDefaultsEditable.let {
			if (areDefaultsEditable == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (areDefaultsEditable) 1 else 0)
			}
		}
		// Nullable strings need no flag because writeString records null itself and readString
		// returns it.
		parcel.writeString(labelClinical)
		parcel.writeString(categoryUnit)
		categoryUsesLevels.let {
			if (categoryUsesLevels == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(if (categoryUsesLevels) 1 else 0)
			}
		}
		priority.let {
			if (priority == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(priority)
			}
		}
		parcel.writeString(filter)
		order.let {
			if (order == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(order)
			}
		}
		parcel.writeString(material)
		defaultSeries.let {
			if (defaultSeries == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeInt(defaultSeries)
			}
		}
		parcel.writeString(side)
		parcel.writeString(sequence)
		parcel.writeString(repetitionsSequence)
		parcel.writeString(categoryName)
		parcel.writeString(labelPatient)
		parcel.writeString(exercisePresentationImageKey)
		parcel.writeString(video)
		parcel.writeString(audioDescription)
		parcel.writeString(exerciseDescription)
		parcel.writeString(technicalTips)
		parcel.writeString(clinicalTipsBreathing)
		parcel.writeString(clinicalTipsTechnique)
		parcel.writeString(clinicalTipsMuscle)
		parcel.writeString(clinicalOutcomes)
		parcel.writeString(repetitionsSequenceAssets)
		parcel.writeString(seriesTransitionAssets)
		parcel.writeString(getReadyImage)
		// writeStringList records a null list distinctly from an empty one, and
		// createStringArrayList on the read side gives back null or an ArrayList accordingly.
		parcel.writeStringList(materials)
		// The timestamp is a Long, so after the flag it is written with writeLong and must be read
		// with readLong, not readInt.
		exercisesConfigurationsLastUpdatedAt.let {
			if (exercisesConfigurationsLastUpdatedAt == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				parcel.writeLong(exercisesConfigurationsLastUpdatedAt)
			}
		}
		// The nested UI parameters are the last value written, so any field appended after them
		// must also be read after them.
		uiParameters.let {
			if (uiParameters == null) {
				parcel.writeInt(0)
			} else {
				parcel.writeInt(1)
				uiParameters.writeToParcel(parcel, flags)
			}
		}
	}

	// Named CREATOR so the companion compiles to the static CREATOR field that the Android
	// framework looks up when rebuilding this type from a parcel.
	companion object CREATOR : Parcelable.Creator<ExerciseMappingsResponse> {

		/**
		 * Named arguments are evaluated in source order, which keeps the reads aligned with
		 * writeToParcel. The !! on name, position and orientation throws NullPointerException if
		 * the parcel holds null at that slot.
		 */
		override fun createFromParcel(parcel: Parcel): ExerciseMappingsResponse {
			return ExerciseMappingsResponse(
				code = parcel.readInt(),
				name = parcel.readString()!!,
				restTime = parcel.readFloat(),
				hasWeight = parcel.readInt() != 0,
				repeats = parcel.readInt(),
				position = parcel.readString()!!,
				orientation = parcel.readString()!!,
				orientation2 = parcel.readString(),
				sides = parcel.readInt().let { size ->
					ArrayList<SideResponse>(size).also { list ->
						repeat(size) { list.add(SideResponse.CREATOR.createFromParcel(parcel)) }
					}
				},
				constraints = parcel.readInt().let { size ->
					ArrayList<ConstraintResponse>(size).also { list ->
						repeat(size) { list.add(ConstraintResponse.CREATOR.createFromParcel(parcel)) }
					}
				},
				resistanceCv = if (parcel.readInt() == 0) { null } else {
					// Reached only when the presence flag was non-zero; the second int is the
					// boolean value itself.
					parcel.readInt() != 0
				},
				repeatsIncrement = if (parcel.readInt() == 0) { null } else {
					// For example, the ints 1 then 5 yield repeatsIncrement = 5, while a leading 0
					// yields null and nothing further is read for this field.
					parcel.readInt()
				},
				areDefaultsEditable = if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readInt() != 0
				},
				labelClinical = parcel.readString(),
				categoryUnit = parcel.readString(),
				categoryUsesLevels = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				priority = if (parcel.readInt() == 0) { null } else {
					parcel.readInt()
				},
				filter = parcel.readString(),
				order = if (parcel.readInt() == 0) { null } else {
					parcel.readInt()
				},
				material = parcel.readString(),
				defaultSeries = if (parcel.readInt() == 0) { null } else {
					parcel.readInt()
				},
				side = parcel.readString(),
				sequence = parcel.readString(),
				repetitionsSequence = parcel.readString(),
				categoryName = parcel.readString(),
				labelPatient = parcel.readString(),
				exercisePresentationImageKey = parcel.readString(),
				video = parcel.readString(),
				audioDescription = parcel.readString(),
				exerciseDescription = parcel.readString(),
				technicalTips = parcel.readString(),
				clinicalTipsBreathing = parcel.readString(),
				clinicalTipsTechnique = parcel.readString(),
				clinicalTipsMuscle = parcel.readString(),
				clinicalOutcomes = parcel.readString(),
				repetitionsSequenceAssets = parcel.readString(),
				seriesTransitionAssets = parcel.readString(),
				getReadyImage = parcel.readString(),
				materials = parcel.createStringArrayList(),
				exercisesConfigurationsLastUpdatedAt = if (parcel.readInt() == 0) {
					null
				} else {
					parcel.readLong()
				},
				uiParameters = if (parcel.readInt() == 0) { null } else {
					// Reads the nested object from the current parcel position, consuming exactly
					// what its writeToParcel wrote.
					UiParametersResponse.CREATOR.createFromParcel(parcel)
				}
			)
		}

		/**
		 * Returns an array of the requested size filled with null, for the framework to populate.
		 */
		override fun newArray(size: Int): Array<ExerciseMappingsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
