/*
 * Captures the HashMap<String, String> type so Gson can rebuild string-to-string maps.
 */
package app.linkedaccounts

import com.google.gson.reflect.TypeToken

class AccountMapTypeToken : TypeToken<HashMap<String, String>>()
