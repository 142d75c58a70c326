/*
 * Screen-scoped view model for the create-password step; it adds nothing to BaseViewModel.
 */
package com.gardelia.korek.registration.fragments.createPassword

import com.gardelia.korek.base.BaseViewModel

class CreatePasswordViewModel : BaseViewModel()
