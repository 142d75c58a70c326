package app.modulus

import app.holder.TaggedHolder

/**
 * Arithmetic modulo a prime, with exp/log tables built from [generator]; polynomials over it are
 * TaggedHolder kind 25 (the copied error-correction code uses it with 929 and generator 3).
 */
class ModulusGF(private val modulus: Int, generator: Int) {
    private val expTable = IntArray(modulus)
    private val logTable = IntArray(modulus)

    init {
        var x = 1
        for (i in 0 until modulus) {
            expTable[i] = x
            x = x * generator % modulus
        }
        for (i in 0 until modulus - 1) {
            logTable[expTable[i]] = i
        }
    }

    val zero: TaggedHolder get() = TaggedHolder(this, intArrayOf(0))

    fun add(a: Int, b: Int): Int = (a + b) % modulus

    fun multiply(a: Int, b: Int): Int {
        if (a == 0 || b == 0) return 0
        return expTable[(logTable[a] + logTable[b]) % (modulus - 1)]
    }
}
