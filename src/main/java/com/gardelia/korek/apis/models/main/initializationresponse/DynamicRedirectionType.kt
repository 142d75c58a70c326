/*
 * Lists the four kinds a DynamicRedirection can carry in its nullable type field.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

enum class DynamicRedirectionType {
    PLAN,
    SUPPORT,
    CONTROL,
    REACH_US;
}
