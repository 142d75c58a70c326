package com.gardelia.korek.mainPage.fragments.offersPage.activeOffers

/**
 * The state of an operation on an offer (activate, stop renewal, rate): under way, done with its
 * result, or failed with its error.
 */
sealed class UiState<out T> {
    object Loading : UiState<Nothing>()
    data class Success<out T>(val data: T) : UiState<T>()
    data class Error(val exception: Throwable) : UiState<Nothing>()
}
