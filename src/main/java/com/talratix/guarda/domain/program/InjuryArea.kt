package com.talratix.guarda.domain.program

/**
 * Represents different body areas that can be injured
 */
enum class InjuryArea(val id: String) {
  /**
   * Each id is the lowercase snake_case form of its constant's name.
   */
  WRIST_HAND("wrist_hand"),
  ELBOW("elbow"),
  NECK("neck"),
  SHOULDER("shoulder"),
  LOW_BACK("low_back"),
  HIP("hip"),
  KNEE("knee"),
  ANKLE("ankle"),
}
