// Stand-in for emoji2's internal emoji span (machine name a0_2) that the project's copied code
// sets on the text: it marks a range as the given emoji.
package androidx.emoji2.text

class a0_2(@JvmField val metadata: z_2)
