/*
 * Adds only a public repository reference to BaseViewModel for the search screen.
 */
package com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number

import com.gardelia.korek.base.BaseViewModel

import app.network.ApiRepository as MainRepository

class SearchNumberViewModel(val mainRepository: MainRepository) : BaseViewModel()
