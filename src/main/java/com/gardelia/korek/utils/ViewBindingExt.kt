package com.gardelia.korek.utils

import androidx.biometric.FragmentViewBindingDelegate
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** `val binding: XBinding by viewBinding()`: the fragment's binding, made from its view. */
inline fun <reified T : ViewBinding> Fragment.viewBinding(): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(T::class.java, this)

fun <T : ViewBinding> Fragment.viewBinding(bindingClass: Class<T>): FragmentViewBindingDelegate<T> =
    FragmentViewBindingDelegate(bindingClass, this)
