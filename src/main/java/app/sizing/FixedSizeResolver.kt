/*
 * Resolver whose size is fixed at SizeValue.UNSET, so every instance resolves to UNSET, equals
 * every other instance and has the same hash.
 */
package app.sizing

class FixedSizeResolver():SizeResolver {
    val size: SizeValue = SizeValue.UNSET

    override suspend fun resolveSize() = size

    override fun equals(other: Any?): Boolean {
        return this === other || other is FixedSizeResolver
                && size == other.size
    }

    override fun hashCode() = size.hashCode()
}
