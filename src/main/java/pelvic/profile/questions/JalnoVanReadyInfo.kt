package pelvic.profile.questions

/**
 * Carries text, an animation URL and a pair of image URLs.
 */
public data class JalnoVanReadyInfo(
    public val text: String,
    public val animationUrl: String,
    public val ptImageUrl: Pair<String, String>,
)
