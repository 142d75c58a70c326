// Stand-in for emoji2's internal emoji-processing callback (machine name q_2) that the project's
// copied holder implements: j handles one emoji range, i returns the result.
package androidx.emoji2.text

interface q_2 {
    fun j(sequence: CharSequence, start: Int, end: Int, rasterizer: z_2): Boolean

    fun i(): Any?
}
