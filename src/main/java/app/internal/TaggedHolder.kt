package app.internal

import androidx.fragment.app.Fragment

/**
 * The page a list's rows act on, handed to each row so its buttons can reach it.
 */
class TaggedHolder(val target: Fragment)
