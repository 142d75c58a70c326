/*
 * Holds one device entry whose four fields are nullable and mutable.
 */
package com.gardelia.korek.apis.models.connected_devices

data class Device(var deviceModel:String?,var lastLoginDate:String?,var isActive:Boolean?,var idHandset:String?)
