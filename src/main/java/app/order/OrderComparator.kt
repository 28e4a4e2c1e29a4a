package app.order

// Mode 0 keeps the natural order, any other mode reverses it
class OrderComparator(val mode: Int) : Comparator<Comparable<Any?>> {

    /**
     * Swapping the arguments reverses the order without negating a result, so an Int.MIN_VALUE
     * from compareTo can't overflow.
     */
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int {
        // Compare two elements of the same type
        return when (mode) {
            0 -> (a.compareTo(b))
            else -> b.compareTo(a)
        }
    }

    /**
     * Reversing returns the other shared instance, so reversing twice gives back the original
     * object.
     */
    override fun reversed(): Comparator<Comparable<Any?>> {
        // Return the other instance to support reversing
        return if (mode == 0) REVERSE_ORDER else NATURAL_ORDER
    }

    companion object {
        @JvmField
        val NATURAL_ORDER: OrderComparator = OrderComparator(0)
        @JvmField
        val REVERSE_ORDER: OrderComparator = OrderComparator(1)
    }
}
