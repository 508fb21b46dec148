package app.enums

/**
 * A list of the entries of an enum class.
 */
public interface EnumEntries<E : Enum<E>> : List<E>
