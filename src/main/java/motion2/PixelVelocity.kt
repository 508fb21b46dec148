/*
 * Stores a 2D velocity in pixels per second as two Float bit patterns in one Long, with x in the
 * high 32 bits and y in the low 32. Each operator unpacks both halves, computes in Float and packs
 * the result again.
 */
package motion2

@JvmInline
value class PixelVelocity(val packed: Long) {

    override fun toString(): String = format(packed)

    companion object {

        public inline val PixelVelocity.x: Float
            get() = unpackFloat1(packed)

        public inline val PixelVelocity.y: Float
            get() = unpackFloat2(packed)

        fun PixelVelocity.copy(x: Float = this.x, y: Float = this.y): PixelVelocity {
            return PixelVelocity(create(x, y))
        }

        fun create(x: Float, y: Float): Long {
            // y is masked because toLong sign-extends, so a negative y would otherwise fill the
            // high half; for example, x = 1f and y = 2f give 0x3F80000040000000.
            return (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffff)
        }

        fun unpackFloat1(packedValue: Long): Float {
            return Float.fromBits((packedValue shr 32).toInt())
        }

        fun unpackFloat2(packedValue: Long): Float {
            return Float.fromBits((packedValue and 0xffffffff).toInt())
        }

        operator fun PixelVelocity.plus(other: PixelVelocity): PixelVelocity =
            PixelVelocity(
                create(x + other.x, y + other.y),
            )

        operator fun PixelVelocity.minus(other: PixelVelocity): PixelVelocity =
            PixelVelocity(
                create(x - other.x, y - other.y),
            )

        // Lets a scalar go on the left, so 2f times a velocity of (3, 4) gives (6, 8).
        operator fun Float.times(offset: PixelVelocity): PixelVelocity =
            PixelVelocity(
                create(
                    offset.x * this,
                    offset.y * this,
                )
            )

        public fun format(packedValue: Long): String = "(${unpackFloat1(packedValue)}, ${unpackFloat2(packedValue)}) px/sec"
    }
}
