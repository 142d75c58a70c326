// Stand-in for the operator's systems behind its API: subscribers and their accounts, PIN codes
// "sent by SMS" (printed on the console), balances and bundles, offers and purchases, scratch
// cards, bills, notifications and news. Every answer is computed from the request and this state;
// refusals come back as the status codes the app handles (2 unknown number, 3 wrong PIN (111 for an eSIM payer's code), 4 wrong
// password, 16 session expired, ...). Field names follow com.gardelia.korek.apis.models.
package backend

import com.gardelia.korek.apis.apiEndPoints
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class Operator {

    class Offer(val id: String, val category: Int, val name: String, val subTitle: String, val price: Long, val dataMb: Long, val minutes: Long, val days: Int)
    class Subscription(val offer: Offer, var renewable: Boolean, val until: Long)
    class Note(val id: String, val title: String, val body: String, val date: String, var read: Boolean = false)
    class Bill(val id: String, val title: String, var amount: Long, val date: String, var paid: Boolean)
    class Pin(var code: String, var sentAt: Long, var verified: Boolean = false)

    class Subscriber(val msisdn: String, var firstName: String, var lastName: String, var balance: Long, var dataMb: Long, var minutes: Long, val postpaid: Boolean) {
        val id: String = UUID.randomUUID().toString().uppercase()
        val userCode = "KU" + msisdn.takeLast(6)
        var passwordHash: String? = null
        var email: String? = null
        var dateOfBirth: String? = null
        var genderId: String? = null
        var idLocation: String? = null
        var simLanguage: String? = "1"
        var language = 1
        var pushEnabled = true
        var biometric = false
        val subscriptions = mutableListOf<Subscription>()
        val notes = mutableListOf<Note>()
        val recharges = mutableListOf<Pair<Long, String>>()
        val bought = mutableListOf<Triple<String, Long, String>>()  // offers bought: name, price, date
        val bills = mutableListOf<Bill>()
        val blocked = linkedSetOf<String>()
        var autoLoan = false
        val services = linkedSetOf<String>()                   // value-added services subscribed, by offer id
        var validityDays = 0
        var picture: String? = null                            // the profile picture uploaded last, by its stored name
    }

    private val subscribers = linkedMapOf<String, Subscriber>()
    /** Points, vouchers, rewards, draws, games, perks and stores: see Loyalty.kt. */
    val loyalty = Loyalty { changed() }
    val care = Care()
    /** The push key each caller last sent (the app's txa header), by caller id. */
    val pushKeys = java.util.concurrent.ConcurrentHashMap<String, String>()
    private val pins = mutableMapOf<String, Pin>()           // by msisdn, for sign-up, sign-in and password reset
    private val registrations = mutableMapOf<String, String>() // registration id -> msisdn
    private val signedIn = mutableSetOf<String>()              // account ids with a live session
    private val guests = mutableSetOf<String>()
    private val devices = linkedMapOf<String, Pair<String, String>>() // device id -> model and when it declared itself
    private val seenDevices = mutableMapOf<String, LinkedHashMap<String, String>>() // account id -> its devices, each with when last used
    private var callingDevice = ""                                   // the device of the call being answered
    private val cards = mutableMapOf("1111222233334444" to 5_000L, "5555666677778888" to 10_000L, "9999000011112222" to 25_000L)
    private val usedCards = mutableSetOf<String>()
    private val ratings = mutableMapOf<String, MutableMap<String, Float>>()  // offer id -> subscriber -> stars
    private val boosts = listOf(Triple("boost-1", "+1 GB", 1_000L), Triple("boost-2", "+3 GB", 2_500L))  // add-ons' extras
    private val offers = listOf(
        Offer("101", 2, "Daily Internet 1 GB", "1 GB for 1 day", 1_000, 1024, 0, 1),
        Offer("102", 2, "Weekly Internet 5 GB", "5 GB for 7 days", 5_000, 5120, 0, 7),
        Offer("103", 2, "Monthly Internet 30 GB", "30 GB for 30 days", 25_000, 30720, 0, 30),
        Offer("201", 1, "Weekly Minutes 100", "100 minutes for 7 days", 3_000, 0, 100, 7),
        Offer("202", 1, "Monthly Minutes 500", "500 minutes for 30 days", 12_000, 0, 500, 30),
        Offer("401", 4, "Roaming Day Pass", "500 MB abroad for 1 day", 8_000, 500, 30, 1),
        Offer("501", 5, "Social Add-on", "2 GB social apps for 7 days", 2_000, 2048, 0, 7),
    )
    // A story without a link (redirectTo null) opens in the app's story page.
    private val news = listOf(
        mapOf("id" to "n1", "title" to "New 5G sites", "subTitle" to "More cities covered", "body" to "Our 5G network now reaches more cities.", "displayOrder" to 1, "redirectTo" to null),
        mapOf("id" to "n2", "title" to "Double data weekend", "subTitle" to "Friday to Saturday", "body" to "Every internet bundle bought this weekend gives twice the data.", "displayOrder" to 2, "redirectTo" to null),
    )
    private val banners = listOf(
        mapOf("id" to "b1", "title" to "Internet bundles", "subTitle" to "From 1,000 IQD", "body" to "Stay online all week.", "redirectionType" to 0, "displayOrder" to 1),
        mapOf("id" to "b2", "title" to "Recharge with a card", "subTitle" to "Scratch and top up", "body" to "Top up your balance in seconds.", "redirectionType" to 0, "displayOrder" to 2),
    )
    /** Home's shortcut rows: each opens a page of the app through its deep link (redirectionType 1). */
    private val shortcuts = listOf(
        mapOf("name" to "Internet bundles", "link" to "gardelia://open?idTab=5&idSection=6&idSubSection=2", "redirectionType" to 1),
        mapOf("name" to "Minutes bundles", "link" to "gardelia://open?idTab=5&idSection=6&idSubSection=1", "redirectionType" to 1),
        mapOf("name" to "Add balance", "link" to "gardelia://open?idTab=1&idSection=9", "redirectionType" to 1),
    )
    /** When the catalogue and the accounts last changed; a lastTs at or past it gets cache = 1. */
    private var version = System.currentTimeMillis()

    init {
        subscribers.add(Subscriber("7501000001", "Aram", "Kareem", 12_500, 2048, 120, postpaid = false))
        subscribers.add(Subscriber("7501000002", "Shilan", "Omar", 3_000, 512, 30, postpaid = false))
        subscribers.add(Subscriber("7501000003", "Dara", "Aziz", 0, 0, 0, postpaid = true).also {
            it.bills += Bill("bill-1", "October bill", 18_000, "2025-10-31", paid = true)
            it.bills += Bill("bill-2", "November bill", 21_500, "2025-11-30", paid = false)
        })
    }

    private fun MutableMap<String, Subscriber>.add(s: Subscriber) { put(s.msisdn, s) }

    fun knownNumbers() = subscribers.keys.joinToString()

    /** The last code "sent by SMS" to [msisdn] (as the console shows it), for the host's tests. */
    @Synchronized
    fun pinOf(msisdn: String): String? = pins[msisdn.takeLast(10)]?.code

    /** The operator's announcements (title, text, the page its button opens), shown at each start until a line hides one. */
    private val announcements = mutableListOf<Triple<String, String, String>>()
    private val hiddenAnnouncements = mutableMapOf<String, MutableSet<String>>()  // msisdn -> announcement ids hidden

    /** Posts an announcement whose button opens [link] (a deep link), for the host's tests; returns its id. */
    @Synchronized
    fun announce(title: String, text: String, link: String): String {
        announcements += Triple(title, text, link)
        changed()
        return "a${announcements.size}"
    }

    /** The ids of the announcements [msisdn] chose not to see again, for the host's tests. */
    @Synchronized
    fun hiddenAnnouncementsOf(msisdn: String): Set<String> = hiddenAnnouncements[msisdn.takeLast(10)].orEmpty().toSet()

    // Each announcement: a button (Dialog, DataOffer) opening its link, and a "don't show again" row (DontShow) naming its id.
    private fun announcementsFor(me: Subscriber) = announcements.mapIndexed { i, (title, text, link) -> Triple("a${i + 1}", title, text) to link }
        .filter { (a, _) -> a.first !in hiddenAnnouncements[me.msisdn].orEmpty() }
        .map { (a, link) -> mapOf("id" to a.first, "title" to a.second, "content" to a.third, "medias" to listOf(
            mapOf("idEvType" to 1, "idAcType" to 1, "payload" to link), mapOf("idEvType" to 3, "payload" to a.first))) }

    private fun hideAnnouncement(req: JsonObject, me: Subscriber): Any {
        val id = req.str("idAnnouncement")?.takeIf { a -> announcementsFor(me).any { it["id"] == a } || a in hiddenAnnouncements[me.msisdn].orEmpty() }
            ?: return refuse(7, "This announcement is no longer shown")
        val hidden = hiddenAnnouncements.getOrPut(me.msisdn) { mutableSetOf() }
        if (req.bool("enabled") == true) hidden += id else hidden -= id
        changed()
        return ok()
    }

    /** The notifications [msisdn] has (as the notification list shows them), for the host's tests. */
    @Synchronized
    fun notesOf(msisdn: String): List<Note> = subscribers[msisdn.takeLast(10)]?.notes.orEmpty().toList()

    /** The subscriber behind [msisdn] (its password, blocked numbers, settings), for the host's tests. */
    @Synchronized
    fun lineOf(msisdn: String): Subscriber? = subscribers[msisdn.takeLast(10)]

    /** A line as this server keeps it (balance, offers held), for the host's tests. */
    @Synchronized
    fun subscriber(msisdn: String): Subscriber? = subscribers[msisdn.takeLast(10)]

    /** The answer to one call, or null for a path this server does not have. */
    @Synchronized
    fun handle(path: String, req: JsonObject, caller: Caller): Any? = when (path) {
        // ---- registration and sign-in ----
        apiEndPoints.SIGN_UP, apiEndPoints.ADD_NEW_ACCOUNT -> signUp(req.str("msisdn"))
        apiEndPoints.PINCODE_VERIFICATION, apiEndPoints.ADD_NEW_PINCODE_VERIFICATION -> verifyPin(req, caller)
        apiEndPoints.RESEND_PINCODE, apiEndPoints.ADD_NEW_RESEND_PINCODE, apiEndPoints.EXISTING_RESEND_PINCODE,
        apiEndPoints.FORGOT_PASSWORD_PINCODE_RESEND -> resendPin(req.str("msisdn") ?: req.str("username"))
        apiEndPoints.EXISTING_PINCODE_VERIFICATION -> verifyExisting(req)
        // a line signed in through "add account" (while another is signed in) is linked to the caller's (the switch-account list)
        apiEndPoints.LOGIN, apiEndPoints.ADD_EXISTING_ACCOUNT -> login(req).also { link(caller, req.str("username")) }
        apiEndPoints.ProfileCreation, apiEndPoints.ADD_NEW_PROFILE -> createProfile(req, caller)
        apiEndPoints.FORGOT_PASSWORD, apiEndPoints.FORGOT_PASSWORD_PINCODE -> forgotPassword(req)
        apiEndPoints.FORGOT_PASSWORD_PINCODE_VERIFY -> verifyResetPin(req)
        apiEndPoints.RESET_PASSWORD -> resetPassword(req, caller)
        apiEndPoints.SKIP_LOGIN -> UUID.randomUUID().toString().also { guests += it }.let { ok("idGuest" to it) }
        apiEndPoints.Declaration -> declare(req)
        apiEndPoints.LOAD_DATA -> cached(req, ok(
            "locations" to listOf("Erbil", "Sulaymaniyah", "Duhok", "Baghdad", "Basra").mapIndexed { i, v -> item(i + 1, v) },
            "genders" to listOf("Male", "Female").mapIndexed { i, v -> item(i + 1, v) },
            "simLanguages" to listOf("English", "Arabic", "Kurdish").mapIndexed { i, v -> item(i + 1, v) }))
        else -> account(caller)?.let { handleSignedIn(path, req, seenOn(it, caller)) } ?: when {
            // a new number that skipped its profile page comes in as a guest, as the app marks it
            isGuest(caller) && path in guestPaths -> handleSignedIn(path, req, guest)
            path !in signedInPaths && path !in loyalty.paths && path !in care.paths -> null
            isGuest(caller) -> refuse(9998, "Sign in to use this service")
            else -> refuse(16, "Your session has expired, please sign in again")
        }
    }

    /** What a guest (skip login) may see: the catalogue and the news, through an empty line. */
    private val guest = Subscriber("0000000000", "Guest", "", 0, 0, 0, postpaid = false)
    private val guestPaths = setOf(apiEndPoints.INITIALIZATION, apiEndPoints.LOAD_OFFERS_DATA, apiEndPoints.LIST_OF_OFFERS, apiEndPoints.BEST_OFFERS, apiEndPoints.NEWS)

    private val signedInPaths = setOf(
        apiEndPoints.INITIALIZATION, apiEndPoints.LOAD_OFFERS_DATA, apiEndPoints.LIST_OF_OFFERS, apiEndPoints.BEST_OFFERS,
        apiEndPoints.ACTIVE_OFFERS, apiEndPoints.GetIxmeRix, apiEndPoints.BUY_OFFER, apiEndPoints.STOP_RENEWAL, apiEndPoints.NOTIFICATIONS,
        apiEndPoints.APP_OFFERS, apiEndPoints.SEARCH_OFFERS, apiEndPoints.RATE_OFFER, apiEndPoints.ACTIVATE_VAS_OFFER, apiEndPoints.ACTIVE_VAS_OFFERS,
        apiEndPoints.OFFER_BY_ID, apiEndPoints.VAS_OFFER_BY_ID, apiEndPoints.RATE_VAS_OFFER,
        apiEndPoints.MARK_NOTIFICATION_AS_READ, apiEndPoints.TOGGLE_NOTIFICATION, apiEndPoints.NEWS, apiEndPoints.UPDATE_LANGUAGE,
        apiEndPoints.HIDE_ANNOUNCEMENTS,
        apiEndPoints.GET_PROFILE, apiEndPoints.ProfileUpdation, apiEndPoints.CHANGE_PASSWORD, apiEndPoints.LOGOUT,
        apiEndPoints.ACCOUNT, apiEndPoints.RechargeScratchCard, apiEndPoints.CreditTransfer, apiEndPoints.SEND_GIFT,
        apiEndPoints.GetPrePaidRechargeHistory, apiEndPoints.BILL_HISTORY, apiEndPoints.DownloadBill, apiEndPoints.LOANS_DETAILS,
        apiEndPoints.APPLY_LOAN, apiEndPoints.AUTO_LOAN, apiEndPoints.BLOCKED_LIST, apiEndPoints.Block_Number,
        apiEndPoints.UnBlock_Number, apiEndPoints.UPDATE_BIOMETRIC_STATUS, apiEndPoints.DEACTIVATE_ACCOUNT,
        apiEndPoints.CONNECTED_DEVICES, apiEndPoints.REFERRAL_CODE, apiEndPoints.INTERNATIONAL_RATES, apiEndPoints.NUMBER_SECTION, apiEndPoints.BUY_NUMBER,
        apiEndPoints.ADD_BALANCE_URL, apiEndPoints.BILL_PAYMENT_URL, apiEndPoints.VALIDITY_LIST, apiEndPoints.ADD_VALIDITY,
        apiEndPoints.ESIM_LOAD_DATA, apiEndPoints.ESIM_SEARCH, apiEndPoints.ESIM_SUBMIT, apiEndPoints.ESIM_ACTIVATE, apiEndPoints.ESIM_HISTORY, apiEndPoints.PAYME_NUMBER, apiEndPoints.PAYME_PINCODE_VERIFY, apiEndPoints.PAYME_PINCODE_RESEND, apiEndPoints.ESIM_PAY_SCRATCH_CARD, apiEndPoints.ESIM_PAY_NASS_WALLET, apiEndPoints.ESIM_NASS_WALLET_STATUS, apiEndPoints.ESIM_PAY_BALANCE,
        apiEndPoints.UPLOAD_PROFILE_PICTURE, apiEndPoints.LINKED_ACCOUNTS, apiEndPoints.SWITCH_ACCOUNT,
    )

    private fun handleSignedIn(path: String, req: JsonObject, me: Subscriber): Any? = when (path) {
        // ---- the main page ----
        apiEndPoints.INITIALIZATION -> cached(req, initialization(me))
        apiEndPoints.LOAD_OFFERS_DATA -> cached(req, ok(
            "offerCategories" to listOf(1 to "Voice", 2 to "Internet", 4 to "Roaming", 5 to "Add-ons").map { (id, name) ->
                mapOf("idParam" to "$id", "idParent" to "0", "value" to name, "mappingKeyword" to "category_$id", "isDefault" to (id == 2))
            },
            "offerPlans" to listOf(1, 2, 4, 5).map { mapOf("idParam" to "1", "idParent" to "$it", "value" to if (me.postpaid) "Postpaid" else "Prepaid", "isDefault" to true) },
            "balance" to iqd(me.balance)))
        apiEndPoints.LIST_OF_OFFERS -> cached(req, listOfOffers(req, me))
        apiEndPoints.BEST_OFFERS -> cached(req, ok("bestOffersForYou" to bestOffers(me)))
        apiEndPoints.ACTIVE_OFFERS -> ok("list" to me.subscriptions.map { offerModel(it.offer, it) }, "balance" to iqd(me.balance))
        apiEndPoints.GetIxmeRix -> ok("list" to me.bought.reversed().map { (name, price, day) -> mapOf("name" to name, "amount" to iqd(price), "date" to day) })
        apiEndPoints.NOTIFICATIONS -> ok("notifications" to me.notes.filter { it.date >= req.str("dateFormatted").orEmpty() }.map {
            mapOf("idNotification" to it.id, "messageTitle" to it.title, "messageBody" to it.body, "date" to it.date, "isRead" to it.read, "image" to null, "redirection" to null)
        }, "totalCount" to me.notes.size)
        apiEndPoints.MARK_NOTIFICATION_AS_READ -> me.notes.find { it.id == req.str("idNotification") }
            ?.let { it.read = true; ok() } ?: refuse(7, "This notification no longer exists")
        apiEndPoints.TOGGLE_NOTIFICATION -> { me.pushEnabled = req.bool("allow") ?: me.pushEnabled; ok() }
        apiEndPoints.HIDE_ANNOUNCEMENTS -> hideAnnouncement(req, me)
        apiEndPoints.NEWS -> ok("news" to mapOf("list" to news, "totalCount" to news.size))
        apiEndPoints.UPDATE_LANGUAGE -> { me.language = req.int("languageId") ?: me.language; ok() }
        // ---- offers ----
        apiEndPoints.BUY_OFFER -> buyOffer(req, me)
        apiEndPoints.STOP_RENEWAL -> me.subscriptions.find { it.offer.id == req.str("idData") }
            ?.let { it.renewable = false; changed(); ok() } ?: refuse(7, "You have no such active offer")
        apiEndPoints.SEND_GIFT -> sendGift(req, me)
        apiEndPoints.APP_OFFERS -> ok("appOffers" to offers.filter { it.category == 5 }.map { o -> offerModel(o, me.subscriptions.find { it.offer == o }) })
        apiEndPoints.SEARCH_OFFERS -> req.str("search")?.trim()?.lowercase()?.takeIf { it.length >= 2 }
            ?.let { q -> ok("offers" to offers.filter { q in it.name.lowercase() }.map { o -> offerModel(o, me.subscriptions.find { it.offer == o }) }) }
            ?: refuse(1, "Type at least two letters to search")
        apiEndPoints.RATE_OFFER -> rateOffer(req, me)
        apiEndPoints.ACTIVATE_VAS_OFFER -> subscribeService(req.str("id"), me)
        apiEndPoints.RATE_VAS_OFFER -> rateService(req, me)
        apiEndPoints.OFFER_BY_ID, apiEndPoints.VAS_OFFER_BY_ID -> offers.find { it.id == req.str("idData") }
            ?.let { o -> ok("data" to offerModel(o, me.subscriptions.find { it.offer == o })) } ?: refuse(7, "This offer is no longer available")
        apiEndPoints.ACTIVE_VAS_OFFERS -> ok("list" to me.subscriptions.filter { it.offer.id in me.services }.map { offerModel(it.offer, it) }, "balance" to iqd(me.balance))
        // ---- profile and account ----
        apiEndPoints.GET_PROFILE -> ok("profile" to profile(me))
        apiEndPoints.ProfileUpdation -> {
            req.str("firstName")?.let { me.firstName = it }; req.str("lastName")?.let { me.lastName = it }
            me.email = req.str("email") ?: me.email; me.dateOfBirth = req.str("dateOfBirth") ?: me.dateOfBirth
            me.genderId = req.str("genderId") ?: me.genderId; me.idLocation = req.str("idLocation") ?: me.idLocation
            me.simLanguage = req.str("simIdLanguage") ?: me.simLanguage; changed(); ok()
        }
        apiEndPoints.CHANGE_PASSWORD -> when {
            req.str("oldPassword") != me.passwordHash -> refuse(4, "The current password is wrong")
            req.str("newPassword").isNullOrEmpty() || req.str("newPassword") != req.str("confirmedNewPassword") -> refuse(6, "The passwords do not match")
            else -> { me.passwordHash = req.str("newPassword"); ok() }
        }
        apiEndPoints.UPDATE_BIOMETRIC_STATUS -> { me.biometric = req.int("idStatus") == 1; ok() }
        apiEndPoints.LOGOUT -> { signedIn -= me.id; ok() }
        apiEndPoints.LINKED_ACCOUNTS -> ok("list" to links[me.id].orEmpty().mapNotNull { subscribers[it] }.map {
            mapOf("id" to it.id, "msisdn" to it.msisdn, "firstname" to it.firstName, "lastname" to it.lastName) })
        apiEndPoints.SWITCH_ACCOUNT -> switchAccount(req.str("id"), me)
        apiEndPoints.DEACTIVATE_ACCOUNT -> { signedIn -= me.id; me.passwordHash = null; ok() }
        apiEndPoints.ACCOUNT -> ok("accountItems" to accountItems(me), "bestOffersForYou" to mapOf("list" to bestOffers(me), "totalCount" to bestOffers(me).size))
        // ---- balance, bills, loans ----
        apiEndPoints.RechargeScratchCard -> rechargeCard(req.str("voucherNumber"), me)
        apiEndPoints.CreditTransfer -> transfer(req, me)
        apiEndPoints.GetPrePaidRechargeHistory -> ok("list" to me.recharges.reversed().take(req.int("count")?.takeIf { it > 0 } ?: Int.MAX_VALUE)
            .map { (amount, date) -> mapOf("amount" to iqd(amount), "date" to date, "name" to "Recharge") })
        // The bills (row type 1), then the row of another type that home's bill card shows as its "View all".
        apiEndPoints.BILL_HISTORY -> ok("list" to me.bills.map {
            mapOf("id" to it.id, "title" to it.title, "amount" to iqd(it.amount), "amountInteger" to "${it.amount}", "date" to it.date,
                "status" to if (it.paid) "Paid" else "Unpaid", "statusId" to if (it.paid) 1 else 0, "rowType" to 1)
        } + mapOf("rowType" to 2))
        apiEndPoints.DownloadBill -> me.bills.find { it.id == req.str("id") }?.let {
            ok("docType" to "text/html", "contentbase64" to java.util.Base64.getEncoder().encodeToString(("<html><body><h3>${it.title}</h3>" +
                "<p>0${me.msisdn}</p><p>Amount: ${iqd(it.amount)}</p><p>Due: ${it.date}</p><p>${if (it.paid) "Paid" else "Unpaid"}</p></body></html>").toByteArray()))
        } ?: refuse(7, "No such bill")
        apiEndPoints.LOANS_DETAILS -> ok("loans" to loans.map { (id, amount) ->
            mapOf("idLoan" to id, "fees" to amount / 10, "loanType" to (req.int("loanType") ?: 0), "amount" to iqd(amount), "description" to "Borrow ${iqd(amount)}", "subDescription" to "Fee ${iqd(amount / 10)}")
        }, "autoLoanEnabled" to me.autoLoan, "messageDescription" to "Repaid from your next recharge")
        apiEndPoints.APPLY_LOAN -> loans.toMap()[req.int("idLoan")]?.let { amount ->
            if (me.balance >= 1_000) refuse(11, "A loan is only available when your balance is below 1,000 IQD")
            else { me.balance += amount; changed(); ok("balance" to iqd(me.balance)) }
        } ?: refuse(7, "No such loan")
        apiEndPoints.AUTO_LOAN -> { me.autoLoan = req.int("action") == 1; ok() }
        apiEndPoints.ADD_BALANCE_URL -> payPage("balance", req, me)
        apiEndPoints.BILL_PAYMENT_URL -> payPage("bill", req, me)
        apiEndPoints.VALIDITY_LIST -> ok("addValidityOffers" to validities.map { (id, days, price) ->
            mapOf("id" to id, "image" to "", "name" to "$days days", "offerName" to "Validity $days days", "price" to iqd(price)) })
        apiEndPoints.ADD_VALIDITY -> addValidity(req, me)
        // ---- numbers ----
        apiEndPoints.BLOCKED_LIST -> ok("list" to me.blocked.map { mapOf("msisdn" to it) })
        apiEndPoints.Block_Number -> msisdn(req.str("msisdn"))?.let { me.blocked += it; ok() } ?: refuse(1, "Enter a valid number")
        apiEndPoints.UnBlock_Number -> msisdn(req.str("msisdn"))?.takeIf { me.blocked.remove(it) }?.let { ok() } ?: refuse(7, "This number is not blocked")
        // ---- the phones that declared themselves, and the referral code (the user's own code) ----
        apiEndPoints.CONNECTED_DEVICES -> ok("list" to seenDevices[me.id].orEmpty().map { (did, last) ->
            mapOf("deviceModel" to devices[did]?.first, "lastLoginDate" to last, "isActive" to (did == callingDevice), "idHandset" to did)
        })
        apiEndPoints.REFERRAL_CODE -> ok("referralCode" to me.userCode)
        apiEndPoints.UPLOAD_PROFILE_PICTURE -> req.str("filename")?.let { name ->
            val stored = "${UUID.randomUUID().toString().take(8)}-$name".also { me.picture = it }
            ok("file" to mapOf("fileName" to stored, "filePath" to "files/profile/$stored", "idFileType" to 1, "isDone" to true))
        } ?: refuse(1, "Choose a picture")
        // ---- international call rates, and new numbers for sale ----
        apiEndPoints.INTERNATIONAL_RATES -> internationalRates(req)
        apiEndPoints.NUMBER_SECTION -> ok("governorates" to listOf("Erbil", "Sulaymaniyah", "Duhok").mapIndexed { i, name ->
            mapOf("idGovernorate" to i + 1, "governorateName" to name, "locations" to listOf("Centre", "North").mapIndexed { j, area ->
                mapOf("idParam" to "${i + 1}${j + 1}", "idParent" to "${i + 1}", "value" to "$name $area") }) },
            "positions" to listOf("Starts with", "Ends with").mapIndexed { i, v -> item(i + 1, v) },
            "prefixes" to listOf("750", "751", "754").map { mapOf("prefix" to it) },
            "minMaxPrice" to mapOf("minPrice" to 0, "maxPrice" to 100_000))
        apiEndPoints.BUY_NUMBER -> buyNumber(req, me)
        // ---- eSIM ----
        apiEndPoints.ESIM_LOAD_DATA -> eSimLoadData()
        apiEndPoints.ESIM_SEARCH -> eSimSearch(req)
        apiEndPoints.ESIM_SUBMIT -> eSimSubmit(req, me)
        apiEndPoints.ESIM_PAY_SCRATCH_CARD -> eSimPayCards(req, me)
        apiEndPoints.PAYME_NUMBER -> eSimPayMeNumber(req, me)
        apiEndPoints.PAYME_PINCODE_VERIFY -> eSimPayMeVerify(req, me)
        apiEndPoints.PAYME_PINCODE_RESEND -> pendingESim(req, me)?.payer?.let { resendPin(it) } ?: refuse(2, "Enter the paying number first")
        apiEndPoints.ESIM_PAY_BALANCE -> eSimPayBalance(req, me)
        // The wallet is an outside payment service: its page is named, and its stand-in never confirms a payment.
        apiEndPoints.ESIM_PAY_NASS_WALLET -> pendingESim(req, me)?.let { it.method = 1; ok("url" to "https://wallet.example.invalid/pay?order=${it.id}&amount=${it.price}") } ?: refuse(7, "This eSIM application no longer exists")
        apiEndPoints.ESIM_NASS_WALLET_STATUS -> eSimApps[req.str("idPendingEsimApplication")]?.takeIf { it.owner == me }?.let { ok("idStatus" to if (it.reference != null) 2 else 3, "referenceId" to it.reference) } ?: refuse(7, "This eSIM application no longer exists")
        apiEndPoints.ESIM_ACTIVATE -> eSimActivate(req, me)
        apiEndPoints.ESIM_HISTORY -> eSimHistory(me)
        // ---- loyalty, rewards, games, entertainment, perks and stores (Loyalty.kt) ----
        in loyalty.paths -> loyalty.handle(path, req, me)
        // ---- feedback and surveys (Care.kt) ----
        in care.paths -> care.handle(path, req, me.msisdn)
        else -> null
    }

    // ---------- registration and sign-in ----------

    private fun isGuest(caller: Caller) = caller.id in guests || registrations[caller.id]?.let { pins[it]?.verified } == true

    private fun signUp(number: String?): Any {
        val msisdn = msisdn(number) ?: return refuse(1, "Enter a valid mobile number")
        if (msisdn !in subscribers) return refuse(2, "This number is not a Gardelia line")
        val registration = UUID.randomUUID().toString()
        registrations[registration] = msisdn
        return ok("uid" to registration, "nextResendDuration" to sendPin(msisdn))
    }

    /** How long a code stands before a new one may be asked for (a host may shorten it). */
    var resendSeconds = RESEND_SECONDS

    private fun sendPin(msisdn: String): Int {
        val code = "%04d".format(Random.nextInt(10_000))
        pins[msisdn] = Pin(code, System.currentTimeMillis())
        println("[SMS to 0$msisdn] Your Gardelia verification code is $code")
        return resendSeconds
    }

    private fun resendPin(number: String?): Any {
        val msisdn = msisdn(number) ?: return refuse(1, "Enter a valid mobile number")
        val pin = pins[msisdn] ?: return refuse(2, "No code was requested for this number")
        if (System.currentTimeMillis() - pin.sentAt < resendSeconds * 1000L) return refuse(10, "Please wait before asking for a new code")
        return ok("nextResendDuration" to sendPin(msisdn))
    }

    /** Null when the code sent to the request's number is right; else the refusal ([wrongCode] for a wrong code). */
    private fun checkPin(req: JsonObject, wrongCode: Int = 3): Any? {
        val msisdn = msisdn(req.str("msisdn")) ?: return refuse(1, "Enter a valid mobile number")
        val pin = pins[msisdn] ?: return refuse(2, "No code was requested for this number")
        if (pin.code != req.str("pincode")) return refuse(wrongCode, "The code you entered is wrong")
        pin.verified = true
        return null
    }

    private fun verifyPin(req: JsonObject, caller: Caller): Any {
        checkPin(req)?.let { return it }
        val registration = caller.id.takeIf { it in registrations }
            ?: registrations.entries.lastOrNull { it.value == msisdn(req.str("msisdn")) }?.key
            ?: return refuse(16, "Your registration has expired, please start again")
        return ok("uid" to registration, "nextResendDuration" to "0")
    }

    private fun verifyExisting(req: JsonObject): Any {
        checkPin(req)?.let { return it }
        val me = subscribers.getValue(msisdn(req.str("msisdn"))!!)
        signedIn += me.id
        return ok("profile" to profile(me))
    }

    private val links = mutableMapOf<String, LinkedHashSet<String>>()  // account id -> the lines linked to it

    private fun link(caller: Caller, username: String?) {
        val other = msisdn(username)?.let { subscribers[it] } ?: return
        val me = account(caller) ?: return
        if (other.id in signedIn && other !== me) {
            links.getOrPut(me.id) { linkedSetOf() } += other.msisdn
            // the link goes both ways: from the added line, the switch-account list shows the first one
            links.getOrPut(other.id) { linkedSetOf() } += me.msisdn
        }
    }

    /** Switching to a line linked to the caller's starts that line's session and answers its profile. */
    private fun switchAccount(id: String?, me: Subscriber): Any {
        val other = subscribers.values.find { it.id == id && it.msisdn in links[me.id].orEmpty() }
            ?: return refuse(7, "This account is not linked to yours")
        signedIn += other.id
        return ok("nextPage" to 0, "profile" to profile(other))
    }

    private fun login(req: JsonObject): Any {
        val me = msisdn(req.str("username"))?.let { subscribers[it] } ?: return refuse(2, "This number is not a Gardelia line")
        if (me.passwordHash == null) return refuse(5, "This number has no account yet, please sign up")
        if (me.passwordHash != req.str("password")) return refuse(4, "Wrong username or password")
        signedIn += me.id
        return ok("profile" to profile(me), "uid" to me.id)
    }

    private fun createProfile(req: JsonObject, caller: Caller): Any {
        val msisdn = registrations[caller.id] ?: registrations[req.str("uid")] ?: msisdn(req.str("number"))
        val me = msisdn?.let { subscribers[it] } ?: return refuse(16, "Your registration has expired, please start again")
        if (pins[msisdn]?.verified != true) return refuse(3, "Verify your number with the code first")
        val password = req.str("password")
        if (password.isNullOrEmpty() || password != req.str("confirmPassword")) return refuse(6, "The passwords do not match")
        me.passwordHash = password
        req.str("firstName")?.let { me.firstName = it }; req.str("lastName")?.let { me.lastName = it }
        me.email = req.str("email"); me.dateOfBirth = req.str("dateOfBirth"); me.genderId = req.str("genderId"); me.idLocation = req.str("idLocation")
        registrations.values.removeAll { it == msisdn }
        pins.remove(msisdn)
        signedIn += me.id
        me.notes += Note(UUID.randomUUID().toString(), "Welcome to Gardelia", "Your account is ready, ${me.firstName}.", now())
        changed()
        return ok("uid" to me.id, "userProfileCode" to me.userCode)
    }

    private fun forgotPassword(req: JsonObject): Any {
        val me = msisdn(req.str("msisdn") ?: req.str("username"))?.let { subscribers[it] } ?: return refuse(2, "This number is not a Gardelia line")
        if (me.passwordHash == null) return refuse(5, "This number has no account yet, please sign up")
        return ok("idUser" to me.id, "nextResendDuration" to sendPin(me.msisdn))
    }

    private fun verifyResetPin(req: JsonObject): Any {
        checkPin(req)?.let { return it }
        return ok("uid" to subscribers.getValue(msisdn(req.str("msisdn"))!!).id, "nextResendDuration" to 0)
    }

    private fun resetPassword(req: JsonObject, caller: Caller): Any {
        val me = subscribers.values.find { it.id == caller.id } ?: return refuse(16, "Your reset request has expired, please start again")
        if (pins[me.msisdn]?.verified != true) return refuse(3, "Verify your number with the code first")
        me.passwordHash = req.str("password") ?: return refuse(1, "Enter a new password")
        pins.remove(me.msisdn)
        signedIn -= me.id
        return ok()
    }

    /** A country called abroad: its dialling code, ISO code and prices (IQD) a minute and an SMS. */
    private class Rate(val country: String, val code: String, val iso2: String, val minute: Long, val sms: Long)
    private val rates = listOf(
        Rate("Egypt", "20", "EG", 300, 150), Rate("Germany", "49", "DE", 350, 200), Rate("Iran", "98", "IR", 200, 100),
        Rate("Jordan", "962", "JO", 250, 100), Rate("Lebanon", "961", "LB", 300, 150), Rate("Saudi Arabia", "966", "SA", 250, 100),
        Rate("Sweden", "46", "SE", 350, 200), Rate("Syria", "963", "SY", 250, 100), Rate("Turkey", "90", "TR", 200, 100),
        Rate("United Arab Emirates", "971", "AE", 250, 100), Rate("United Kingdom", "44", "GB", 350, 200), Rate("United States", "1", "US", 300, 200),
    )
    /** New numbers sold through the "my number" page, each with the line that bought it. */
    private val soldNumbers = mutableMapOf<String, String>()

    /** One page of the rates of the countries whose name holds, or whose code starts with, the search. */
    private fun internationalRates(req: JsonObject): Any {
        val search = req.str("search")?.trim()?.lowercase().orEmpty()
        val size = req.int("pageSize")?.takeIf { it > 0 } ?: 10
        val found = rates.filter { search in it.country.lowercase() || it.code.startsWith(search) }
        return ok("list" to found.drop((req.int("page") ?: 0).coerceAtLeast(0) * size).take(size).map {
            mapOf("id" to it.iso2, "countryName" to it.country, "countryCode" to "+${it.code}", "iso2" to it.iso2, "image" to null,
                "details" to listOf(mapOf("idParam" to "Call a minute", "value" to iqd(it.minute)), mapOf("idParam" to "SMS", "value" to iqd(it.sms))))
        })
    }

    /** A free number is sold to the customer named; a line or a number already sold is not. */
    private fun buyNumber(req: JsonObject, me: Subscriber): Any {
        val number = msisdn(req.str("msisdn")) ?: return refuse(1, "Choose a valid number")
        if (number in subscribers || number in soldNumbers) return refuse(7, "This number is no longer available")
        if (req.str("customerName").isNullOrBlank() || req.str("idNumber").isNullOrBlank()) return refuse(1, "Enter the customer's name and ID number")
        soldNumbers[number] = me.msisdn
        return ok()
    }

    /** The line that bought [msisdn] through the "my number" page, for the host's tests. */
    @Synchronized
    fun buyerOf(msisdn: String): String? = soldNumbers[msisdn.takeLast(10)]

    /** A device declares itself and gets its id: the one it sent when that is a UUID, else a new one. */
    private fun declare(req: JsonObject): Any {
        val did = req.str("udid")?.takeIf { runCatching { UUID.fromString(it) }.isSuccess && it.length == 36 } ?: UUID.randomUUID().toString()
        devices[did] = (req.str("deviceModel") ?: "Android phone") to now()
        return ok("did" to did)
    }

    /** Notes the declared device [me] calls from, for its connected devices. */
    private fun seenOn(me: Subscriber, caller: Caller): Subscriber {
        callingDevice = caller.device
        if (caller.device in devices) seenDevices.getOrPut(me.id) { linkedMapOf() }[caller.device] = now()
        return me
    }

    private fun account(caller: Caller) = subscribers.values.find { it.id == caller.id && it.id in signedIn }

    // ---------- the main page and offers ----------

    private fun initialization(me: Subscriber) = ok(
        "accountItems" to accountItems(me),
        "appInfo" to mapOf("about" to "https://gardelia.example/about", "termsAndConditions" to "https://gardelia.example/privacy",
            "fb" to "https://gardelia.example/facebook", "insta" to "https://gardelia.example/instagram", "linkedIn" to "https://gardelia.example/linkedin",
            "twitter" to "https://gardelia.example/twitter", "youtube" to "https://gardelia.example/youtube", "supportemail" to "care@example.invalid", "supportphonenumber" to "411"),
        "bestOffersForYou" to mapOf("list" to bestOffers(me), "totalCount" to bestOffers(me).size),
        "upperCarouselItems" to banners, "middleCarouselItems" to banners.reversed(),
        "news" to mapOf("list" to news, "totalCount" to news.size),
        "shortcuts" to shortcuts, "quickAccess" to shortcuts.takeLast(1) + mapOf("name" to "Menu", "link" to "gardelia://open?idSection=14", "redirectionType" to 1),
        "profile" to mapOf("firstName" to me.firstName, "lastName" to me.lastName, "msisdn" to me.msisdn, "userCode" to me.userCode,
            "balance" to iqd(me.balance), "availableBalance" to me.balance.toDouble(), "loyaltyPoints" to "${loyalty.account(me.msisdn).points} Points",
            "loyaltyAccountStatus" to loyalty.account(me.msisdn).status,
            "simType" to if (me.postpaid) "Postpaid" else "Prepaid", "accountType" to if (me.postpaid) 2 else 1, "isBlue" to false),
        "userSettings" to mapOf("idAppLanguage" to me.language, "isPushEnabled" to me.pushEnabled, "isBiometricEnabled" to me.biometric),
        "showPayBill" to me.postpaid,
        "announcements" to announcementsFor(me), "hideAll" to false,
        "mainLoadData" to mapOf("offerCategories" to emptyList<Any>()),
    )

    private fun accountItems(me: Subscriber) = listOf(
        mapOf("idType" to 2, "itemName" to "Internet", "itemValue" to "${me.dataMb} MB", "itemSubTitle" to expiry(me) { it.dataMb > 0 },
            "percentage" to pct(me.dataMb, me.subscriptions.sumOf { it.offer.dataMb }.coerceAtLeast(me.dataMb))),
        mapOf("idType" to 3, "itemName" to "Minutes", "itemValue" to "${me.minutes} min", "itemSubTitle" to expiry(me) { it.minutes > 0 },
            "percentage" to pct(me.minutes, me.subscriptions.sumOf { it.offer.minutes }.coerceAtLeast(me.minutes))),
        mapOf("idType" to 4, "itemName" to "Balance", "itemValue" to iqd(me.balance), "itemSubTitle" to "", "percentage" to 100.0),
    )

    /** An account item's subtitle is the expiry (yyyy-MM-dd'T'HH:mm:ss) of the last bundle of its kind; "" for none. */
    private fun expiry(me: Subscriber, kind: (Offer) -> Boolean) = me.subscriptions.filter { kind(it.offer) }.maxOfOrNull { it.until }
        ?.let { SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(it)) } ?: ""

    private fun pct(left: Long, total: Long) = if (total == 0L) 0.0 else left * 100.0 / total

    private fun bestOffers(me: Subscriber) =
        offers.filter { o -> me.subscriptions.none { it.offer == o } && o.price <= maxOf(me.balance, 5_000) }.take(3).map { offerModel(it, null) }

    private fun listOfOffers(req: JsonObject, me: Subscriber): Map<String, Any?> {
        val category = req.int("idCategory") ?: 0
        val search = req.str("search")?.lowercase()
        val found = offers.filter { (category == 0 || it.category == category) && (search == null || search in it.name.lowercase()) }
        val page = (req.int("page") ?: 1).coerceAtLeast(1)
        val size = (req.int("pageSize") ?: 100).coerceAtLeast(1)
        return ok("offers" to found.drop((page - 1) * size).take(size).map { o -> offerModel(o, me.subscriptions.find { it.offer == o }) },
            "bestOffersForYou" to if (req.bool("isGetBestOffers") == true) bestOffers(me) else emptyList(),
            "offersKeyword" to (req.str("mappingKeyword") ?: "category_$category"), "showViewAll" to (found.size > size))
    }

    private fun offerModel(o: Offer, active: Subscription?) = mapOf(
        "id" to o.id, "idData" to o.id, "idRequest" to o.id, "idCategory" to o.category, "name" to o.name, "subTitle" to o.subTitle,
        "idPlan" to 1, "idOfferType" to "${o.category}", "giftDataId" to o.id,
        "description" to "${o.subTitle}. Price ${iqd(o.price)}.", "price" to iqd(o.price), "priceFloat" to o.price.toFloat(),
        "offerDuration" to o.days, "isAllowedToGift" to true, "subscriptionStatus" to if (active != null) 1 else 0,
        "showRating" to (active != null), "rating" to ratings[o.id]?.values?.average()?.let { mapOf("value" to it.toFloat()) },
        "boosts" to if (o.category == 5) boosts.map { (id, text, price) -> mapOf("id" to id, "text" to text, "price" to price.toFloat()) } else emptyList(),
        // Similar offers: the others of its category, as the details page's "similar plans" row shows them.
        "quariVio" to offers.filter { it.category == o.category && it != o }.map { mapOf("id" to it.id, "idData" to it.id, "idPlan" to 1, "name" to it.name, "price" to iqd(it.price), "priceFloat" to it.price.toFloat()) },
        "isRenewable" to (active?.renewable ?: false), "expiryDate" to active?.let { date(it.until) },
        "nextRenewalDate" to active?.takeIf { it.renewable }?.let { date(it.until) },
        "deactivationDescription" to active?.let { "${o.name} ends on ${date(it.until)}. Turn its renewal off to stop it then." },
        "items" to listOfNotNull(
            o.dataMb.takeIf { it > 0 }?.let { mapOf("idType" to 2, "itemName" to "Internet", "itemValue" to "$it MB") },
            o.minutes.takeIf { it > 0 }?.let { mapOf("idType" to 3, "itemName" to "Minutes", "itemValue" to "$it min") }),
    )

    private fun buyOffer(req: JsonObject, me: Subscriber): Any {
        // An entertainment ticket (Loyalty.kt) is paid from the balance like an offer.
        loyalty.ticket(req.str("idData"))?.let { t ->
            if (me.balance < t.price) return refuse(8, "Your balance is not enough for ${t.title}")
            me.balance -= t.price; loyalty.account(me.msisdn).tickets += t.title; changed()
            return mapOf("statusCode" to mapOf("code" to 0, "message" to "Your ${t.title} is booked"))
        }
        val offer = offers.find { it.id == req.str("idData") } ?: return refuse(7, "This offer is no longer available")
        val price = offer.price + (boosts.find { it.first == req.str("idOfferBoost") }?.third ?: 0L)
        if (!me.postpaid && me.balance < price) return refuse(8, "Your balance is not enough for ${offer.name}")
        if (!me.postpaid) me.balance -= price
        else me.bills.lastOrNull { !it.paid }?.let { it.amount += price }
            ?: me.bills.add(Bill("bill-${me.bills.size + 1}", "Current bill", price, date(System.currentTimeMillis()), paid = false))
        activate(me, offer)
        me.bought += Triple(offer.name, price, date(System.currentTimeMillis()))
        return ok("idOfferType" to offer.category, "typeName" to "Bundle", "categoryName" to "${offer.category}", "entryName" to offer.name, "planName" to offer.name)
    }

    private fun activate(me: Subscriber, offer: Offer) {
        me.subscriptions.removeAll { it.offer == offer }
        me.subscriptions += Subscription(offer, renewable = true, until = System.currentTimeMillis() + offer.days * 86_400_000L)
        me.dataMb += offer.dataMb
        me.minutes += offer.minutes
        me.notes += Note(UUID.randomUUID().toString(), offer.name, "${offer.name} is active until ${date(me.subscriptions.last().until)}.", now())
        changed()
    }

    private fun sendGift(req: JsonObject, me: Subscriber): Any {
        val offer = offers.find { it.id == req.str("idData") } ?: return refuse(7, "This offer is no longer available")
        val friend = msisdn(req.str("receiverMsisdn"))?.let { subscribers[it] } ?: return refuse(2, "The receiver is not a Gardelia line")
        if (me.balance < offer.price) return refuse(8, "Your balance is not enough for ${offer.name}")
        me.balance -= offer.price
        activate(friend, offer)
        return ok("balance" to iqd(me.balance))
    }

    /** A subscriber rates an offer they hold, 1 to 5 stars; the offer then shows the average of its ratings. */
    private fun rateOffer(req: JsonObject, me: Subscriber): Any {
        val sub = me.subscriptions.find { it.offer.id == req.str("idoffer") } ?: return refuse(7, "You can rate only an offer you have")
        val stars = req.getAsJsonObject("rating")?.get("value")?.asFloat ?: 0f
        if (stars < 1f || stars > 5f) return refuse(1, "Choose from one to five stars")
        ratings.getOrPut(sub.offer.id) { mutableMapOf() }[me.msisdn] = stars
        return ok()
    }

    /** A subscriber rates a value-added service they hold, 1 to 5 stars, as offers are rated. */
    private fun rateService(req: JsonObject, me: Subscriber): Any {
        val sub = me.subscriptions.find { it.offer.id == req.str("idData") && it.offer.id in me.services } ?: return refuse(7, "You can rate only a service you have")
        val stars = req.getAsJsonObject("rating")?.get("value")?.asFloat ?: 0f
        if (stars < 1f || stars > 5f) return refuse(1, "Choose from one to five stars")
        ratings.getOrPut(sub.offer.id) { mutableMapOf() }[me.msisdn] = stars
        return ok()
    }

    /** Subscribes the line to a value-added service, paid from the balance like a bundle; a second request unsubscribes it. */
    private fun subscribeService(id: String?, me: Subscriber): Any {
        val offer = offers.find { it.id == id } ?: return refuse(7, "This service is no longer available")
        // The same request on a service the line holds unsubscribes it (the app sends it from the service's page).
        if (id in me.services && me.subscriptions.removeAll { it.offer.id == offer.id }) { me.services -= offer.id; changed(); return ok() }
        if (!me.postpaid && me.balance < offer.price) return refuse(8, "Your balance is not enough for ${offer.name}")
        if (!me.postpaid) me.balance -= offer.price
        activate(me, offer)
        me.services += offer.id
        return ok()
    }

    // ---------- balance ----------

    private fun rechargeCard(voucher: String?, me: Subscriber): Any {
        val code = voucher?.filter(Char::isDigit).orEmpty()
        val amount = cards[code]?.takeIf { code !in usedCards } ?: return refuse(9, "This card number is not valid or was already used")
        usedCards += code
        me.balance += amount
        me.recharges += amount to now()
        changed()
        return ok("balance" to iqd(me.balance))
    }

    private fun transfer(req: JsonObject, me: Subscriber): Any {
        val amount = req.str("amount")?.filter(Char::isDigit)?.toLongOrNull()?.takeIf { it > 0 } ?: return refuse(1, "Enter an amount")
        val friend = msisdn(req.str("msisdn"))?.let { subscribers[it] } ?: return refuse(2, "The receiver is not a Gardelia line")
        if (friend == me) return refuse(1, "You can't transfer to your own number")
        if (me.balance < amount) return refuse(8, "Your balance is not enough")
        me.balance -= amount
        friend.balance += amount
        friend.notes += Note(UUID.randomUUID().toString(), "Balance received", "0${me.msisdn} sent you ${iqd(amount)}.", now())
        changed()
        return ok("balance" to iqd(me.balance))
    }

    private val loans = listOf(1 to 1_000L, 2 to 2_000L, 3 to 5_000L)

    /** Validity extensions on sale: id, days, price. */
    private val validities = listOf(Triple("v7", 7, 1_000L), Triple("v30", 30, 3_000L))

    private fun addValidity(req: JsonObject, me: Subscriber): Any {
        val (_, days, price) = validities.find { it.first == req.str("idData") } ?: return refuse(7, "This validity offer is no longer available")
        if (me.balance < price) return refuse(8, "Your balance is not enough")
        me.balance -= price
        me.validityDays += days
        changed()
        return ok("balance" to iqd(me.balance))
    }

    /**
     * The payment page of the wallet/card gateway, served by Backend under pay/: it shows what would
     * be paid and takes no money (the gateway stand-in answers unpaid).
     */
    private fun payPage(kind: String, req: JsonObject, me: Subscriber): Any {
        val amount = req.str("amount")?.filter(Char::isDigit)?.toLongOrNull()?.takeIf { it > 0 } ?: return refuse(1, "Enter an amount")
        val to = msisdn(req.str("receiverMsisdn")) ?: me.msisdn
        return ok("url" to "${Backend.baseUrl}pay/$kind?msisdn=0$to&amount=$amount")
    }

    // ---------- eSIM ----------

    /** An eSIM application: the number chosen, its owner's papers, how and whether it was paid. */
    class ESimApp(val id: String, val owner: Subscriber, val msisdn: String, val price: Long, val holder: String, val idType: Int) {
        var method: Int? = null       // the idMapping of the payment method chosen
        var payer: String? = null     // the line that pays by PIN code
        var reference: String? = null // set once paid: the eSIM's activation reference
        var email: String? = null     // where its QR code was sent
    }

    private val eSimPrefixes = listOf("0750", "0751", "0754")

    /** The eSIM numbers [owner] has paid for, for the host's tests. */
    @Synchronized
    fun paidESimsOf(owner: String): List<String> = eSimApps.values.filter { it.owner.msisdn == owner.takeLast(10) && it.reference != null }.map { it.msisdn }

    /** Where the QR code of the eSIM [msisdn] was sent by e-mail, for the host's tests. */
    @Synchronized
    fun eSimEmailOf(msisdn: String): String? = eSimApps.values.find { it.msisdn == msisdn && it.reference != null }?.email
    private val eSimApps = linkedMapOf<String, ESimApp>()

    /** The wallet service's word that the eSIM [msisdn] sent to it is paid (what its call back to the operator does), for the host's tests. */
    @Synchronized
    fun walletConfirms(msisdn: String) {
        eSimApps.values.find { it.msisdn == msisdn && it.method == 1 && it.reference == null }?.let { eSimPaid(it, 1) }
    }

    /** The free eSIM numbers under [prefix]: a fixed pool of 7-digit endings, less those applied for. */
    private fun eSimPool(prefix: String) = (0 until 400).map { prefix + "%07d".format((1_234_567L + it * 7_919_331L) % 10_000_000L) }
        .filter { n -> eSimApps.values.none { it.msisdn == n && (it.reference != null || it.method != null) } }

    /** 10,000 IQD, or 25,000 for a number that repeats one digit four times or more in its ending. */
    private fun eSimPrice(msisdn: String) = if (msisdn.takeLast(7).groupBy { it }.values.any { it.size >= 4 }) 25_000L else 10_000L

    private val eSimMethods = listOf(1 to "Nass Wallet", 2 to "Pay from my balance", 3 to "Pay by another number", 4 to "Scratch card")

    private fun eSimFees() = eSimMethods.map { (id, name) -> mapOf("idPaymentMethod" to id, "idMapping" to id, "methodName" to name, "showDisclaimer" to (id == 1)) }

    private val eSimSteps = "<ol><li>Open Settings, then Mobile network.</li><li>Choose Add eSIM and scan the QR code.</li><li>Restart the phone.</li></ol>"

    private fun eSimLoadData() = ok(
        "positions" to listOf("Starts with", "Contains", "Ends with").mapIndexed { i, v -> mapOf("idParam" to "${i + 1}", "idParent" to "0", "isDefault" to (i == 0), "value" to v) },
        "prefixes" to eSimPrefixes.map { mapOf("prefix" to it) },
        "esimIdTypes" to listOf("National ID" to 3, "Passport" to 2, "Personal ID" to 3).mapIndexed { i, (name, photos) ->
            mapOf("idlookup" to i + 1, "idtypename" to name, "minimumphotosrequired" to photos, "minimumnumberofselies" to "1") },
        "esimActivationHtml" to eSimSteps, "paymentMethodsFees" to eSimFees(),
        "disclaimerMessage" to "The Nass Wallet page opens in the browser; the eSIM is yours once the wallet confirms.")

    private fun eSimSearch(req: JsonObject): Any {
        val pattern = req.str("pattern")?.filter(Char::isDigit).orEmpty()
        if (pattern.isEmpty()) return refuse(1, "Enter the digits to look for")
        val prefix = req.str("prefix")?.takeIf { it in eSimPrefixes } ?: return refuse(1, "Choose a prefix")
        val found = eSimPool(prefix).filter { n ->
            val ending = n.takeLast(7)
            when (req.str("idPosition")) { "1" -> ending.startsWith(pattern); "3" -> ending.endsWith(pattern); else -> pattern in ending }
        }
        return ok("list" to found.take(10).map { mapOf("msisdn" to it, "price" to iqd(eSimPrice(it)), "selected" to false) })
    }

    private fun eSimSubmit(req: JsonObject, me: Subscriber): Any {
        val msisdn = req.str("numberselected")?.takeIf { n -> eSimPrefixes.any { n.startsWith(it) } &&
            (n in eSimPool(n.take(4)) || eSimApps.values.any { it.owner == me && it.msisdn == n && it.reference == null }) }
            ?: return refuse(7, "This number is no longer available")
        val names = listOf("firstname", "secondname", "lastname").map { req.str(it)?.trim().orEmpty() }
        if (names.any { it.isEmpty() || it.any(Char::isDigit) }) return refuse(1, "Enter the full name as on the ID")
        val idType = req.int("idType")?.takeIf { it in 1..3 } ?: return refuse(1, "Choose the kind of ID")
        if (req.str("idnumber").isNullOrBlank()) return refuse(1, "Enter the ID number")
        if (idType == 3 && (req.str("pageNumber").isNullOrBlank() || req.str("registrationNumber").isNullOrBlank())) return refuse(1, "Enter the page and registration numbers")
        val pictures = req.get("idImages")?.takeIf { it.isJsonArray }?.asJsonArray?.map { if (it.isJsonNull) "" else it.asString }.orEmpty()
        if (pictures.isEmpty() || pictures.any { it.isEmpty() } || req.str("faceImage").isNullOrEmpty()) return refuse(1, "Attach the ID's pictures and a photo")
        val app = eSimApps.values.find { it.owner == me && it.msisdn == msisdn && it.reference == null }
            ?: ESimApp(UUID.randomUUID().toString(), me, msisdn, eSimPrice(msisdn), names.joinToString(" "), idType).also { eSimApps[it.id] = it }
        req.int("feesId")?.let { fee -> app.method = fee.takeIf { f -> eSimMethods.any { it.first == f } } ?: return refuse(7, "This payment method is not available") }
        return ok("idPendingEsimApplication" to app.id, "paymentMethodsFees" to eSimFees(),
            "disclaimerMessage" to "The Nass Wallet page opens next; the number $msisdn is held for you until it is paid.")
    }

    private fun pendingESim(req: JsonObject, me: Subscriber): ESimApp? =
        eSimApps[req.str("idPendingEsimApplication")]?.takeIf { it.owner == me && it.reference == null }

    /** Marks [app] paid: it gets its activation reference and a note tells its owner. */
    private fun eSimPaid(app: ESimApp, method: Int): Map<String, Any?> {
        app.method = method
        app.reference = "ES" + app.id.filter(Char::isLetterOrDigit).take(10).uppercase()
        app.owner.notes += Note(UUID.randomUUID().toString(), "Your eSIM is ready", "${app.msisdn} is yours: scan its QR code to install it.", now())
        changed()
        return ok("referenceId" to app.reference, "qrCode" to eSimCode(app.reference!!), "amount" to app.price,
            "messages" to listOf(mapOf("idLanguage" to 1, "message" to "${app.msisdn} is paid. Scan the QR code to install it.")))
    }

    private fun eSimPayCards(req: JsonObject, me: Subscriber): Any {
        val app = pendingESim(req, me) ?: return refuse(7, "This eSIM application no longer exists")
        val codes = req.get("pins")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString.filter(Char::isDigit) }.orEmpty()
        if (codes.isEmpty() || codes.any { it !in cards || it in usedCards }) return refuse(9, "This card number is not valid or was already used")
        val value = codes.distinct().sumOf { cards.getValue(it) }
        if (value < app.price) return refuse(8, "The card is worth ${iqd(value)}; the eSIM costs ${iqd(app.price)}")
        usedCards += codes
        me.balance += value - app.price
        return eSimPaid(app, 4)
    }

    private fun eSimPayMeNumber(req: JsonObject, me: Subscriber): Any {
        val app = pendingESim(req, me) ?: return refuse(7, "This eSIM application no longer exists")
        val payer = msisdn(req.str("msisdn"))?.let { subscribers[it] } ?: return refuse(2, "This number is not a Gardelia line")
        if (payer.balance < app.price) return refuse(8, "The balance of 0${payer.msisdn} is not enough")
        app.payer = payer.msisdn
        return ok("nextResendDuration" to sendPin(payer.msisdn))
    }

    private fun eSimPayMeVerify(req: JsonObject, me: Subscriber): Any {
        val app = pendingESim(req, me) ?: return refuse(7, "This eSIM application no longer exists")
        val payer = app.payer?.takeIf { it == msisdn(req.str("msisdn")) }?.let { subscribers[it] } ?: return refuse(2, "Enter the paying number first")
        checkPin(req, 111)?.let { return it }
        pins.remove(payer.msisdn)
        if (payer.balance < app.price) return refuse(8, "The balance of 0${payer.msisdn} is not enough")
        payer.balance -= app.price
        return eSimPaid(app, 3)
    }

    private fun eSimPayBalance(req: JsonObject, me: Subscriber): Any {
        val app = pendingESim(req, me) ?: return refuse(7, "This eSIM application no longer exists")
        if (me.balance < app.price) return refuse(8, "Your balance is not enough for this eSIM")
        me.balance -= app.price
        return eSimPaid(app, 2)
    }

    private fun eSimActivate(req: JsonObject, me: Subscriber): Any {
        val app = eSimApps.values.find { it.owner == me && it.reference != null && it.reference == req.str("referenceId") }
            ?: return refuse(7, "No paid eSIM has this reference")
        val email = req.str("email")?.trim()?.takeIf { Regex("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}").matches(it) } ?: return refuse(1, "Enter a valid e-mail address")
        app.email = email
        println("[Mail to $email] The QR code of your Gardelia eSIM ${app.msisdn} (reference ${app.reference})")
        return ok()
    }

    private fun eSimHistory(me: Subscriber) = ok("list" to eSimApps.values.filter { it.owner == me }.reversed().map { app ->
        mapOf("title" to app.msisdn, "subtitle" to if (app.reference != null) "Paid, ready to install" else "Waiting for payment",
            "idStatus" to if (app.reference != null) 2 else 3, "idPaymentMethod" to (app.method ?: 0), "amount" to app.price,
            "idPendingEsimApplication" to app.id, "referenceId" to app.reference, "qrCode" to app.reference?.let { eSimCode(it) },
            "esimActivationHtml" to eSimSteps, "msisdn" to app.msisdn)
    })

    /** A PNG of [text]'s bits as a square of dark and light modules, Base64-encoded. */
    private fun eSimCode(text: String): String {
        val bits = text.toByteArray().flatMap { b -> (7 downTo 0).map { (b.toInt() shr it) and 1 } }
        val side = Math.ceil(Math.sqrt(bits.size.toDouble())).toInt()
        val image = java.awt.image.BufferedImage(side * 8, side * 8, java.awt.image.BufferedImage.TYPE_INT_RGB)
        for (i in 0 until side * side) for (x in 0 until 8) for (y in 0 until 8)
            image.setRGB(i % side * 8 + x, i / side * 8 + y, if (bits.getOrElse(i) { 0 } == 1) 0x000000 else 0xFFFFFF)
        val out = java.io.ByteArrayOutputStream()
        javax.imageio.ImageIO.write(image, "png", out)
        return java.util.Base64.getEncoder().encodeToString(out.toByteArray())
    }

    // ---------- helpers ----------

    /** Answers cache = 1 when the request's lastTs is not older than the last change. */
    private fun cached(req: JsonObject, answer: Map<String, Any?>): Map<String, Any?> =
        if ((req.str("lastTs")?.toLongOrNull() ?: 0L) >= version) answer + ("cache" to 1) else answer + ("cache" to 0)

    private fun changed() { version = System.currentTimeMillis() }

    private fun profile(me: Subscriber) = mapOf(
        "userCode" to me.userCode, "idUserProfile" to me.id, "firstName" to me.firstName, "lastName" to me.lastName,
        "dateOfBirth" to me.dateOfBirth, "email" to me.email, "genderId" to me.genderId, "msisdn" to me.msisdn,
        "simIdLanguage" to me.simLanguage, "userIdLanguage" to "${me.language}", "idLocation" to me.idLocation)

    private fun item(id: Int, value: String) = mapOf("idParam" to "$id", "value" to value)

    private fun ok(vararg fields: Pair<String, Any?>): Map<String, Any?> = mapOf("statusCode" to mapOf("code" to 0, "message" to "Success")) + fields

    private fun refuse(code: Int, message: String) = mapOf("statusCode" to mapOf("code" to code, "message" to message))

    private fun iqd(amount: Long) = "%,d IQD".format(Locale.US, amount)

    private fun date(ms: Long) = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(ms))

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date())

    /** The national number: digits only, without 964 or a leading 0, ten digits long. */
    private fun msisdn(number: String?): String? =
        number?.filter(Char::isDigit)?.removePrefix("964")?.removePrefix("0")?.takeIf { it.length == 10 }

    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.asString

    private fun JsonObject.int(name: String): Int? = str(name)?.toIntOrNull()

    private fun JsonObject.bool(name: String): Boolean? = get(name)?.takeUnless { it.isJsonNull }?.asBoolean

    companion object {
        const val RESEND_SECONDS = 60
    }
}
