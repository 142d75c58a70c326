package base

/**
 * The supertype the app's database entities name: plain data holders with no shared state or
 * behaviour, so the class they extend is Object itself.
 */
typealias HiltViewModelFactoryHelper = Any
