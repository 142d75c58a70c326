package util

typealias LazyValue<T> = Lazy<T>
