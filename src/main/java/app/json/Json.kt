package app.json

import com.google.gson.Gson

/** This value as Gson JSON text; null gives "null". */
fun Any?.toJson(): String = Gson().toJson(this)
