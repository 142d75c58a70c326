package app.core.ui

typealias BaseGsonCache<T> = com.google.gson.reflect.TypeToken<T>
