package reassessmentintro

/** The intro's texts for a unit and sub-category; the state keeps the default set. */
class RenravoIntroStrings
