package com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices

/**
 * Injector of ConnectedDevicesFragment: the fragment component implements it, and Hilt_ConnectedDevicesFragment casts its
 * generatedComponent() to it on attach.
 */
interface ConnectedDevicesFragment_GeneratedInjector
