/*
 * Holds one session record that Gson fills from JSON by the @SerializedName keys, and lets it
 * travel through an Android Parcel. writeToParcel and CREATOR.createFromParcel must use the same
 * order. That order is the id, three strings, the session type, three more strings, the video, and
 * then a count followed by that many materials. Nested values are written inline through their own
 * writeToParcel, so the reader has to call each type's creator directly and in the same position.
 * equals and hashCode cover all ten fields.
 */
package app.sections

import android.os.Parcel
import android.os.Parcelable
import api.OrderedErrorResponse as ErrorResponse
import com.google.gson.annotations.SerializedName

class CbtSessionResponse(
    @SerializedName("id")
    private val sessionId: Int,
    @SerializedName("identifier")
    private val identifier: String,
    @SerializedName("internal_name")
    private val internalName: String,
    @SerializedName("image")
    private val image: String,
    @SerializedName("session_type")
    private val sessionTypeResponse: CbtSessionTypeResponse,
    @SerializedName("title")
    private val title: String,
    @SerializedName("goal")
    private val goal: String,
    @SerializedName("recommendation")
    private val recommendation: String,
    @SerializedName("video")
    private val videoResponse: VideoResponse,
    @SerializedName("materials")
    private val materialResponses: List<MaterialResponse>
) : ErrorResponse(null), Parcelable {
    fun getIdentifier(): String {
        return identifier
    }

    fun getGoal(): String {
        return goal
    }

    /**
     * Returns the held list itself rather than a copy, so a mutable list passed in stays shared
     * with the caller.
     */
    fun getMaterials(): List<MaterialResponse> {
        return materialResponses
    }

    fun getSessionId(): Int {
        return sessionId
    }

    fun getInternalName(): String {
        return internalName
    }

    fun getImage(): String {
        return image
    }

    fun getSessionType(): CbtSessionTypeResponse {
        return sessionTypeResponse
    }

    fun getTitle(): String {
        return title
    }

    fun getRecommendation(): String {
        return recommendation
    }

    fun getVideo(): VideoResponse {
        return videoResponse
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CbtSessionResponse> = object : Parcelable.Creator<CbtSessionResponse> {
            // Reads fields strictly in the order writeToParcel writes them, and any shift
            // desynchronises every later read. Each `!!` turns a null string read from the parcel
            // into a NullPointerException before it reaches a non-null constructor parameter.
            override fun createFromParcel(`in`: Parcel): CbtSessionResponse {
                return CbtSessionResponse(
                    `in`.readInt(),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    CbtSessionTypeResponse.CREATOR.createFromParcel(`in`),
                    `in`.readString()!!,
                    `in`.readString()!!,
                    `in`.readString()!!,
                    kotlinx.parcelize.parcelableCreator<VideoResponse>().createFromParcel(`in`),
                    `in`.readInt().let { size ->
                        val materials = ArrayList<MaterialResponse>(size)
                        // Rebuilds the materials from the count written ahead of them, one creator
                        // call per element and with no per-element null flag. For example, a
                        // written count of 2 leads to two createFromParcel calls, each consuming
                        // one material.
                        for (i in 0 until size) materials.add(kotlinx.parcelize.parcelableCreator<MaterialResponse>().createFromParcel(`in`))
                        materials
                    }
                )
            }

            override fun newArray(size: Int): Array<CbtSessionResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Nested objects are written by calling their writeToParcel directly instead of
     * writeParcelable, so no class name or null marker goes into the parcel. Any change here must
     * be mirrored in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(sessionId)
        dest.writeString(identifier)
        dest.writeString(internalName)
        dest.writeString(image)
        sessionTypeResponse.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(goal)
        dest.writeString(recommendation)
        // Written inline, so it is read back with parcelableCreator<VideoResponse>() at the same
        // position.
        videoResponse.writeToParcel(dest, flags)
        // size first, then each element without a null marker
        dest.writeInt(materialResponses.size)
        for (material in materialResponses) {
            material.writeToParcel(dest, flags)
        }
    }

    /**
     * Compares every field by value; the materials are compared element by element in order
     * through List equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CbtSessionResponse) return false

        if (sessionId != other.sessionId) return false
        if (identifier != other.identifier) return false
        if (internalName != other.internalName) return false
        if (image != other.image) return false
        if (sessionTypeResponse != other.sessionTypeResponse) return false
        if (title != other.title) return false
        if (goal != other.goal) return false
        if (recommendation != other.recommendation) return false
        if (videoResponse != other.videoResponse) return false
        if (materialResponses != other.materialResponses) return false

        return true
    }

    /**
     * Folds each field's hash with the multiplier 31, in the same field order as equals, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = sessionId.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + internalName.hashCode()
        result = 31 * result + image.hashCode()
        result = 31 * result + sessionTypeResponse.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + goal.hashCode()
        result = 31 * result + recommendation.hashCode()
        result = 31 * result + videoResponse.hashCode()
        result = 31 * result + materialResponses.hashCode()
        return result
    }

    override fun toString(): String {
        return "CbtSessionResponse(sessionId=$sessionId, identifier=$identifier, internalName=$internalName, image=$image," +
            " sessionTypeResponse=$sessionTypeResponse, title=$title, goal=$goal, recommendation=$recommendation," +
            " videoResponse=$videoResponse, materialResponses=$materialResponses)"
    }
}
