/*
 * Top-level config helpers in which only the two getInstance functions do work. Both resolve an
 * AGConnectConfig, one from the global AGConnectInstance and one from a passed instance, and each
 * throws NullPointerException with a message when no instance exists. The other functions either
 * have empty bodies or return a fixed Class object, such as Boolean::class.java for
 * getValueAsBoolean, whatever their argument.
 */
package com.huawei.agconnect.config.ktx

import com.huawei.agconnect.AGConnectInstance
import com.huawei.agconnect.remoteconfig.AGConnectConfig
import com.huawei.agconnect.remoteconfig.ConfigValues
import com.huawei.agconnect.remoteconfig.internal.AGConnectConfigImpl
import sections.ListSection
import java.util.HashMap

/**
 * Config ktx
 */

private val SERVICES_MAP: Map<String, AGConnectConfig> = HashMap<String, AGConnectConfig>()

fun applyDefault(resId: Int) {}

fun fetch(): Class<ListSection> = ListSection::class.java

fun getInstance(): AGConnectConfig {
    // Relies on the SDK being initialized first; a null global instance turns into the exception
    // below.
    val instance = AGConnectInstance.getInstance()
        ?: throw NullPointerException("The AGConnect SDK is not initialized. Please call the 'AGConnectInstance.initialize()' method first.")
    return AGConnectConfig.getInstance(instance)
}

fun applyDefault(map: Map<String, Any>) {}

fun fetch(intervalSeconds: Long): Class<ListSection> =
    ListSection::class.java

fun getInstance(instance: AGConnectInstance?): AGConnectConfig {
    if (instance == null) {
        throw NullPointerException("AGConnectInstance can not be null.")
    }
    // Looks up the service by its implementation class, then casts it to the interface type.
    return instance.getService(AGConnectConfigImpl::class.java) as AGConnectConfig
}

fun apply(values: ConfigValues) {}

fun clearAll() {}

fun getCustomAttributes(): Class<Map<*, *>> = Map::class.java

fun getMergedAll(): Class<Map<*, *>> = Map::class.java

fun getSource(key: String): Class<AGConnectConfig.SOURCE> =
    AGConnectConfig.SOURCE::class.java

fun getValueAsBoolean(key: String): Class<Boolean> = Boolean::class.java

fun getValueAsByteArray(key: String): Class<ByteArray> = ByteArray::class.java

fun getValueAsDouble(key: String): Class<Double> = Double::class.java

fun getValueAsLong(key: String): Class<Long> = Long::class.java

fun getValueAsString(key: String): Class<String> = String::class.java

fun loadLastFetched(): Class<ConfigValues> = ConfigValues::class.java

fun setCustomAttributes(map: Map<String, String>) {}

fun setDeveloperMode(isDeveloperMode: Boolean) {}
