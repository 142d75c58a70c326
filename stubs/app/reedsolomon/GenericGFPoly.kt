// Stand-in for the library's package-private polynomial class over a GenericGF that the project's
// copied Reed-Solomon encoder calls; coefficients are stored highest degree first.
package app.reedsolomon

class GenericGFPoly(val field: GenericGF, coefficients: IntArray) {
    val coefficients: IntArray

    /**
     * Always copies the array, whereas ZXing keeps the caller's array when its first coefficient
     * is not zero.
     */
    init {
        require(coefficients.isNotEmpty())
        var firstNonZero = 0
        while (firstNonZero < coefficients.size - 1 && coefficients[firstNonZero] == 0) firstNonZero++
        this.coefficients = coefficients.copyOfRange(firstNonZero, coefficients.size)
    }

    fun degree(): Int = coefficients.size - 1

    fun isZero(): Boolean = coefficients[0] == 0

    fun coefficient(degree: Int): Int = coefficients[coefficients.size - 1 - degree]

    /**
     * Neither this nor multiply checks that both polynomials share a field; ZXing throws
     * IllegalArgumentException in that case.
     */
    fun addOrSubtract(other: GenericGFPoly): GenericGFPoly {
        if (isZero()) return other
        if (other.isZero()) return this
        var smaller = coefficients
        var larger = other.coefficients
        if (smaller.size > larger.size) {
            val t = smaller; smaller = larger; larger = t
        }
        val sum = IntArray(larger.size)
        val diff = larger.size - smaller.size
        System.arraycopy(larger, 0, sum, 0, diff)
        for (i in diff until larger.size) sum[i] = smaller[i - diff] xor larger[i]
        return GenericGFPoly(field, sum)
    }

    fun multiply(other: GenericGFPoly): GenericGFPoly {
        if (isZero() || other.isZero()) return field.zero
        val product = IntArray(coefficients.size + other.coefficients.size - 1)
        for (i in coefficients.indices) {
            for (j in other.coefficients.indices) {
                product[i + j] = product[i + j] xor field.multiply(coefficients[i], other.coefficients[j])
            }
        }
        return GenericGFPoly(field, product)
    }

    fun multiplyByMonomial(degree: Int, coefficient: Int): GenericGFPoly {
        require(degree >= 0)
        if (coefficient == 0) return field.zero
        val product = IntArray(coefficients.size + degree)
        for (i in coefficients.indices) product[i] = field.multiply(coefficients[i], coefficient)
        return GenericGFPoly(field, product)
    }
}
