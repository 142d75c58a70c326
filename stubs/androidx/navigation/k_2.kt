// Stand-in for an unnamed holder the kind-tagged dispatcher keeps as its default target (only its tag is known).
package androidx.navigation

class k_2(@JvmField val kind: Int)
