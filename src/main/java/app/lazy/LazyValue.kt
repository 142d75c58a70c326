package app.lazy

typealias LazyValue<T> = Lazy<T>
