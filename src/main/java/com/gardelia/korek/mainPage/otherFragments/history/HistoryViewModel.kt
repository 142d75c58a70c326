/*
 * Holds no state of its own; all behaviour comes from BaseViewModel.
 */
package com.gardelia.korek.mainPage.otherFragments.history

import com.gardelia.korek.base.BaseViewModel

class HistoryViewModel : BaseViewModel()
