package tr

typealias LazyValue<T> = Lazy<T>
