package app.savedstate

typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner
