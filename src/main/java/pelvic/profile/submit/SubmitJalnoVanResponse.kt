/*
 * Holds a parsed submission result of two optional strings, with equality and hashing by content
 * so two responses with the same values compare equal.
 */
package pelvic.profile.submit

import com.google.gson.annotations.SerializedName

class SubmitJalnoVanResponse {

  @SerializedName("animation_url")
  private val animationUrl: String? = null

  @SerializedName("description")
  private val description: String? = null

  fun getAnimationUrl(): String? {
    return animationUrl
  }

  fun getDescription(): String? {
    return description
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitJalnoVanResponse) return false
    if (animationUrl != other.animationUrl) return false
    if (description != other.description) return false
    return true
  }

  override fun hashCode(): Int {
    // A null field counts as 0 in the 31-multiplier hash, so a response with both fields null
    // hashes to 0.
    var result = animationUrl?.hashCode() ?: 0
    result = 31 * result + (description?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SubmitJalnoVanResponse(animationUrl=$animationUrl, description=$description)"
  }

}
