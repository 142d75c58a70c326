package androidx.fragment.app

/** The visibility a fragment's view is in: visible, gone or invisible (the view's alpha and visibility read together). */
enum class x1_2 {
    VISIBLE,
    GONE,
    INVISIBLE
}
