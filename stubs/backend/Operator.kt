// Stand-in for the operator's systems behind its API: subscribers and their accounts, PIN codes
// "sent by SMS" (printed on the console), balances and bundles, offers and purchases, scratch
// cards, bills, notifications and news. Every answer is computed from the request and this state;
// refusals come back as the status codes the app handles (2 unknown number, 3 wrong PIN, 4 wrong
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
        val bills = mutableListOf<Bill>()
        val blocked = linkedSetOf<String>()
        var autoLoan = false
    }

    private val subscribers = linkedMapOf<String, Subscriber>()
    private val pins = mutableMapOf<String, Pin>()           // by msisdn, for sign-up, sign-in and password reset
    private val registrations = mutableMapOf<String, String>() // registration id -> msisdn
    private val signedIn = mutableSetOf<String>()              // account ids with a live session
    private val guests = mutableSetOf<String>()
    private val cards = mutableMapOf("1111222233334444" to 5_000L, "5555666677778888" to 10_000L, "9999000011112222" to 25_000L)
    private val usedCards = mutableSetOf<String>()
    private val offers = listOf(
        Offer("101", 2, "Daily Internet 1 GB", "1 GB for 1 day", 1_000, 1024, 0, 1),
        Offer("102", 2, "Weekly Internet 5 GB", "5 GB for 7 days", 5_000, 5120, 0, 7),
        Offer("103", 2, "Monthly Internet 30 GB", "30 GB for 30 days", 25_000, 30720, 0, 30),
        Offer("201", 1, "Weekly Minutes 100", "100 minutes for 7 days", 3_000, 0, 100, 7),
        Offer("202", 1, "Monthly Minutes 500", "500 minutes for 30 days", 12_000, 0, 500, 30),
        Offer("401", 4, "Roaming Day Pass", "500 MB abroad for 1 day", 8_000, 500, 30, 1),
        Offer("501", 5, "Social Add-on", "2 GB social apps for 7 days", 2_000, 2048, 0, 7),
    )
    private val news = listOf(
        mapOf("id" to "n1", "title" to "New 5G sites", "subTitle" to "More cities covered", "body" to "Our 5G network now reaches more cities.", "displayOrder" to 1),
        mapOf("id" to "n2", "title" to "Double data weekend", "subTitle" to "Friday to Saturday", "body" to "Every internet bundle bought this weekend gives twice the data.", "displayOrder" to 2),
    )
    private val banners = listOf(
        mapOf("id" to "b1", "title" to "Internet bundles", "subTitle" to "From 1,000 IQD", "body" to "Stay online all week.", "redirectionType" to 0, "displayOrder" to 1),
        mapOf("id" to "b2", "title" to "Recharge with a card", "subTitle" to "Scratch and top up", "body" to "Top up your balance in seconds.", "redirectionType" to 0, "displayOrder" to 2),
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

    /** The answer to one call, or null for a path this server does not have. */
    @Synchronized
    fun handle(path: String, req: JsonObject, caller: Caller): Any? = when (path) {
        // ---- registration and sign-in ----
        apiEndPoints.SIGN_UP, apiEndPoints.ADD_NEW_ACCOUNT -> signUp(req.str("msisdn"))
        apiEndPoints.PINCODE_VERIFICATION, apiEndPoints.ADD_NEW_PINCODE_VERIFICATION -> verifyPin(req, caller)
        apiEndPoints.RESEND_PINCODE, apiEndPoints.ADD_NEW_RESEND_PINCODE, apiEndPoints.EXISTING_RESEND_PINCODE,
        apiEndPoints.FORGOT_PASSWORD_PINCODE_RESEND -> resendPin(req.str("msisdn") ?: req.str("username"))
        apiEndPoints.EXISTING_PINCODE_VERIFICATION -> verifyExisting(req)
        apiEndPoints.LOGIN, apiEndPoints.ADD_EXISTING_ACCOUNT -> login(req)
        apiEndPoints.ProfileCreation, apiEndPoints.ADD_NEW_PROFILE -> createProfile(req, caller)
        apiEndPoints.FORGOT_PASSWORD, apiEndPoints.FORGOT_PASSWORD_PINCODE -> forgotPassword(req)
        apiEndPoints.FORGOT_PASSWORD_PINCODE_VERIFY -> verifyResetPin(req)
        apiEndPoints.RESET_PASSWORD -> resetPassword(req, caller)
        apiEndPoints.SKIP_LOGIN -> UUID.randomUUID().toString().also { guests += it }.let { ok("idGuest" to it) }
        apiEndPoints.Declaration -> ok("did" to (req.str("udid") ?: UUID.randomUUID().toString()))
        apiEndPoints.LOAD_DATA -> cached(req, ok(
            "locations" to listOf("Erbil", "Sulaymaniyah", "Duhok", "Baghdad", "Basra").mapIndexed { i, v -> item(i + 1, v) },
            "genders" to listOf("Male", "Female").mapIndexed { i, v -> item(i + 1, v) },
            "simLanguages" to listOf("English", "Arabic", "Kurdish").mapIndexed { i, v -> item(i + 1, v) }))
        else -> account(caller)?.let { handleSignedIn(path, req, it) } ?: when {
            caller.id in guests && path in guestPaths -> handleSignedIn(path, req, guest)
            path !in signedInPaths -> null
            caller.id in guests -> refuse(9998, "Sign in to use this service")
            else -> refuse(16, "Your session has expired, please sign in again")
        }
    }

    /** What a guest (skip login) may see: the catalogue and the news, through an empty line. */
    private val guest = Subscriber("0000000000", "Guest", "", 0, 0, 0, postpaid = false)
    private val guestPaths = setOf(apiEndPoints.INITIALIZATION, apiEndPoints.LOAD_OFFERS_DATA, apiEndPoints.LIST_OF_OFFERS, apiEndPoints.BEST_OFFERS, apiEndPoints.NEWS)

    private val signedInPaths = setOf(
        apiEndPoints.INITIALIZATION, apiEndPoints.LOAD_OFFERS_DATA, apiEndPoints.LIST_OF_OFFERS, apiEndPoints.BEST_OFFERS,
        apiEndPoints.ACTIVE_OFFERS, apiEndPoints.BUY_OFFER, apiEndPoints.STOP_RENEWAL, apiEndPoints.NOTIFICATIONS,
        apiEndPoints.MARK_NOTIFICATION_AS_READ, apiEndPoints.TOGGLE_NOTIFICATION, apiEndPoints.NEWS, apiEndPoints.UPDATE_LANGUAGE,
        apiEndPoints.GET_PROFILE, apiEndPoints.ProfileUpdation, apiEndPoints.CHANGE_PASSWORD, apiEndPoints.LOGOUT,
        apiEndPoints.ACCOUNT, apiEndPoints.RechargeScratchCard, apiEndPoints.CreditTransfer, apiEndPoints.SEND_GIFT,
        apiEndPoints.GetPrePaidRechargeHistory, apiEndPoints.BILL_HISTORY, apiEndPoints.DownloadBill, apiEndPoints.LOANS_DETAILS,
        apiEndPoints.APPLY_LOAN, apiEndPoints.AUTO_LOAN, apiEndPoints.BLOCKED_LIST, apiEndPoints.Block_Number,
        apiEndPoints.UnBlock_Number, apiEndPoints.UPDATE_BIOMETRIC_STATUS, apiEndPoints.DEACTIVATE_ACCOUNT,
    )

    private fun handleSignedIn(path: String, req: JsonObject, me: Subscriber): Any? = when (path) {
        // ---- the main page ----
        apiEndPoints.INITIALIZATION -> cached(req, initialization(me))
        apiEndPoints.LOAD_OFFERS_DATA -> cached(req, ok(
            "offerCategories" to listOf(1 to "Voice", 2 to "Internet", 4 to "Roaming", 5 to "Add-ons").map { (id, name) ->
                mapOf("idParam" to "$id", "idParent" to "0", "value" to name, "mappingKeyword" to "category_$id", "isDefault" to (id == 2))
            },
            "offerPlans" to listOf(mapOf("idParam" to if (me.postpaid) "2" else "1", "idParent" to "0", "value" to if (me.postpaid) "Postpaid" else "Prepaid", "isDefault" to true)),
            "balance" to iqd(me.balance)))
        apiEndPoints.LIST_OF_OFFERS -> cached(req, listOfOffers(req, me))
        apiEndPoints.BEST_OFFERS -> cached(req, ok("bestOffersForYou" to bestOffers(me)))
        apiEndPoints.ACTIVE_OFFERS -> ok("list" to me.subscriptions.map { offerModel(it.offer, it) }, "balance" to iqd(me.balance))
        apiEndPoints.NOTIFICATIONS -> ok("notifications" to me.notes.filter { it.date >= req.str("dateFormatted").orEmpty() }.map {
            mapOf("idNotification" to it.id, "messageTitle" to it.title, "messageBody" to it.body, "date" to it.date, "isRead" to it.read, "image" to null, "redirection" to null)
        }, "totalCount" to me.notes.size)
        apiEndPoints.MARK_NOTIFICATION_AS_READ -> me.notes.find { it.id == req.str("idNotification") }
            ?.let { it.read = true; ok() } ?: refuse(7, "This notification no longer exists")
        apiEndPoints.TOGGLE_NOTIFICATION -> { me.pushEnabled = req.bool("allow") ?: me.pushEnabled; ok() }
        apiEndPoints.NEWS -> ok("news" to mapOf("list" to news, "totalCount" to news.size))
        apiEndPoints.UPDATE_LANGUAGE -> { me.language = req.int("languageId") ?: me.language; ok() }
        // ---- offers ----
        apiEndPoints.BUY_OFFER -> buyOffer(req, me)
        apiEndPoints.STOP_RENEWAL -> me.subscriptions.find { it.offer.id == req.str("idData") }
            ?.let { it.renewable = false; changed(); ok() } ?: refuse(7, "You have no such active offer")
        apiEndPoints.SEND_GIFT -> sendGift(req, me)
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
        apiEndPoints.DEACTIVATE_ACCOUNT -> { signedIn -= me.id; me.passwordHash = null; ok() }
        apiEndPoints.ACCOUNT -> ok("accountItems" to accountItems(me), "bestOffersForYou" to mapOf("list" to bestOffers(me), "totalCount" to bestOffers(me).size))
        // ---- balance, bills, loans ----
        apiEndPoints.RechargeScratchCard -> rechargeCard(req.str("voucherNumber"), me)
        apiEndPoints.CreditTransfer -> transfer(req, me)
        apiEndPoints.GetPrePaidRechargeHistory -> ok("list" to me.recharges.map { (amount, date) -> mapOf("amount" to iqd(amount), "date" to date, "name" to "Recharge") })
        apiEndPoints.BILL_HISTORY -> ok("list" to me.bills.map {
            mapOf("id" to it.id, "title" to it.title, "amount" to iqd(it.amount), "amountInteger" to "${it.amount}", "date" to it.date,
                "status" to if (it.paid) "Paid" else "Unpaid", "statusId" to if (it.paid) 1 else 0, "rowType" to 0)
        })
        apiEndPoints.DownloadBill -> me.bills.find { it.id == req.str("id") }?.let {
            ok("docType" to "text/plain", "contentbase64" to java.util.Base64.getEncoder()
                .encodeToString("${it.title}\n0${me.msisdn}\nAmount: ${iqd(it.amount)}\nDue: ${it.date}\n".toByteArray()))
        } ?: refuse(7, "No such bill")
        apiEndPoints.LOANS_DETAILS -> ok("loans" to loans.map { (id, amount) ->
            mapOf("idLoan" to id, "fees" to amount / 10, "loanType" to (req.int("loanType") ?: 0), "amount" to iqd(amount), "description" to "Borrow ${iqd(amount)}", "subDescription" to "Fee ${iqd(amount / 10)}")
        }, "autoLoanEnabled" to me.autoLoan, "messageDescription" to "Repaid from your next recharge")
        apiEndPoints.APPLY_LOAN -> loans.toMap()[req.int("idLoan")]?.let { amount ->
            if (me.balance >= 1_000) refuse(11, "A loan is only available when your balance is below 1,000 IQD")
            else { me.balance += amount; changed(); ok("balance" to iqd(me.balance)) }
        } ?: refuse(7, "No such loan")
        apiEndPoints.AUTO_LOAN -> { me.autoLoan = req.int("action") == 1; ok() }
        // ---- numbers ----
        apiEndPoints.BLOCKED_LIST -> ok("list" to me.blocked.map { mapOf("msisdn" to it) })
        apiEndPoints.Block_Number -> msisdn(req.str("msisdn"))?.let { me.blocked += it; ok() } ?: refuse(1, "Enter a valid number")
        apiEndPoints.UnBlock_Number -> msisdn(req.str("msisdn"))?.takeIf { me.blocked.remove(it) }?.let { ok() } ?: refuse(7, "This number is not blocked")
        else -> null
    }

    // ---------- registration and sign-in ----------

    private fun signUp(number: String?): Any {
        val msisdn = msisdn(number) ?: return refuse(1, "Enter a valid mobile number")
        if (msisdn !in subscribers) return refuse(2, "This number is not a Gardelia line")
        val registration = UUID.randomUUID().toString()
        registrations[registration] = msisdn
        return ok("uid" to registration, "nextResendDuration" to sendPin(msisdn))
    }

    private fun sendPin(msisdn: String): Int {
        val code = "%04d".format(Random.nextInt(10_000))
        pins[msisdn] = Pin(code, System.currentTimeMillis())
        println("[SMS to 0$msisdn] Your Gardelia verification code is $code")
        return RESEND_SECONDS
    }

    private fun resendPin(number: String?): Any {
        val msisdn = msisdn(number) ?: return refuse(1, "Enter a valid mobile number")
        val pin = pins[msisdn] ?: return refuse(2, "No code was requested for this number")
        if (System.currentTimeMillis() - pin.sentAt < RESEND_SECONDS * 1000L) return refuse(10, "Please wait before asking for a new code")
        return ok("nextResendDuration" to sendPin(msisdn))
    }

    private fun checkPin(req: JsonObject): Any? {
        val msisdn = msisdn(req.str("msisdn")) ?: return refuse(1, "Enter a valid mobile number")
        val pin = pins[msisdn] ?: return refuse(2, "No code was requested for this number")
        if (pin.code != req.str("pincode")) return refuse(3, "The code you entered is wrong")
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

    private fun account(caller: Caller) = subscribers.values.find { it.id == caller.id && it.id in signedIn }

    // ---------- the main page and offers ----------

    private fun initialization(me: Subscriber) = ok(
        "accountItems" to accountItems(me),
        "appInfo" to mapOf("about" to "Gardelia self-care", "supportemail" to "care@example.invalid", "supportphonenumber" to "411"),
        "bestOffersForYou" to mapOf("list" to bestOffers(me), "totalCount" to bestOffers(me).size),
        "upperCarouselItems" to banners, "middleCarouselItems" to banners.reversed(),
        "news" to mapOf("list" to news, "totalCount" to news.size),
        "profile" to mapOf("firstName" to me.firstName, "lastName" to me.lastName, "msisdn" to me.msisdn, "userCode" to me.userCode,
            "balance" to iqd(me.balance), "availableBalance" to me.balance.toDouble(), "loyaltyPoints" to "${me.recharges.sumOf { it.first } / 1000}",
            "simType" to if (me.postpaid) "Postpaid" else "Prepaid", "accountType" to if (me.postpaid) 2 else 1, "isBlue" to false),
        "userSettings" to mapOf("idAppLanguage" to me.language, "isPushEnabled" to me.pushEnabled, "isBiometricEnabled" to me.biometric),
        "showPayBill" to me.postpaid,
        "mainLoadData" to mapOf("offerCategories" to emptyList<Any>()),
    )

    private fun accountItems(me: Subscriber) = listOf(
        mapOf("idType" to 2, "itemName" to "Internet", "itemValue" to "${me.dataMb} MB", "itemSubTitle" to "remaining",
            "percentage" to pct(me.dataMb, me.subscriptions.sumOf { it.offer.dataMb }.coerceAtLeast(me.dataMb))),
        mapOf("idType" to 3, "itemName" to "Minutes", "itemValue" to "${me.minutes} min", "itemSubTitle" to "remaining",
            "percentage" to pct(me.minutes, me.subscriptions.sumOf { it.offer.minutes }.coerceAtLeast(me.minutes))),
        mapOf("idType" to 4, "itemName" to "Balance", "itemValue" to iqd(me.balance), "itemSubTitle" to if (me.postpaid) "postpaid" else "prepaid", "percentage" to 100.0),
    )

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
        "description" to "${o.subTitle}. Price ${iqd(o.price)}.", "price" to iqd(o.price), "priceFloat" to o.price.toFloat(),
        "offerDuration" to o.days, "isAllowedToGift" to true, "subscriptionStatus" to if (active != null) 1 else 0,
        "isRenewable" to (active?.renewable ?: false), "expiryDate" to active?.let { date(it.until) },
        "nextRenewalDate" to active?.takeIf { it.renewable }?.let { date(it.until) },
        "items" to listOfNotNull(
            o.dataMb.takeIf { it > 0 }?.let { mapOf("idType" to 2, "itemName" to "Internet", "itemValue" to "$it MB") },
            o.minutes.takeIf { it > 0 }?.let { mapOf("idType" to 3, "itemName" to "Minutes", "itemValue" to "$it min") }),
    )

    private fun buyOffer(req: JsonObject, me: Subscriber): Any {
        val offer = offers.find { it.id == req.str("idData") } ?: return refuse(7, "This offer is no longer available")
        if (!me.postpaid && me.balance < offer.price) return refuse(8, "Your balance is not enough for ${offer.name}")
        if (!me.postpaid) me.balance -= offer.price
        else me.bills.lastOrNull { !it.paid }?.let { it.amount += offer.price }
            ?: me.bills.add(Bill("bill-${me.bills.size + 1}", "Current bill", offer.price, date(System.currentTimeMillis()), paid = false))
        activate(me, offer)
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
