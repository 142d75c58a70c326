// Stand-in for an emoji2 internal value (machine name r_2) that the project's copied reporter code
// hands on with a kind number.
package androidx.emoji2.text

class r_2(@JvmField val kind: Int)
