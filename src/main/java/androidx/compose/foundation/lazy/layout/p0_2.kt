package androidx.compose.foundation.lazy.layout

/** The app's own result callback kept under this name; FunctionObserver observes LiveData with it (kind 2). */
interface p0_2 : (Any?) -> Any?
