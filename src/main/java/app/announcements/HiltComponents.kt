/*
 * Wires the application's dependency graph as a tree of Hilt components. SingletonComponent hands
 * out builders for retained and service components; the retained component builds activity and
 * view model components; ActivityCImpl builds fragment and view components; FragmentCImpl builds
 * view-with-fragment components. Every builder here is an anonymous object that stores the one
 * seed value passed to its setter, and its build() goes through checkNotNull, so the setter must
 * be called before build(). Three ids are cached in the root through DoubleCheck and the DAO ids
 * are not. View models are found by class name, and a name's position in VIEW_MODELS is the index
 * handed to ViewModelFactory.
 */
package app.announcements

import android.app.Activity
import android.app.Service
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import app.network.ApiRepository
import app.network.AuthRepository

/*
 * The application's Hilt components, in the form Hilt's processor gives them: each one implements
 * the entry points that the hilt-android runtime looks up, and builds its child components.
 * DependencyProvider makes the singletons and ViewModelFactory the view models.
 */

/**
 * Application-wide bindings. The repositories and the database are made once; the DAOs are taken
 * from the database on each request.
 */
class SingletonComponent(@JvmField val managerHolder: ApplicationContextModule) :
    dagger.hilt.components.SingletonComponent, GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint {

    /**
     * The number is the id handed to DependencyProvider, which decides from it what to build. The
     * ids in these fields run from 0 to 14, each used once, so a new binding needs an id not used
     * here. Because this id goes through singleton(), the first get() builds the object and later
     * calls return that same instance.
     */
    @JvmField val apiRepositoryProvider: Provider<ApiRepository> = singleton(0)
    /**
     * Unlike the three fields built with singleton(0), singleton(2) and singleton(13), the DAO
     * fields are bare DependencyProvider instances. Nothing caches at this level, so every get()
     * runs id 1 again.
     */
    @JvmField val locationDaoProvider: Provider<Any> = DependencyProvider(this, 1)
    /**
     * Id 2 is wrapped by DoubleCheck, so every get() after the first returns the same instance.
     * DoubleCheck also defers the build until the first get(), so declaring this field below
     * locationDaoProvider only orders the field initializers; it does not order when the objects
     * are created.
     */
    @JvmField val databaseProvider: Provider<Any> = singleton(2)
    @JvmField val genderDaoProvider: Provider<Any> = DependencyProvider(this, 3)
    @JvmField val notificationDaoProvider: Provider<Any> = DependencyProvider(this, 4)
    @JvmField val bestOffersForYouDaoProvider: Provider<Any> = DependencyProvider(this, 5)
    @JvmField val middleCarouselDaoProvider: Provider<Any> = DependencyProvider(this, 6)
    @JvmField val newsDaoProvider: Provider<Any> = DependencyProvider(this, 7)
    @JvmField val upperCarouselDaoProvider: Provider<Any> = DependencyProvider(this, 8)
    @JvmField val accountItemsDaoProvider: Provider<Any> = DependencyProvider(this, 9)
    @JvmField val storeDaoProvider: Provider<Any> = DependencyProvider(this, 10)
    @JvmField val callHistoryDaoProvider: Provider<Any> = DependencyProvider(this, 11)
    @JvmField val simLanguagesDaoProvider: Provider<Any> = DependencyProvider(this, 12)
    /**
     * Id 13 is the third and last cached binding. Like apiRepositoryProvider it is typed to its
     * repository class through the unchecked cast in singleton().
     */
    @JvmField val authRepositoryProvider: Provider<AuthRepository> = singleton(13)
    /**
     * Id 14 is the highest id in use and, like the other DAO fields, is uncached, so each get()
     * asks DependencyProvider again.
     */
    @JvmField val adsDaoProvider: Provider<Any> = DependencyProvider(this, 14)

    /**
     * The cast is unchecked: nothing verifies that the object built for providerId is a T. A
     * mismatch shows up only as a ClassCastException at the place the value is used.
     * DoubleCheck.provider memoizes the first result, and that one instance is then shared across
     * threads.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> singleton(providerId: Int): Provider<T> =
        DoubleCheck.provider(DependencyProvider(this, providerId) as Provider<T>)

    // No module turns the fragment getContext() fix off.
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = emptySet()

    /**
     * Each call returns a new builder with its own holder slot, so two activities never share
     * half-filled builder state.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder = object : ActivityRetainedComponentBuilder {
        // Stays null until savedStateHandleHolder is called; build() checks it.
        private var holder: SavedStateHandleHolder? = null

        // Returns this same builder so calls can be chained. Calling it a second time replaces the
        // earlier holder.
        override fun savedStateHandleHolder(holder: SavedStateHandleHolder): ActivityRetainedComponentBuilder = apply { this.holder = holder }

        // checkNotNull throws IllegalStateException if no holder was set. Otherwise every build()
        // makes a new ActivityRetainedComponent that points back at this singleton component, so
        // all of them share its cached providers.
        override fun build(): dagger.hilt.android.components.ActivityRetainedComponent = ActivityRetainedComponent(this@SingletonComponent, checkNotNull(holder))
    }

    /**
     * Follows the same pattern as the retained builder: a fresh builder per call and a single
     * service slot.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        // Null until service(...) is called; a missing service makes build() throw.
        private var service: Service? = null

        // Chainable setter; a later call overwrites the earlier service.
        override fun service(service: Service): ServiceComponentBuilder = apply { this.service = service }

        // ServiceCImpl receives only the service and no link to this component. The service
        // component therefore reaches none of the providers above.
        override fun build(): ServiceComponent = ServiceCImpl(checkNotNull(service))
    }
}

/**
 * Lives as long as an activity across configuration changes; the view models' components hang
 * from it.
 */
class ActivityRetainedComponent(
    @JvmField val singleton: SingletonComponent,
    @JvmField val savedStateHandleHolder: SavedStateHandleHolder,
) : dagger.hilt.android.components.ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * One RetainedLifecycleImpl is made per retained component. Everything built under it shares
     * that one lifecycle object until the retained component is dropped.
     */
    private val lifecycle = RetainedLifecycleImpl()

    /**
     * Returns the same lifecycle instance on every call rather than a new one.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycle

    /**
     * Each call gives a new builder; the activity must be set before build().
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
        // Null until activity(...) is called; build() fails with IllegalStateException otherwise.
        private var activity: Activity? = null

        // Chainable setter; calling it again replaces the stored activity.
        override fun activity(activity: Activity): ActivityComponentBuilder = apply { this.activity = activity }

        // The new ActivityCImpl keeps this retained component. That is how its view model builder,
        // and through it the builders used by fragments, come from the retained scope.
        override fun build(): ActivityComponent = ActivityCImpl(this@ActivityRetainedComponent, checkNotNull(activity))
    }

    /**
     * This is not an interface override. ActivityCImpl.getViewModelComponentBuilder reaches it,
     * and every call returns a new builder.
     */
    fun viewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
        // Null until savedStateHandle(...) is called; build() requires it.
        private var savedStateHandle: SavedStateHandle? = null

        // Stores the handle and returns the builder for chaining; a second call overwrites the
        // first handle.
        override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder = apply { savedStateHandle = handle }

        // The lifecycle argument is dropped without being stored, so ViewModelCImpl never gets a
        // ViewModelLifecycle from this builder.
        override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder = this

        // Passes the singleton component, not this retained component, together with the handle.
        // The view model component can therefore reach application-wide providers but not the
        // retained lifecycle. build() throws if no handle was set.
        override fun build(): ViewModelComponent = ViewModelCImpl(singleton, checkNotNull(savedStateHandle))
    }
}

