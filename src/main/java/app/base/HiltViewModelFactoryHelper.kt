package app.base

/** The entities' supertype under this package's name: see [base.HiltViewModelFactoryHelper]. */
typealias HiltViewModelFactoryHelper = base.HiltViewModelFactoryHelper
