// Stand-in for the library's package-private Galois-field class that the project's copied
// Reed-Solomon encoder calls: GF(2^n) arithmetic from a primitive polynomial, exp/log tables.
package app.reedsolomon

class GenericGF(primitive: Int, val size: Int, @JvmField val generatorBase: Int) {
    @JvmField
    val expTable = IntArray(size)
    private val logTable = IntArray(size)

    init {
        var x = 1
        for (i in 0 until size) {
            expTable[i] = x
            x *= 2
            if (x >= size) {
                x = (x xor primitive) and (size - 1)
            }
        }
        for (i in 0 until size - 1) {
            logTable[expTable[i]] = i
        }
    }

    /**
     * Builds a new zero polynomial on every read, whereas ZXing's GenericGF builds one in its
     * constructor and always returns that instance.
     */
    val zero: GenericGFPoly get() = GenericGFPoly(this, intArrayOf(0))

    fun buildMonomial(degree: Int, coefficient: Int): GenericGFPoly {
        require(degree >= 0)
        if (coefficient == 0) return zero
        val coefficients = IntArray(degree + 1)
        coefficients[0] = coefficient
        return GenericGFPoly(this, coefficients)
    }

    fun inverse(a: Int): Int {
        if (a == 0) throw ArithmeticException()
        return expTable[size - logTable[a] - 1]
    }

    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) return 0
        return expTable[(logTable[a] + logTable[b]) % (size - 1)]
    }
}
