/*
 * Gives the voucher screen the injected ApiRepository through a read-only getter; everything else
 * comes from BaseViewModel.
 */
package com.gardelia.korek.mainPage.otherFragments.blue_voucher

import com.gardelia.korek.base.BaseViewModel

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import app.network.ApiRepository

@HiltViewModel
class RedeemVoucherViewModel @Inject constructor(private val mainRepository: ApiRepository) : BaseViewModel() {
    /** The repository the voucher request goes through. */
    val repository get() = mainRepository
}