/**
 * One activity's component: it hands the activity and its fragments the Hilt view model factory.
 */
class ActivityCImpl(
    @JvmField val retained: ActivityRetainedComponent,
    @JvmField val activity: Activity,
) : ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint {

    /**
     * Builds a new InternalFactoryFactory on each call from the view model key map and a fresh
     * view model component builder. Both come from this activity's retained component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), getViewModelComponentBuilder())

    /**
     * Delegates to ViewModelCImpl.keySet(), so the activity's known view model classes are exactly
     * the names in VIEW_MODELS.
     */
    override fun getViewModelKeys(): Map<Class<*>, Boolean> = ViewModelCImpl.keySet()

    /**
     * Every call returns a new builder from the retained component rather than a cached one.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = retained.viewModelComponentBuilder()

    /**
     * A new builder per call, holding one fragment.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        // Null until fragment(...) is called; build() fails without it.
        private var fragment: Fragment? = null

        // Chainable setter; a later call replaces the fragment.
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = apply { this.fragment = fragment }

        // The fragment component keeps this activity component, which lets FragmentCImpl forward
        // its factory requests to the activity.
        override fun build(): FragmentComponent = FragmentCImpl(this@ActivityCImpl, checkNotNull(fragment))
    }

    /**
     * A new builder per call for views that are not tied to a fragment.
     */
    override fun viewComponentBuilder(): ViewComponentBuilder = object : ViewComponentBuilder {
        // Null until view(...) is called; build() requires it.
        private var view: View? = null

        // Chainable setter; a later call replaces the view.
        override fun view(view: View): ViewComponentBuilder = apply { this.view = view }

        // ViewCImpl receives only the view, so it has no path back to this activity component's
        // bindings.
        override fun build(): ViewComponent = ViewCImpl(checkNotNull(view))
    }
}

