package normalization

/**
 * Where [value] lies in [range], as a fraction of its span: the start gives 0.0 and the end 1.0.
 */
fun normalize(value: Double, range: ClosedFloatingPointRange<Double>): Double =
    (value - range.start) / (range.endInclusive - range.start)
