package com.gardelia.korek.base

import androidx.fragment.app.u0_2

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    /**
     * Registered at construction, before the fragment is started, as required.
     */
    init {
        registerForActivityResult(u0_2(3)) {
        }
    }
}