/**
 * One fragment's component: the injector that each Hilt_ fragment casts it to.
 */
class FragmentCImpl(
    @JvmField val activityComponent: ActivityCImpl,
    @JvmField val fragment: Fragment,
) : FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    accountpage.AccountFragmentInjector,
    activeoffers.RateInteraction,
    app.draw.fetch.DrawFragmentInjector,
    app.esim.ConfirmPaymentScratchCardFragmentInjector,
    app.esim.pincode.PayMeConfirmPinCodeFragmentInjector,
    app.feedback.FeedbackFormFragmentInjector,
    app.feedback.ui.FeedbackHistoryFragmentInjector,
    app.forgotpassword.CreateNewPasswordEntryPoint,
    app.forgotpassword.ForgotPasswordEntryPoint,
    app.forgotpassword.PasswordPincodeEntryPoint,
    app.games.GamesFragmentInjector,
    app.games.details.GameDetailsFragmentInjector,
    app.handlers.SurveyPreviousFragmentComponent,
    app.listeners2.LoginEntryPoint,
    app.norrolor.NorroLorFragmentInjector,
    app.offerdetails.loading.OfferDetailsFragmentInjector,
    app.offers6.AllMobileBestOffersFragmentInjector,
    app.pincode.PincodeEntryPoint,
    app.profile.load.CompleteProfileFragmentComponent,
    app.searchoffers.SearchOffersFragmentInjector,
    app.ui.password.CreatePasswordFragmentComponent,
    applist.AppListInteraction,
    balanceinjectors.AddBalanceFragment_GeneratedInjector,
    bestoffersinjection.AllBestOffersFragment_GeneratedInjector,
    billinjectors.BillDetailsFragment_GeneratedInjector,
    billinjectors.BillHistoryFragment_GeneratedInjector,
    blockednumbers.BlockedNumbersInjector,
    bluepage.BlueFragmentInjector,
    com.gardelia.korek.mainPage.fragments.menuPage.MenuFragment_GeneratedInjector,
    com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices.ConnectedDevicesFragment_GeneratedInjector,
    controls.ProfileControlsInteraction,
    customerinfo.CustomerInfoEntryPoint,
    editprofile.ListSection,
    entertainmentpage.EntertainmentFragmentInjector,
    esim.paymenumber.PayMeConfirmNumberFragmentInjector,
    esimdetails.ESimDetailsFragmentInjector,
    esimemail.EmailQrCodeFragmentInjector,
    esimlist.SearchESimFragmentInjector,
    esimpurchased.PurchasesESimFragmentInjector,
    esimsummary.ESimSummaryFragmentInjector,
    feedback.FeedbackDetailsFragmentInjector,
    history.AllHistoryInteraction,
    history.HistoryFragmentInjector,
    homepage.HomeFragmentInjector,
    homepage.NewsDetailsFragmentInjector,
    internationalcalls.InternationalCallsDetailsFragmentInjector,
    invite.InviteEntryPoint,
    jalvilia.JalviLiaFragmentInjector,
    menudetails.MenuDetailsInteraction,
    mynumber.MyNumberEntryPoint,
    notificationinjection.NotificationFragment_GeneratedInjector,
    numbersearch.SearchNumberEntryPoint,
    offerhistoryinjection.IxmeRixFragment_GeneratedInjector,
    offers.ActiveOfferInteraction,
    offers.OfferSection,
    paybillinjectors.PayBillFragment_GeneratedInjector,
    profile.ChangePasswordInteraction,
    profile.ClickListenerFactory,
    purchaseinjector.ClickListenerFactory,
    rechargehistoryinjector.RechargeHistoryEntryPoint,
    redeemablepoints.RedeemablePointsFragmentInjector,
    registration.enternumber.EnterNumberFragmentComponent,
    rewardsinjector.RewardsEntryPoint,
    rewardspurchased.RewardsPurchasedFragmentInjector,
    spinandwin.SpinAndWinFragmentInjector,
    starzplayinjector.FenvaTixEntryPoint,
    store.ActiveOfferInteraction,
    storeslist.StoresFragmentInjector,
    storesmap.StoresHuaweiMapFragmentInjector,
    storesmap.StoresMapFragmentInjector,
    storestab.StoresTabFragmentInjector,
    storestabinjection.StoresTabFragmentComponent,
    summaryinjection.SummaryFragment_GeneratedInjector,
    surveycurrent.SurveyCurrentFragmentInjector,
    ui.esim.ESimCustomerInfoFragmentInjector,
    unblock.LogRecord,
    validityinjector.AddValidityEntryPoint,
    vasoffersinjection.ActiveNorroLorFragment_GeneratedInjector,
    voucherinjectors.RedeemVoucherFragment_GeneratedInjector,
    zalnelia.InternationalCallsEntryPoint {

    // Fragments use the activity's factory, so a fragment and its host activity resolve view
    // models against the same key map and the same retained scope.
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    // A new builder per call, for views created inside a fragment.
    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = object : ViewWithFragmentComponentBuilder {
        // Null until view(...) is called; build() fails without it.
        private var view: View? = null

        // Chainable setter; a later call overwrites the stored view.
        override fun view(view: View): ViewWithFragmentComponentBuilder = apply { this.view = view }

        // The component receives only the view and no reference to this fragment component.
        override fun build(): ViewWithFragmentComponent = ViewWithFragmentCImpl(checkNotNull(view))
    }

    // FeedbackFormFragment has no members to inject.
    override fun injectFeedbackFormFragment(fragment: com.gardelia.korek.mainPage.otherFragments.feedback.form.Hilt_FeedbackFormFragment<*>) {
    }

    // FeedbackHistoryFragment has no members to inject.
    override fun injectFeedbackHistoryFragment(fragment: com.gardelia.korek.mainPage.otherFragments.feedback.history.Hilt_FeedbackHistoryFragment<*>) {
    }

    // GamesFragment has no members to inject.
    override fun injectGamesFragment(fragment: com.gardelia.korek.mainPage.otherFragments.games.list.Hilt_GamesFragment<*>) {
    }

    // GameDetailsFragment has no members to inject.
    override fun injectGameDetailsFragment(fragment: com.gardelia.korek.mainPage.otherFragments.games.games_details.Hilt_GameDetailsFragment<*>) {
    }

    // FeedbackDetailsFragment has no members to inject.
    override fun injectFeedbackDetailsFragment(fragment: com.gardelia.korek.mainPage.otherFragments.feedback.details.Hilt_FeedbackDetailsFragment<*>) {
    }
}

