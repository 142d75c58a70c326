/*
 * Pairs a mutable, nullable name and number; equality compares both fields.
 */
package com.gardelia.korek.apis.models.block

data class Contact(var name :String?,var number     :String?)
