package pt.pelranor.algorithmsvision.body.data

/**
 * A limb of the body, named relative to the tracked side: the OPPOSITE_ entries are the same
 * segment on the other side. The declaration order is the chain order, from the trunk outwards.
 */
enum class LimbName(val sourceLimb: SourceLimb, val isOpposite: Boolean = false) {
    NONE(SourceLimb.NONE),
    GLOBAL(SourceLimb.GLOBAL),
    FULL_BODY(SourceLimb.FULL_BODY),
    CHEST(SourceLimb.CHEST),
    SCAPULA(SourceLimb.SCAPULA),
    HIP(SourceLimb.HIP),
    UPPER_ARM(SourceLimb.UPPER_ARM),
    FOREARM(SourceLimb.FOREARM),
    HAND(SourceLimb.HAND),
    PALM(SourceLimb.PALM),
    UPPER_LEG(SourceLimb.UPPER_LEG),
    LOWER_LEG(SourceLimb.LOWER_LEG),
    OPPOSITE_HIP(SourceLimb.HIP, true),
    OPPOSITE_UPPER_ARM(SourceLimb.UPPER_ARM, true),
    OPPOSITE_FOREARM(SourceLimb.FOREARM, true),
    OPPOSITE_UPPER_LEG(SourceLimb.UPPER_LEG, true),
    OPPOSITE_LOWER_LEG(SourceLimb.LOWER_LEG, true);

    /**
     * The same segment on the other side, or null for a limb that has no side.
     */
    val opposite: LimbName?
        get() = if (isOpposite) entries.firstOrNull { !it.isOpposite && it.sourceLimb == sourceLimb }
        else entries.firstOrNull { it.isOpposite && it.sourceLimb == sourceLimb }

    /** A limb of the tracked body, as opposed to the NONE and GLOBAL placeholders. */
    fun isAValidLimb(): Boolean = this != NONE && this != GLOBAL

    companion object {
        val BY_CHAIN_ORDER: Comparator<LimbName> = Comparator { o1, o2 -> compareLimbs(o1, o2) }

        @JvmStatic
        fun compareLimbs(first: LimbName, second: LimbName): Int = first.ordinal.compareTo(second.ordinal)
    }
}
