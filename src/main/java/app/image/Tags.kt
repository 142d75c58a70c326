package app.image

/**
 * Wrapper around a map of request tags.
 */
class Tags(
    @JvmField val tags: Map<Class<*>, Any>
) {
    companion object {
        @JvmField val EMPTY = Tags(emptyMap())
    }

    /**
     * Two Tags are equal when their maps hold the same entries.
     */
    override fun equals(other: Any?) = other is Tags && tags == other.tags

    override fun hashCode() = tags.hashCode()

    override fun toString() = "Tags(tags=$tags)"
}
