package app.holders

/** Carries the screen that a shared click listener acts on. */
class ActivityHolder<T>(@JvmField val target: T)
