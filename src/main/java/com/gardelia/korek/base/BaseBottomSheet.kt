/*
 * Base bottom sheet that registers an activity-result launcher at construction, before the
 * fragment is created.
 */
package com.gardelia.korek.base

import androidx.activity.result.contract.ActivityResultContracts

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheet : BottomSheetDialogFragment() {
    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    }
}
