package app.typetoken

typealias BaseGsonCache<T> = com.google.gson.reflect.TypeToken<T>