/**
 * Holds only its view and exposes no bindings.
 */
class ViewCImpl(@JvmField val view: View) : ViewComponent, GeneratedComponent

/**
 * Like ViewCImpl, holds only its view and exposes no bindings.
 */
class ViewWithFragmentCImpl(@JvmField val view: View) : ViewWithFragmentComponent, GeneratedComponent

/**
 * Holds only the service it was built with and exposes no bindings.
 */
class ServiceCImpl(@JvmField val service: Service) : ServiceComponent, GeneratedComponent

/**
 * One view model's component: the map from each @HiltViewModel class to the provider that builds
 * it, keyed by class name in ViewModelFactory's order.
 */
class ViewModelCImpl(
    @JvmField val singleton: SingletonComponent,
    @JvmField val savedStateHandle: SavedStateHandle,
) : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The map is rebuilt on every call, with each class name in VIEW_MODELS mapped to a
     * ViewModelFactory that carries the name's index. For example, the AccountViewModel name is
     * first, so its factory gets index 0, and the WelcomeViewModel name is last of the 84, so its
     * factory gets 83. The cast to javax.inject.Provider<ViewModel> is unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, javax.inject.Provider<ViewModel>> =
        LazyClassKeyMap.of(VIEW_MODELS.withIndex().associate { (index, name) ->
            name to ViewModelFactory(singleton, this, index) as javax.inject.Provider<ViewModel>
        })

    // No view model takes assisted arguments.
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = emptyMap()

    /**
     * Shared by getHiltViewModelMap and keySet, so both always see the same class names.
     */
    companion object {
        // The order of these names is meaningful: a name's position is the index given to
        // ViewModelFactory. Inserting or removing a name in the middle shifts the index of every
        // later entry, so ViewModelFactory's indices must change in step.
        @JvmField
        val VIEW_MODELS = listOf(
            "com.gardelia.korek.mainPage.fragments.accountPage.AccountViewModel",
            "com.gardelia.korek.mainPage.fragments.offersPage.activeOffers.ActiveOffersViewModel",
            "com.gardelia.korek.mainPage.otherFragments.offers.active_vas_offers.ActiveVASOfferViewModel",
            "com.gardelia.korek.mainPage.otherFragments.balance.add.AddBalanceViewModel",
            "com.gardelia.korek.mainPage.otherFragments.purchase.validity.AddValidityViewModel",
            "com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_mobile_best_offers.AllAppOffersViewModel",
            "com.gardelia.korek.mainPage.otherFragments.offers.best_offers.all_best_offers.AllBestOffersViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.controls.allHistory.AllHistoryViewModel",
            "com.gardelia.korek.mainPage.otherFragments.applist.AppListViewModel",
            "com.gardelia.korek.mainPage.otherFragments.bill.history.BillDetailsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.bill.history.BillHistoryViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.controls.blockedNumbers.BlockedNumberViewModel",
            "com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel",
            "com.gardelia.korek.mainPage.bottomsheet.boosters.BoostersBottomSheetViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.changePassword.ChangePasswordViewModel",
            "com.gardelia.korek.registration.fragments.completeProfile.CompleteProfileViewModel",
            "com.gardelia.korek.mainPage.bottomsheet.confirmlogout.ConfirmLogoutBottomSheetViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.scratch_card.ConfirmPaymentScratchCardViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.connectedDevices.ConnectedDevicesViewModel",
            "com.gardelia.korek.registration.fragments.forgot_password.CreateNewPasswordViewModel",
            "com.gardelia.korek.registration.fragments.createPassword.CreatePasswordViewModel",
            "com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomInfoViewModel",
            "com.gardelia.korek.mainPage.otherFragments.draw.DrawViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.customer_info.ESimCustomerInfoViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.details.ESimDetailsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.summary.ESimSummaryViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.list.ESimsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.email.EmailQrCodeViewModel",
            "com.gardelia.korek.registration.fragments.enterNumberFragment.EnterNumberViewModel",
            "com.gardelia.korek.mainPage.fragments.entertainment.EntertainmentViewModel",
            "com.gardelia.korek.mainPage.otherFragments.feedback.details.FeedbackDetailsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.feedback.form.FeedbackFormViewModel",
            "com.gardelia.korek.mainPage.otherFragments.feedback.history.FeedbackHistoryViewModel",
            "com.gardelia.korek.registration.fragments.forgot_password.ForgotPasswordViewModel",
            "com.gardelia.korek.mainPage.otherFragments.games.games_details.GameDetailsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.games.list.GamesViewModel",
            "com.gardelia.korek.mainPage.otherFragments.offers.gift_offer.JalviLiaViewModel",
            "com.gardelia.korek.mainPage.otherFragments.history.HistoryViewModel",
            "com.gardelia.korek.mainPage.fragments.homePage.HomeViewModel",
            "com.gardelia.korek.mainPage.otherFragments.international_calls.details.InternationalCallsDetailsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.invite.InviteViewModel",
            "com.gardelia.korek.registration.fragments.loginFragment.LoginViewModel",
            "com.gardelia.korek.MainViewModel",
            "com.gardelia.korek.mainPage.fragments.menuPage.menuDetails.MenuDetailsViewModel",
            "com.gardelia.korek.mainPage.fragments.menuPage.MenuViewModel",
            "com.gardelia.korek.mainPage.otherFragments.my_number.MyNumberViewModel",
            "com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel",
            "com.gardelia.korek.mainPage.otherFragments.offers.details.OfferDetailsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.ixmerix.IxmeRixViewModel",
            "com.gardelia.korek.mainPage.fragments.offersPage.allOffers.OffersViewModel",
            "com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel",
            "com.gardelia.korek.mainPage.otherFragments.bill.pay.PayBillViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.number.PayMeConfirmNumberViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeViewModel",
            "com.gardelia.korek.mainPage.otherFragments.perks.PerksViewModel",
            "com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.controls.ProfileControlsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.tabs.ProfileTabsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileViewModel",
            "com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseViewModel",
            "com.gardelia.korek.mainPage.otherFragments.esim.purchased.PurchasesESimViewModel",
            "com.gardelia.korek.mainPage.otherFragments.rechargeHistory.RechargeHistoryViewModel",
            "com.gardelia.korek.mainPage.otherFragments.blue_voucher.RedeemVoucherViewModel",
            "com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.redeemable_points.RedeemablePointsViewModel",
            "com.gardelia.korek.registration.RegistrationViewModel",
            "com.gardelia.korek.mainPage.otherFragments.history.sub_fragments.rewards_purchased.RewardsPurchasedViewModel",
            "com.gardelia.korek.mainPage.otherFragments.rewards.RewardsViewModel",
            "com.gardelia.korek.RoutingViewModel",
            "com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberViewModel",
            "com.gardelia.korek.mainPage.otherFragments.offers.search_offer.SearchOffersViewModel",
            "com.gardelia.korek.mainPage.otherFragments.games.spin_and_win.SpinAndWinViewModel",
            "com.gardelia.korek.mainPage.otherFragments.fenvatix.FenvaTixViewModel",
            "com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores_map.StoresMapViewModel",
            "com.gardelia.korek.mainPage.otherFragments.stores.StoresTabViewModel",
            "com.gardelia.korek.mainPage.otherFragments.stores.sub_fragments.stores.StoresViewModel",
            "com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.summary.SummaryViewModel",
            "com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentViewModel",
            "com.gardelia.korek.mainPage.otherFragments.survey.previous.SurveyPreviousViewModel",
            "com.gardelia.korek.mainPage.otherFragments.survey.tabs.SurveyTabsViewModel",
            "com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedViewModel",
            "com.gardelia.korek.mainPage.otherFragments.offers.vas_offers.NorroLorViewModel",
            "com.gardelia.korek.registration.fragments.welcomePage.WelcomeViewModel",
        )

        // Builds a new map on every call, with every name in VIEW_MODELS mapped to true. A class
        // therefore counts as a view model key exactly when getHiltViewModelMap has a provider for
        // it.
        fun keySet(): Map<Class<*>, Boolean> = LazyClassKeyMap.of(VIEW_MODELS.associateWith { true })
    }
}
