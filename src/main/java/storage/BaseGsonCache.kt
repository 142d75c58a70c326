package storage

typealias BaseGsonCache<T> = com.google.gson.reflect.TypeToken<T>
