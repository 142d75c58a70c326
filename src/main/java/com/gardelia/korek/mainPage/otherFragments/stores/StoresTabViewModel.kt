/*
 * Empty view model for the stores tab; it only fills the base fragment's type parameter.
 */
package com.gardelia.korek.mainPage.otherFragments.stores

import com.gardelia.korek.base.BaseViewModel

class StoresTabViewModel : BaseViewModel(){
  }
