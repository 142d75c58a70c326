// Stand-in for emoji2's internal emoji metadata (machine name z_2) that the project's copied emoji
// span code reads: its flags (c) and code points.
package androidx.emoji2.text

class z_2(@JvmField var c: Int, @JvmField val codePoints: IntArray = IntArray(0))
