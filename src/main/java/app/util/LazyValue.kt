package app.util

typealias LazyValue<T> = Lazy<T>
