/*
 * Loyalty account states, each paired with a fixed integer code from 1 to 3.
 */
package com.gardelia.korek.apis.models.main.initializationresponse

enum class LoyaltyAccountStatus(val value: Int) {
    ACTIVE(1),
    INACTIVE(2),
    BLACKLISTED(3);
}
