package dagger.hilt.android.internal.managers

/** The context that Hilt gives a fragment's views, under the name the Kotlin files use. */
typealias i_2 = ViewComponentManager.FragmentContextWrapper
