// Stand-in for the operator's loyalty, rewards, games, entertainment, perks and stores systems
// behind its API (part of Operator's answers): each subscriber's points and what changed them,
// vouchers, rewards bought, draw entries, the daily spin, perk ratings; stores and perks come from
// a small catalogue. Every answer is computed from the request and this state; field names follow
// com.gardelia.korek.apis.models (initBlueData, rewards, history, draw, games, perk, menuRsp, ...).
package backend

import com.gardelia.korek.apis.apiEndPoints
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Loyalty(private val changed: () -> Unit) {

    class Move(val title: String, val points: Int, val date: String)
    class Account(var points: Int) {
        var status = 1 // the loyalty account: 1 active, 2 inactive, 3 blacklisted (the app's LoyaltyAccountStatus)
        val moves = mutableListOf<Move>()
        val bought = mutableListOf<Pair<String, String>>() // reward title -> date
        var drawEntries = 0
        var spunOn: String? = null
        val ratings = mutableMapOf<String, Pair<Float, String?>>()
        val perkUses = mutableListOf<String>() // perk ids whose code was shown at the shop
        val tickets = mutableListOf<String>() // entertainment tickets bought (paid from the balance)
        var extended = false // the points expiring this month were given another month
    }
    class Reward(val id: String, val category: String, val title: String, val points: Int, val description: String)
    class Ticket(val id: String, val title: String, val price: Long, val description: String)
    class Perk(val id: String, val category: String, val city: String, val title: String, val percentage: String, val qrCode: String)

    private val accounts = mutableMapOf<String, Account>()
    private val vouchers = mutableMapOf("BLUE500" to 500, "BLUE1000" to 1000)
    private val usedVouchers = mutableSetOf<String>()
    private val rewards = listOf(
        Reward("r1", "Internet", "1 GB internet", 300, "1 GB for 3 days"),
        Reward("r2", "Internet", "5 GB internet", 1200, "5 GB for 7 days"),
        Reward("r3", "Minutes", "50 minutes", 400, "50 local minutes for 7 days"),
    )
    private val bundles = listOf(
        Triple("pb1", "2 GB for 500 points", 500), Triple("pb2", "100 minutes for 800 points", 800))
    private val drawPrizes = listOf(Reward("d1", "Draw", "Phone draw entry", 200, "One entry in this month's phone draw"))
    private val games = listOf(
        mapOf("idGame" to "g1", "title" to "Memory cards", "description" to "Match the pairs before the time runs out"),
        mapOf("idGame" to "g2", "title" to "Quick quiz", "description" to "Ten questions about Kurdistan"))
    private val prizes = listOf("100 points", "500 MB", "Try again", "50 minutes", "1 GB", "Try again")
    /** The spin wheel's prizes, each with a losing slot before it on the app's wheel. */
    private val wheel = prizes.filter { it != "Try again" }.distinct()
    private val tickets = listOf(Ticket("ft1", "Cinema ticket", 5_000, "One ticket, any film"),
        Ticket("ft2", "Concert ticket", 15_000, "Standing area"))
    private val perkCategories = listOf("1" to "Restaurants", "2" to "Shopping")
    private val cities = listOf("1" to "Erbil", "2" to "Sulaymaniyah")
    private val perks = listOf(
        Perk("p1", "1", "1", "Gardelia Cafe", "15%", "GARDELIA-P1"),
        Perk("p2", "2", "1", "Gardelia Books", "10%", "GARDELIA-P2"),
        Perk("p3", "1", "2", "Gardelia Grill", "20%", "GARDELIA-P3"))
    private val stores = listOf(
        mapOf("storeName" to "Gardelia Erbil Center", "address" to "100m Street, Erbil", "latitude" to "36.1911", "longitude" to "44.0092",
            "contactNumbers" to listOf("07501234567"), "openingTimes" to listOf("Sat-Thu 09:00-21:00")),
        mapOf("storeName" to "Gardelia Sulaymaniyah", "address" to "Salim Street, Sulaymaniyah", "latitude" to "35.5613", "longitude" to "45.4306",
            "contactNumbers" to listOf("07501234568"), "openingTimes" to listOf("Sat-Thu 10:00-20:00")))

    val paths = setOf(
        apiEndPoints.LOYALTY_INIT, apiEndPoints.LOYALTY_BUY_BUNDLE, apiEndPoints.LOYALTY_EXTEND_VALIDITY,
        apiEndPoints.LOYALTY_DESTINATION_NUMBER, apiEndPoints.REDEEM_REWARDS, apiEndPoints.REDEEM_VOUCHER,
        apiEndPoints.REWARDS, apiEndPoints.HISTORY_POINTS, apiEndPoints.HISTORY_REWARDS, apiEndPoints.DRAW_LIST,
        apiEndPoints.DRAW_ENTER, apiEndPoints.GAMES_LOAD_DATA, apiEndPoints.GAMES_LIST, apiEndPoints.GAME_BY_ID,
        apiEndPoints.PLAY_GAME, apiEndPoints.SPIN_AND_WIN, apiEndPoints.FENVA_TIX, apiEndPoints.APP_LIST,
        apiEndPoints.PERK_LOAD_DATA, apiEndPoints.GetPerkList, apiEndPoints.RATE_PERK,
        apiEndPoints.PERK_VALIDATE_QR, apiEndPoints.STORES,
    )

    /** An entertainment ticket on sale (bought through the offers' buy request, paid from the balance). */
    fun ticket(id: String?) = tickets.find { it.id == id }

    /** A subscriber's points account; a new one starts with 1,500 welcome points. */
    fun account(msisdn: String) = accounts.getOrPut(msisdn) { Account(1500).also { it.moves += Move("Welcome points", 1500, today()) } }

    /** [line] is the subscriber's line: bundles, rewards and prizes add to its data and minutes. */
    fun handle(path: String, req: JsonObject, line: Operator.Subscriber): Any? {
        val msisdn = line.msisdn
        val me = account(msisdn)
        return when (path) {
            apiEndPoints.LOYALTY_INIT -> ok("loyaltyDetails" to details(me), "isExtend" to (!me.extended && me.points > 0), "isShowPerk" to true,
                "history" to listOf(mapOf("title" to "Points", "color" to "#1E88E5", "data" to me.moves.map(::move))),
                "historyList" to me.moves.map(::move), "rewards" to rewards.map { reward(it, me) },
                "purchasePointsBundles" to bundles.map { (id, name, price) -> mapOf("idProductName" to id, "bundleName" to name,
                    "price" to "$price Points", "value" to name, "priceFloat" to price.toDouble(), "description" to name) },
                "draws" to drawPrizes.map { mapOf("id" to it.id, "imageUrl" to "") },
                "promo" to listOf(mapOf("id" to "v1", "title" to "Have a voucher?", "subTitle" to "Turn it into points", "btnText" to "Redeem", "imageUrl" to "", "displayOrder" to 1)), "giftPointsAmount" to 100, "giftPointsFees" to 10, "balanceFloat" to me.points.toDouble())
            apiEndPoints.LOYALTY_BUY_BUNDLE -> bundles.find { it.first == req.str("idProductName") }
                ?.let { b -> spend(me, b.third, "Bought ${b.second}").also { if (it.isOk()) give(line, b.second) } } ?: refuse(1, "Unknown bundle")
            apiEndPoints.LOYALTY_EXTEND_VALIDITY -> if (me.extended || me.points == 0) refuse(1, "No points expire this month")
                else { me.extended = true; ok("availablePoints" to "${me.points}") }
            apiEndPoints.LOYALTY_DESTINATION_NUMBER -> req.str("destinationMsisdn")?.filter(Char::isDigit)?.takeLast(10)
                ?.takeIf { it.length == 10 && it.startsWith("7") && it != msisdn.takeLast(10) }
                ?.let { spend(me, 100 + 10, "Points sent to 0$it") } ?: refuse(1, "Enter a valid number")
            apiEndPoints.REDEEM_REWARDS -> rewards.find { it.id == req.str("rewardid") }
                ?.let { r -> spend(me, r.points, "Reward: ${r.title}").also { if (it.isOk()) { me.bought += r.title to today(); give(line, r.title) } } }
                ?: refuse(1, "Unknown reward")
            apiEndPoints.REDEEM_VOUCHER -> req.str("voucherNumber")?.trim()?.uppercase().let { code ->
                val points = vouchers[code]
                when {
                    points == null -> refuse(1, "This voucher code is not valid")
                    code in usedVouchers -> refuse(2, "This voucher has already been used")
                    else -> { usedVouchers += code!!; me.points += points; me.moves += Move("Voucher $code", points, today())
                        ok("availablePoints" to "${me.points}").withMessage("$points points were added to your account") }
                }
            }
            apiEndPoints.REWARDS -> ok("availablePoints" to me.points.toDouble(), "allRewards" to rewards.groupBy { it.category }
                .map { (name, list) -> mapOf("categoryName" to name, "list" to list.filter { r ->
                    req.str("search").isNullOrBlank() || r.title.contains(req.str("search")!!, true) }.map { reward(it, me) }) })
            apiEndPoints.HISTORY_POINTS -> ok("list" to me.moves.reversed().map(::move))
            apiEndPoints.HISTORY_REWARDS -> ok("list" to me.bought.reversed().map { (title, date) -> mapOf("title" to title, "date" to date, "imageUrl" to "") })
            apiEndPoints.DRAW_LIST -> ok("totalDrawEntries" to me.drawEntries, "availablePoints" to me.points.toDouble(), "previousWinner" to "0750 *** 1234",
                "currentDraw" to mapOf("prize" to "A new phone", "date" to "2027-01-31", "description" to "Each entry is one chance to win"),
                "rewards" to mapOf("list" to drawPrizes.map { mapOf("id" to 1, "title" to it.title, "pointsStr" to "${it.points} Points", "points" to it.points.toDouble(),
                    "rewardAllocationInstanceId" to it.id, "canDraw" to (me.points >= it.points), "description" to it.description) }), "upperBanners" to emptyList<Any>())
            apiEndPoints.DRAW_ENTER -> drawPrizes.find { it.id == req.str("rewardAllocationInstanceId") || it.id == req.str("id") }
                ?.let { spend(me, it.points, "Draw entry").also { r -> if (r.isOk()) me.drawEntries++ } } ?: refuse(1, "Unknown draw")
            apiEndPoints.GAMES_LOAD_DATA -> ok("isAbleToSpinToday" to (me.spunOn != today()),
                // the app puts a losing slot before each prize itself and stops the wheel on the slot whose id is the prize won
                "prizes" to wheel.map { mapOf("id" to it, "name" to it, "emoji" to "") })
            apiEndPoints.GAMES_LIST -> ok("list" to games)
            apiEndPoints.GAME_BY_ID -> games.find { it["idGame"] == req.str("id") }?.let { ok("data" to it) } ?: refuse(1, "This game is not available")
            apiEndPoints.PLAY_GAME -> games.find { it["idGame"] == req.str("id") }
                ?.let { ok("url" to "https://games.gardelia.example/${it["idGame"]}?player=$msisdn", "gameName" to it["title"]) } ?: refuse(1, "This game is not available")
            apiEndPoints.SPIN_AND_WIN -> if (me.spunOn == today()) refuse(1, "You have already spun today, come back tomorrow") else {
                me.spunOn = today()
                val drop = (msisdn.sumOf { it.code } + me.moves.size) % prizes.size
                val prize = prizes[drop]
                if (prize == "100 points") { me.points += 100; me.moves += Move("Spin and win", 100, today()) } else give(line, prize)
                ok("customerWon" to (prize != "Try again"), "prizeName" to prize, "rewardImage" to "",
                    "luckyNubmerDrop" to maxOf(0, 2 * wheel.indexOf(prize) + 1)) // the wheel's slot: a prize's, or the first losing one (0)
            }
            apiEndPoints.FENVA_TIX -> ok("list" to tickets.map { mapOf("title" to it.title, "price" to String.format(Locale.US, "%,d IQD", it.price),
                "description" to it.description, "idData" to it.id, "idOfferType" to 1) })
            apiEndPoints.APP_LIST -> ok("list" to listOf(
                mapOf("name" to "Gardelia TV", "image" to "", "downloadLink" to "https://apps.gardelia.example/tv"),
                mapOf("name" to "Gardelia Music", "image" to "", "downloadLink" to "https://apps.gardelia.example/music")))
            apiEndPoints.PERK_LOAD_DATA -> ok("category" to perkCategories.map { (id, n) -> mapOf("id" to id, "name" to n) },
                "city" to cities.map { (id, n) -> mapOf("id" to id, "name" to n) })
            apiEndPoints.GetPerkList -> perks.filter { p ->
                (req.list("idCategory").isEmpty() || p.category in req.list("idCategory")) &&
                    (req.list("idCity").isEmpty() || p.city in req.list("idCity")) &&
                    (req.str("search").isNullOrBlank() || p.title.contains(req.str("search")!!, true))
            }.let { found -> ok("list" to found.map { perk(it, me) }, "totalCount" to found.size) }
            apiEndPoints.RATE_PERK -> perks.find { it.id == req.str("idperk") }?.let { p ->
                val rating = req.getAsJsonObject("rating")
                val value = rating?.get("value")?.takeUnless { it.isJsonNull }?.asFloat ?: 0f
                if (value !in 1f..5f) refuse(1, "Choose from one to five stars")
                else { me.ratings[p.id] = value to rating?.get("comment")?.takeUnless { it.isJsonNull }?.asString; ok() }
            } ?: refuse(1, "Unknown perk")
            apiEndPoints.PERK_VALIDATE_QR -> perks.find { it.id == req.str("idPerk") && it.qrCode == req.str("qrCode") }
                ?.let { me.perkUses += it.id; ok("canUse" to true) } ?: ok("canUse" to false)
            apiEndPoints.STORES -> ok("list" to stores)
            else -> null
        }
    }

    private fun details(me: Account) = mapOf("availablePoints" to "${me.points} Points", "availablePointsValue" to me.points.toDouble(),
        "expiringPointsThisMonth" to "${if (me.extended) 0 else minOf(me.points, 100)}", "loyaltyLevel" to (if (me.points >= 5000) 2 else 1), "loyaltystatus" to me.status,
        "nextLevelDetails" to mapOf("beforeDate" to "2027-12-31", "level" to 2, "pendingAmount" to maxOf(0, 5000 - me.points),
            "pendingAmountString" to "${maxOf(0, 5000 - me.points)} Points", "totalPoint" to 5000, "totalPointString" to "5000 Points", "displayType" to 1))

    private fun reward(r: Reward, me: Account) = mapOf("id" to r.id, "rewardAllocationInstanceId" to r.id, "imageUrl" to "",
        "points" to "${r.points} Points", "title" to r.title, "pointValue" to r.points.toDouble(), "canRedeem" to (me.points >= r.points), "description" to r.description)

    private fun perk(p: Perk, me: Account) = mapOf("id" to p.id, "title" to p.title, "percentage" to p.percentage,
        "description" to "${p.percentage} off at ${p.title}", "imageUrl" to "", "canScan" to true, "qrCode" to p.qrCode,
        "rating" to me.ratings[p.id]?.let { mapOf("value" to it.first, "comment" to it.second) }, "averageRating" to (me.ratings[p.id]?.first ?: 4.0f), "showRating" to true)

    /** The data or minutes that a bundle, reward or prize named [what] gives ("2 GB ...", "500 MB", "50 minutes") go to the line. */
    private fun give(line: Operator.Subscriber, what: String) {
        val (amount, unit) = Regex("(\\d+) (GB|MB|minutes)").find(what)?.destructured ?: return
        when (unit) { "GB" -> line.dataMb += amount.toLong() * 1024; "MB" -> line.dataMb += amount.toLong(); else -> line.minutes += amount.toLong() }
        changed()
    }

    private fun move(m: Move) = mapOf("title" to m.title, "points" to m.points, "date" to m.date)

    private fun spend(me: Account, points: Int, title: String): Map<String, Any?> =
        if (me.points < points) refuse(5, "You don't have enough points")
        else { me.points -= points; me.moves += Move(title, -points, today()); ok("availablePoints" to "${me.points}") }

    private fun Map<String, Any?>.isOk() = (this["statusCode"] as Map<*, *>)["code"] == 0
    private fun Map<String, Any?>.withMessage(text: String) = this + ("statusCode" to mapOf("code" to 0, "message" to text))
    private fun ok(vararg fields: Pair<String, Any?>): Map<String, Any?> = mapOf("statusCode" to mapOf("code" to 0, "message" to "Success")) + fields
    private fun refuse(code: Int, message: String) = mapOf("statusCode" to mapOf("code" to code, "message" to message))
    private fun today() = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
    private fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull || !it.isJsonPrimitive }?.asString
    private fun JsonObject.list(name: String): List<String> = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty()
}
