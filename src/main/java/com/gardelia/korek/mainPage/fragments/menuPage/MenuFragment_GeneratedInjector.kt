package com.gardelia.korek.mainPage.fragments.menuPage

/**
 * Injector of MenuFragment: the fragment component implements it, and Hilt_MenuFragment casts its
 * generatedComponent() to it on attach.
 */
interface MenuFragment_GeneratedInjector
