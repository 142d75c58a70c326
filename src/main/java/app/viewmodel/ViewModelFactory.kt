/*
 * Builds an object of a requested class in one of two ways, fixed by the constructor used. Given
 * an array of initializers, b scans for those whose clazz equals the requested class and runs them
 * with the extras. Given a TaggedDelegate, b builds a ViewModelCImpl from the delegate's two
 * components and a value derived from the extras. It then fills a map from fully qualified class
 * names to that component's fields, looks up the requested class by name and returns the result of
 * get(). Both paths cast the result to the requested type and throw instead of returning null when
 * nothing matches.
 */
package app.viewmodel

import androidx.lifecycle.a1_2
import androidx.lifecycle.e1_2
import androidx.lifecycle.i1_2
import androidx.navigation.g_2
import app.announcements.ActivityRetainedComponent
import app.announcements.SingletonComponent
import app.announcements.ViewModelCImpl
import app.bridge.TaggedDelegate
import java.util.Collections

/**
 * kind records which constructor was used, and payload holds that constructor's argument. b casts
 * payload back according to kind, so the two must always stay paired.
 */
class ViewModelFactory private constructor(
    val kind: Int,
    val payload: Any,
) : i1_2 {
    /**
     * kind 0 tells b to treat payload as Array<ViewModelInitializer<*>> and take the initializer
     * scan.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(0, initializers)
    /**
     * kind 1 selects the name-keyed path. b sends any kind other than 0 there, so payload must be
     * a TaggedDelegate or the cast in b throws ClassCastException.
     */
    constructor(delegate: TaggedDelegate) : this(1, delegate)

    /**
     * The path taken depends only on kind. Each path signals a missing match with an exception
     * rather than a null result, so callers can rely on a non-null T.
     */
    override fun <T : e1_2> b(modelClass: Class<T>, extras: MutableExtras): T {
        return when (kind) {
            // On this path the extras go to the initializer unchanged, so whatever the initializer
            // reads must already be in them.
            0 -> {
                var viewModel: e1_2? = null
                // The loop has no break, so every initializer is visited. If several are
                // registered for the same class, the last matching one decides the result.
                for (initializer in payload as Array<ViewModelInitializer<*>>) {
                    // Matching uses class equality, so an initializer registered for a supertype
                    // or subtype of modelClass is never chosen.
                    if (initializer.clazz == modelClass) {
                        val result = initializer.initializer(extras)
                        // A matching initializer whose result is not an e1_2 resets viewModel to
                        // null, even if an earlier match had produced a usable object.
                        viewModel = if (result is e1_2) result else null
                    }
                }
                // Null here means no initializer matched, or the last match returned something
                // that is not an e1_2. requireNotNull then throws IllegalArgumentException naming
                // the class. The cast to T is unchecked.
                requireNotNull(viewModel) { "No initializer set for given class ${modelClass.name}" } as T
            }
            else -> {
                // loadingState is obtained before any other step and kept until the end, where it
                // is handed to the result's addCloseable.
                val loadingState = vq.f()
                // This value, derived from this call's extras, becomes the third argument of
                // ViewModelCImpl. The component built below therefore depends on the extras of
                // each request.
                val savedStateHandle = a1_2.d(extras)
                // A payload that is not a TaggedDelegate fails here with ClassCastException.
                val delegate = payload as TaggedDelegate
                // primary and secondary must really be a SingletonComponent and an
                // ActivityRetainedComponent. A mismatched delegate fails here with
                // ClassCastException before any lookup takes place.
                val viewModelComponent = ViewModelCImpl(
                    delegate.primary as SingletonComponent,
                    delegate.secondary as ActivityRetainedComponent,
                    savedStateHandle,
                )
                // The result of am.b_2.l is cast to ViewModelCImpl. Every value put in the map
                // below is read from this component, not from viewModelComponent directly.
                val component = am.b_2.l(vq.d_2::class.java, viewModelComponent) as ViewModelCImpl
                // viewModelProviders maps fully qualified class names to values taken from the
                // component. Lookup uses modelClass.getName(), so renaming or moving a class
                // without updating its string here makes the lookup miss and b throw.
                val viewModelProviders = g_2(2).a
                // This entry reads component.accountFactory, while most entries below read fields
                // ending in ViewModel. The map only pairs a key string with a value, so which
                // field supplies it is up to this list.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.accountPage.AccountViewModel",
                    component.accountFactory
                )
                // Entries go in one put at a time. On a java Map a repeated key replaces the
                // earlier value, so each class name must appear only once or the earlier binding
                // is lost.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersViewModel",
                    component.activeOffersViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveVASOfferViewModel",
                    component.activeVASOfferViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel",
                    component.addBalanceViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.purchase.validity.AddValidityViewModel",
                    component.addValidityViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllAppOffersViewModel",
                    component.allAppOffersViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersViewModel",
                    component.allBestOffersViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory.AllHistoryViewModel",
                    component.allHistoryViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.applist.AppListViewModel",
                    component.appListViewModel
                )
                // BillDetailsViewModel and BillHistoryViewModel share a package, so only the
                // simple name at the end of each string tells their keys apart.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.bill.history.BillDetailsViewModel",
                    component.billDetailsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.bill.history.BillHistoryViewModel",
                    component.billHistoryViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumberViewModel",
                    component.blockedNumberViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel",
                    component.blueViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheetViewModel",
                    component.boostersBottomSheetViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordViewModel",
                    component.changePasswordViewModel
                )
                // Keys from the registration branch and the mainPage branch share this one map, so
                // a single lookup covers classes from both trees.
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel",
                    component.completeProfileViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.bottomsheet.confirmlogout.ConfirmLogoutBottomSheetViewModel",
                    component.confirmLogoutBottomSheetViewModel
                )
                // Long, deeply nested keys are matched like short ones. Only exact equality with
                // getName() matters, so any typo anywhere in the string makes the class
                // unreachable.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardViewModel",
                    component.confirmPaymentScratchCardViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices.ConnectedDevicesViewModel",
                    component.connectedDevicesViewModel
                )
                // This key shares the forgot_password package with the ForgotPasswordViewModel and
                // PasswordPincodeViewModel keys. Lookup compares whole strings, so the package
                // part must match the class's real package as well as its simple name.
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordViewModel",
                    component.createNewPasswordViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.createPassword.CreatePasswordViewModel",
                    component.createPasswordViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomInfoViewModel",
                    component.customInfoViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.draw.DrawViewModel",
                    component.drawViewModel
                )
                // The esim keys span several sub-packages, and each carries its own. Moving one
                // class to another sub-package changes only its own key, which must be edited here
                // to match.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoViewModel",
                    component.eSimCustomerInfoViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsViewModel",
                    component.eSimDetailsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryViewModel",
                    component.eSimSummaryViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.list.ESimsViewModel",
                    component.eSimsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel",
                    component.editProfileViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeViewModel",
                    component.emailQrCodeViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.enterNumberFragment.EnterNumberViewModel",
                    component.enterNumberViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.entertainment.EntertainmentViewModel",
                    component.entertainmentViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.feedback.details.FeedbackDetailsViewModel",
                    component.feedbackDetailsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormViewModel",
                    component.feedbackFormViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.feedback.history.FeedbackHistoryViewModel",
                    component.feedbackHistoryViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.forgot_password.ForgotPasswordViewModel",
                    component.forgotPasswordViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsViewModel",
                    component.gameDetailsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.games.list.GamesViewModel",
                    component.gamesViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaViewModel",
                    component.jalviLiaViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.history.HistoryViewModel",
                    component.historyViewModel
                )
                // Position in this list carries no priority, because the map is read by a single
                // key lookup. Inserting a new entry anywhere gives the same result.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel",
                    component.homeViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.international_calls.details.InternationalCallsDetailsViewModel",
                    component.internationalCallsDetailsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsViewModel",
                    component.internationalCallsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.invite.InviteViewModel",
                    component.inviteViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.loginFragment.LoginViewModel",
                    component.loginViewModel
                )
                // This key names a class directly in the base package, so it is shorter than most.
                // It is still matched by full string equality, exactly like the nested ones.
                viewModelProviders.put(
                    "com.gardelia.korek.MainViewModel",
                    component.mainViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.menuPage.menuDetails.MenuDetailsViewModel",
                    component.menuDetailsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.menuPage.MenuViewModel",
                    component.menuViewModel
                )
                // This key's package is the parent of the customer_info, search_number and summary
                // keys. String equality keeps a parent package and its sub-packages from ever
                // matching each other.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.my_number.MyNumberViewModel",
                    component.myNumberViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel",
                    component.notificationViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel",
                    component.offerDetailsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.ixmerix.IxmeRixViewModel",
                    component.ixmeRixViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersViewModel",
                    component.offersViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel",
                    component.passwordPincodeViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillViewModel",
                    component.payBillViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberViewModel",
                    component.payMeConfirmNumberViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeViewModel",
                    component.payMeConfirmPinCodeViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.perks.PerksViewModel",
                    component.perksViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel",
                    component.pincodeViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsViewModel",
                    component.profileControlsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.tabs.ProfileTabsViewModel",
                    component.profileTabsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel",
                    component.profileViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseViewModel",
                    component.purchaseViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimViewModel",
                    component.purchasesESimViewModel
                )
                // Each value is read from the component while the map is built, so a field missing
                // or null on the component ends up in the map as whatever the field holds.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.rechargeHistory.RechargeHistoryViewModel",
                    component.rechargeHistoryViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.blue_voucher.RedeemVoucherViewModel",
                    component.redeemVoucherViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points.RedeemablePointsViewModel",
                    component.redeemablePointsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.registration.RegistrationViewModel",
                    component.registrationViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased.RewardsPurchasedViewModel",
                    component.rewardsPurchasedViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.rewards.RewardsViewModel",
                    component.rewardsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.RoutingViewModel",
                    component.routingViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberViewModel",
                    component.searchNumberViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersViewModel",
                    component.searchOffersViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinViewModel",
                    component.spinAndWinViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel",
                    component.fenvaTixViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresMapViewModel",
                    component.storesMapViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.stores.StoresTabViewModel",
                    component.storesTabViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores.StoresViewModel",
                    component.storesViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryViewModel",
                    component.summaryViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentViewModel",
                    component.surveyCurrentViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousViewModel",
                    component.surveyPreviousViewModel
                )
                // The survey tabs, current and previous keys sit in sibling sub-packages. Each
                // needs its own entry, because no prefix or wildcard matching is done.
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.survey.tabs.SurveyTabsViewModel",
                    component.surveyTabsViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedViewModel",
                    component.unblockedViewModel
                )
                viewModelProviders.put(
                    "com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorViewModel",
                    component.norroLorViewModel
                )
                // A class added without an entry here reaches the checkNotNull below and fails
                // with IllegalStateException, even if the component has a field for it.
                viewModelProviders.put(
                    "com.gardelia.korek.registration.fragments.welcomePage.WelcomeViewModel",
                    component.welcomeViewModel
                )
                // The lookup goes through an unmodifiable view keyed by modelClass.getName(). For
                // example, a request for the class whose name is mapped to
                // component.loginViewModel returns that value, and any unlisted name yields null.
                // The result is cast to sr.a_2<*>?, so null passes the cast and is handled below.
                val injectedViewModels = (if (viewModelProviders.isEmpty()) Collections.emptyMap<Any?, Any?>()
                else Collections.unmodifiableMap(viewModelProviders))[modelClass.getName()] as sr.a_2<*>?
                val creationCallback = extras.getExtra(vq.e.d) as Function1<Any?, Any?>?
                am.b_2.l(vq.d_2::class.java, viewModelComponent) as ViewModelCImpl
                // No assisted view model factories are bound, so the assisted map is always empty.
                val assistedFactory = Collections.emptyMap<Class<*>, Any>()[modelClass]
                // Because assistedFactory is always null, this first branch is the one taken. It
                // requires that the extras carry no creation callback and that the name lookup
                // found an entry.
                val viewModel: e1_2 = if (assistedFactory == null) {
                    // A callback found under vq.e.d without an assisted factory is rejected with
                    // IllegalStateException. Extras meant for that kind of creation therefore
                    // never fall through silently to the name lookup.
                    check(creationCallback == null) {
                        "Found creation callback but class ${modelClass.name} does not have an assisted factory specified in @HiltViewModel."
                    }
                    // A null lookup, meaning the class name has no entry in viewModelProviders,
                    // throws IllegalStateException here naming the class.
                    checkNotNull(injectedViewModels) {
                        "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available in the multi-binding of @HiltViewModelMap but none was found."
                    }
                    // The object comes from calling get() on the looked-up entry and is cast to
                    // e1_2. A value of another type fails here with ClassCastException.
                    injectedViewModels.get() as e1_2
                } else {
                    if (injectedViewModels != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name} in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    checkNotNull(creationCallback) {
                        "Found @HiltViewModel-annotated class ${modelClass.name} using @AssistedInject but no creation callback was provided in CreationExtras."
                    }.invoke(assistedFactory) as e1_2
                }
                // loadingState::a is a bound reference, so the exact object obtained at the start
                // of this call is the one registered on the result.
                viewModel.addCloseable(loadingState::a)
                // The cast to T is unchecked because of type erasure. If an entry yields an object
                // of a class other than modelClass, the ClassCastException appears where the
                // caller uses the result as T, not here.
                viewModel as T
            }
        }
    }
}
