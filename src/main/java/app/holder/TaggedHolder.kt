/*
 * Packs many unrelated roles into one class: the constructor sets a `kind` tag and fills two
 * untyped slots, `first` and `second`, and each method casts those slots to the types its role
 * expects. The roles include polynomial arithmetic over a ModulusGF with coefficients stored
 * highest degree first, error-correction encoding with a growing cache of generator polynomials,
 * line sampling over a BitMatrix, a lock-guarded map of weak references, a key/list registry, a
 * preferences keyset reader and a Messenger sender. Many listener callbacks for dialogs,
 * reporting, image loading and emoji spans also live here. A method called on an instance built
 * for another role usually fails with ClassCastException, so the constructor and the methods used
 * must match.
 */
package app.holder

import android.content.Context
import android.content.SharedPreferences
import android.content.res.XmlResourceParser
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.util.SparseArray
import android.util.Xml
import androidx.core.util.Pair
import androidx.emoji2.text.a0_2
import androidx.emoji2.text.r_2
import androidx.emoji2.text.z_2
import androidx.lifecycle.liveData
import com.gardelia.korek.apis.models.ApiDataModel
import addbalance.InstallListener
import app.avatar.AvatarInitialsListener
import app.blue.page.BlueResponseHandler
import app.blue.page.ExtendLoyaltyJob
import app.constraint.CustomAttributes
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers
import app.database.dao.AdsDaoImpl
import app.database.dao.AdsPagingSource
import com.google.zxing.common.detector.WhiteRectangleDetector
import app.device.DeviceNameProvider
import app.encoding.Hex
import app.esim.FunctionObserver
import org.greenrobot.eventbus.EventBus
import app.image.WeakReferenceRegistry
import app.image.engine.SourceLoadGenerator
import app.image.model.ModelLoadData
import app.listeners.DialogCallback
import app.listeners.FailedDialogCallback
import app.markers.FileStore
import com.google.zxing.common.BitMatrix
import app.modulus.ModulusGF
import app.callbacks.FunctionObserver as LambdaObserver
import app.pointer.PointerData
import app.pointer.PointerIds
import com.google.zxing.ResultPoint
import app.prefs.PrefsMigration
import app.query.RawSqlQuery
import app.reedsolomon.GenericGF
import app.reedsolomon.GenericGFPoly
import app.registry.RegistryEntry
import app.report.HaReporter
import app.report.event.ReportMessage
import app.report.policy.ReportPolicy
import app.state.StateOwner
import app.text.util.TextUtils2
import activeoffer.ResultCallback
import com.gardelia.korek.apis.models.RechargeScratchCardReq
import com.gardelia.korek.base.BaseActivity
import com.gardelia.korek.dialogs.ConfirmationDialog
import com.gardelia.korek.dialogs.FailedDialog
import com.gardelia.korek.dialogs.RatingDialog
import com.gardelia.korek.mainPage.fragments.bluePage.BlueFragment
import com.gardelia.korek.mainPage.fragments.bluePage.BlueViewModel
import com.gardelia.korek.mainPage.otherFragments.balance.add.RechargeScratchCardBottomSheet
import com.gardelia.korek.mainPage.otherFragments.balance.add.TransferBalanceBottomSheet
import com.gardelia.korek.mainPage.otherFragments.profile.controls.unblock.UnblockedProfileFragment
import com.gardelia.korek.mainPage.otherFragments.profile.edit.EditProfileFragment
import com.gardelia.korek.mainPage.otherFragments.profile.profile.ProfileFragment
import com.gardelia.korek.mainPage.otherFragments.purchase.PurchaseFragment
import com.google.android.gms.internal.measurement.c0_2
import measurement.zzap
import measurement.zzci
import measurement.zzg
import measurement.AppMeasurementDynamiteService
import measurement.zzgd
import measurement.zzhf
import com.google.zxing.NotFoundException
import com.huawei.wisesecurity.kfs.exception.ParamException
import com.huawei.wisesecurity.ucs.credential.outer.HACapability
import java.io.CharConversionException
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.Reference
import java.lang.ref.WeakReference
import java.util.Collections
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import org.xmlpull.v1.XmlPullParserException

/**
 * Implements every listener interface any role needs; which overrides do real work depends on
 * `kind` and on what the chosen constructor put into the slots.
 */
class TaggedHolder : HACapability, androidx.emoji2.text.q_2, DialogCallback, zzhf,
    com.google.android.gms.internal.measurement.e, AvatarInitialsListener, WeakReferenceRegistry,
    InstallListener, com.bumptech.glide.load.data.d_2, FailedDialogCallback {

    /**
     * Fixed at construction. equals, hashCode, toString, onCancel, onConfirm and
     * updateAvatarInitials branch on it, while the other methods ignore it and rely only on what
     * the slots hold.
     */
    @JvmField
    val kind: Int

    /**
     * Meaning depends on the role, for example the field for polynomials, the image for line
     * sampling, the weak-value map, the Messenger, or the dialog or fragment a callback acts on.
     */
    @JvmField
    var first: Any? = null

    /**
     * Companion of `first`, for example the coefficient array, the generator cache, the detector,
     * the ReentrantLock, or the preference name.
     */
    @JvmField
    var second: Any? = null

    companion object {
        /**
         * Shared by all instances. onEvent creates it lazily under the class lock, and if creation
         * fails it stays null, so the next event tries again.
         */
        @JvmField
        var reporter: HaReporter? = null

        /**
         * Moves each coordinate one unit away from the given reference values: x away from `top`,
         * y away from `left`. For example, centre (5, 5) with top 10 and left 2 gives (4, 6). A
         * coordinate equal to its reference counts as not less, so it moves up.
         */
        @JvmStatic
        fun nudgePoint(centre: ResultPoint, top: Float, left: Float): ResultPoint {
            val dx = if (centre.x < top) centre.x - 1.0f else centre.x + 1f
            val dy = if (centre.y < left) centre.y - 1.0f else centre.y + 1f
            return ResultPoint(dx, dy)
        }

        /**
         * Returns the first of steps + 1 equal steps from start toward end. For example, (0,0) to
         * (10,20) with steps 4 gives (2,4). With steps -1 the divisor is zero, and float division
         * then yields infinity or NaN rather than an exception.
         */
        @JvmStatic
        fun interpolatePoint(start: ResultPoint, end: ResultPoint, steps: Int): ResultPoint {
            return ResultPoint(
                start.x + (end.x - start.x) / (steps + 1).toFloat(),
                start.y + (end.y - start.y) / (steps + 1).toFloat()
            )
        }
    }

    /**
     * Status updates are ignored in every role.
     */
    override fun onStatus(status: Int) {
    }

    /**
     * Generic constructor for roles whose slots the caller supplies, such as the pair role (kind
     * 7) or the dialog listeners. Note the order: the value for `second` comes before the value
     * for `first`.
     */
    constructor (kind: Int, second: Any?, first: Any?, flag: Boolean) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * Leaves both slots null until a method fills them, as j does for `first`.
     */
    constructor (kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Like the four-argument form, but `first` comes first and there is no flag.
     */
    constructor (first: Any?, kind: Int, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Polynomial role (kind 25): `first` holds the field and `second` the coefficients, highest
     * degree first. They are normalised so that index 0 is non-zero unless the polynomial is the
     * single zero.
     */
    constructor (coefficients: ModulusGF, message: IntArray) {
        kind = 25

        first = coefficients

        val coefficientsLength = message.size
        // An empty array has no degree at all, so it is rejected.
        if (coefficientsLength == 0) {
            throw IllegalArgumentException()
        }


        // Single-element arrays and arrays with a non-zero lead are stored as given, without
        // copying, so later writes by the caller show through.
        if (coefficientsLength <= 1 || message[0] != 0) {
            second = message
        } else {
            // Leading term must be non-zero for anything except the constant polynomial "0"
            var firstNonZero = 1
            while (firstNonZero < coefficientsLength &&
                message[firstNonZero] == 0
            ) {
                firstNonZero++
            }
            // All zeros collapse to one zero; for example, [0,0,0] becomes [0].
            if (firstNonZero == coefficientsLength) {
                second = intArrayOf(
                    0
                )
            } else {
                // For example, [0,0,3,7] stops at firstNonZero 2 and stores [3,7], the polynomial
                // 3x + 7.
                val newCoefficients =
                    IntArray(
                        coefficientsLength - firstNonZero
                    )
                System.arraycopy(
                    message,
                    firstNonZero,
                    newCoefficients,
                    0,
                    newCoefficients.size
                )
                second = newCoefficients
            }
        }
    }

    /**
     * Error-correction encoder role (kind 8). The generator cache starts with the constant
     * polynomial 1, the degree-0 generator, so getGenerator always has a last entry to extend.
     */
    constructor (field: GenericGF) {
        kind = 8
        first = field
        second = ArrayList<GenericGFPoly>().apply {
            add(
                GenericGFPoly(field, intArrayOf(1))
            )
        }
    }

    /**
     * Kind 10 sets up the registry used by findAssignable and getOrCreateList: an ordered key list
     * plus a map from each key to its entries. Every other kind gets the weak-value map guarded by
     * a ReentrantLock.
     */
    constructor (kind: Int) {
        this.kind = kind
        when (kind) {
            10 -> {
                first = ArrayList<Any?>()
                second = HashMap<Any?, Any?>()
            }

            else -> {
                first = HashMap<Any?, Any?>()
                second = ReentrantLock()
            }
        }
    }

    /**
     * Line-sampling role (kind 12). Building the detector is the only call here that can raise the
     * declared NotFoundException.
     */
    @Throws(NotFoundException::class)
    constructor (image: BitMatrix) {
        kind = 12
        first = image
        second = WhiteRectangleDetector(image)
    }

    /**
     * Keyset role (kind 22). The preferences come from the application context, so the holder
     * keeps no Activity alive. `second` is the key that readKeyset reads.
     */
    constructor (context: Context, prefName: String?, fileName: String?) {
        kind = 22
        second = prefName
        first = context.applicationContext.getSharedPreferences(fileName, 0)
    }

    /**
     * Kind 23 pairs an owner with a map wrapped by Collections.synchronizedMap, so each single
     * call on that map is synchronized without the holder's lock.
     */
    constructor (owner: StateOwner?) {
        kind = 23
        second = Collections.synchronizedMap(HashMap<Any?, Any?>())
        first = owner
    }

    /**
     * Messenger role (kind 1). The binder is wrapped so that sendMessage can post to the remote
     * handler. The stored bundle is separate from the one sendMessage is given.
     */
    constructor (binder: IBinder, data: Bundle?) {
        kind = 1
        first = Messenger(binder)
        second = data
    }

    /**
     * Builds the shared reporter on first use and sends the message through it. The whole body
     * runs under the class monitor, so events from any instance are serialised and at most one
     * reporter is built.
     */
    override fun onEvent(
        context: Context,
        eventId: String,
        message: ReportMessage,
    ) {
        synchronized(TaggedHolder::class.java) {
            if (reporter == null) {
                var tmpReporter: HaReporter?
                try {
                    // The string in `second` goes to the reporter. On ParamException the error is
                    // logged and the reporter stays null, so this message is dropped and creation
                    // is retried on the next event.
                    tmpReporter = HaReporter(
                        context,
                        (second as String?),
                        r_2(4)
                    )
                } catch (e: ParamException) {
                    DeviceNameProvider.logError(
                        "BaseReporter",
                        "HaReporter instance exception: {0}",
                        e.message
                    )
                    tmpReporter = null
                }
                reporter = tmpReporter
            }
            val current = reporter
            if (current != null) {
                // Under the REPORT_ALWAYS policy the reporter's oobeCheck setting is cleared
                // before each report. Any other policy, or a null one, leaves the setting as it
                // is.
                if (ReportPolicy.REPORT_ALWAYS == (first as ReportPolicy?)) {
                    DeviceNameProvider.logInfo("BaseReporter", "set OobeCheckOff.")
                    current.settings.oobeCheck = false
                }
                reporter!!.report(context, message)
            }
        }
    }

    /**
     * Linear scan of the pointer list; the first entry with a matching id wins. An empty list or
     * an id with no entry reports not pressed.
     */
    fun isPointerDown(pointerId: Long): Boolean {
        val pointers = (second as c0_2).b as List<*>
        val size = pointers.size
        var found: Any? = null
        var i = 0
        while (i < size) {
            val item = pointers[i]
            if (PointerIds.areEqual((item as PointerData).id, pointerId)) {
                found = item
                break
            }
            i++
        }
        val data = found as PointerData?
        return data?.pressed ?: false
    }

    /**
     * Looks only for an `id` attribute, then walks the XML events that follow. It builds one
     * constraint per Constraint, ConstraintOverride, Guideline or Barrier tag, fills it from the
     * nested property tags, and stores the finished set in the SparseArray in `second` under the
     * parsed id. The outer loop stops after the first id it finds; a tag without an id stores
     * nothing.
     */
    fun loadConstraintSet(context: Context, parser: XmlResourceParser) {
        val constraintSet = androidx.constraintlayout.widget.d_2()
        val attributeCount = parser.attributeCount
        var i = 0
        while (i < attributeCount) {
            val attributeName = parser.getAttributeName(i)
            val attributeValue = parser.getAttributeValue(i)
            if (attributeName == null || attributeValue == null || "id" != attributeName) {
                i++
                continue
            }
            var identifier: Int
            // A value with a slash is resolved as a resource name; for example, "@+id/header"
            // looks up "header" among this package's id resources.
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            // Otherwise the text after the first character is parsed as a number, so "#12" gives
            // 12. A non-numeric tail throws NumberFormatException outside the try below. A
            // one-character value only logs and keeps -1.
            if (identifier == -1) {
                if (attributeValue.length > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1))
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            try {
                var eventType = parser.eventType
                var constraint: androidx.constraintlayout.widget.c_2? = null
                // 0 = start document, 1 = end document, 2 = start tag, 3 = end tag
                while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType == 2) {
                            // Tag names map to local codes that only the when below uses. Unknown
                            // tags get -1 and are skipped.
                            val tagType = when (parser.name) {
                                "Layout" -> 6
                                "Motion" -> 7
                                "ConstraintOverride" -> 1
                                "PropertySet" -> 4
                                "Transform" -> 5
                                "Guideline" -> 2
                                "CustomMethod" -> 9
                                "Barrier" -> 3
                                "CustomAttribute" -> 8
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (tagType) {
                                // Constraint, Guideline and Barrier start a fresh constraint with
                                // false. ConstraintOverride passes true instead. Any constraint
                                // that was open and not yet filed is replaced.
                                0 -> constraint = androidx.constraintlayout.widget.d_2.e(
                                    context, Xml.asAttributeSet(parser), false
                                )

                                1 -> constraint = androidx.constraintlayout.widget.d_2.e(
                                    context, Xml.asAttributeSet(parser), true
                                )

                                2 -> {
                                    constraint = androidx.constraintlayout.widget.d_2.e(
                                        context, Xml.asAttributeSet(parser), false
                                    )
                                    constraint!!.d.a = true
                                }

                                3 -> {
                                    constraint = androidx.constraintlayout.widget.d_2.e(
                                        context, Xml.asAttributeSet(parser), false
                                    )
                                    constraint!!.d.h0 = 1
                                }

                                // Property tags need an open constraint. A property tag seen
                                // before any constraint-like start tag, or after an end tag has
                                // filed the constraint, throws a RuntimeException that the catch
                                // blocks below do not handle.
                                4 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.b.a(context, Xml.asAttributeSet(parser))
                                }

                                5 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.e.a(context, Xml.asAttributeSet(parser))
                                }

                                6 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.d.a(context, Xml.asAttributeSet(parser))
                                }

                                7 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    constraint.c.a(context, Xml.asAttributeSet(parser))
                                }

                                // Custom attribute and custom method tags hand the parser itself
                                // to CustomAttributes.parse, which reads into the open constraint.
                                8, 9 -> {
                                    if (constraint == null) {
                                        throw RuntimeException(
                                            "XML parser error must be within a Constraint " + parser.lineNumber
                                        )
                                    }
                                    CustomAttributes.parse(context, parser, constraint.f)
                                }

                                else -> {
                                }
                            }
                        } else if (eventType == 3) {
                            // End tags are lowercased with Locale.ROOT, so the device locale
                            // cannot change how they match.
                            val endType = when (parser.name.lowercase(Locale.ROOT)) {
                                "guideline" -> 3
                                "constraint" -> 1
                                "constraintoverride" -> 2
                                "constraintset" -> 0
                                else -> -1
                            }
                            // The closing ConstraintSet tag ends the walk. Without one, the walk
                            // runs to the end of the document.
                            if (endType == 0) {
                                break
                            }
                            if (endType == 1 || endType == 2 || endType == 3) {
                                // Closing a constraint-like tag files the constraint under its own
                                // key and clears it. A closing tag with no open constraint throws
                                // NullPointerException through the !!.
                                constraintSet.c.put(constraint!!.a, constraint)
                                constraint = null
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                // XML and I/O errors are only printed, and the set built so far is still stored
                // below.
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (second as SparseArray<Any?>).put(identifier, constraintSet)
            break
        }
    }

    /**
     * Decodes the hex string stored under the preference name. A missing value raises
     * FileNotFoundException. A value of another type (getString's ClassCastException) or any
     * IllegalArgumentException from decoding is rethrown as CharConversionException.
     */
    @Throws(CharConversionException::class, FileNotFoundException::class)
    fun readKeyset(): ByteArray {
        val prefName = second as String?
        try {
            val string = (first as SharedPreferences).getString(prefName, null)
            if (string == null) {
                throw FileNotFoundException("can't read keyset; the pref value $prefName does not exist")
            }
            return Hex.decode(string)
        } catch (e: ClassCastException) {
            throw CharConversionException(
                TextUtils2.concat("can't read keyset; the pref value ", prefName, " is not a valid hex string")
            )
        } catch (e: IllegalArgumentException) {
            throw CharConversionException(
                TextUtils2.concat("can't read keyset; the pref value ", prefName, " is not a valid hex string")
            )
        }
    }

    /**
     * Takes a Message from the pool, sets arg1 to 1, and sends it to the binder's handler. If the
     * remote side is gone, send raises RemoteException.
     */
    @Throws(RemoteException::class)
    fun sendMessage(what: Int, data: Bundle?, replyTo: Messenger?) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 1
        message.setData(data)
        message.replyTo = replyTo
        (first as Messenger).send(message)
    }

    /**
     * Index 0 holds the highest term, so the degree is the length minus one; for example, [3,7]
     * has degree 1. This relies on the constructor's normalisation.
     */
    fun degree(): Int {
        return (second as IntArray).size - 1
    }

    /**
     * Counts from the end of the array: for [3,7], coefficientAt(0) is 7 and coefficientAt(1) is
     * 3. A degree above degree() gives a negative index and throws.
     */
    fun coefficientAt(degree: Int): Int {
        val item = (second as IntArray)
        return item[item.size - 1 - degree]
    }

    /**
     * Only the lead is checked. That is enough because the constructor strips leading zeros.
     */
    fun isZero(): Boolean {
        return (second as IntArray)[0] == 0
    }

    /**
     * Adds term by term after right-aligning the shorter array, since both are stored highest
     * degree first. For example, [3,7] + [1,2,5] has lengthDiff 1: the 1 is copied, then 3 is
     * field-added to 2 and 7 to 5. A zero operand returns the other object itself, not a copy.
     */
    fun addPoly(other: TaggedHolder): TaggedHolder {
        if (first != other.first) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (isZero()) {
            return other
        }
        if (other.isZero()) {
            return this
        }

        var smallerCoefficients = second as IntArray
        var largerCoefficients = other.second as IntArray
        if (smallerCoefficients.size > largerCoefficients.size) {
            val temp = smallerCoefficients
            smallerCoefficients = largerCoefficients
            largerCoefficients = temp
        }
        val sumDiff = IntArray(largerCoefficients.size)
        val lengthDiff: Int = largerCoefficients.size - smallerCoefficients.size
        System.arraycopy(largerCoefficients, 0, sumDiff, 0, lengthDiff)

        for (i in lengthDiff until largerCoefficients.size) {
            sumDiff[i] = (first as ModulusGF).add(
                smallerCoefficients[i - lengthDiff],
                largerCoefficients[i]
            )
        }

        // The sum goes back through the constructor, so leading terms that cancel to zero are
        // stripped again.
        return TaggedHolder(first as ModulusGF, sumDiff)
    }

    /**
     * Subtracts by adding the negated coefficients. A zero `other` returns this object unchanged.
     */
    fun subtractPoly(other: TaggedHolder): TaggedHolder {
        if (first != other.first) {
            throw IllegalArgumentException("ModulusPolys do not have same ModulusGF field")
        }
        if (other.isZero()) {
            return this
        }
        val otherCoefficients = other.second as IntArray
        val negativeOtherCoefficients = IntArray(otherCoefficients.size)
        for (i in negativeOtherCoefficients.indices) {
            val coefficient: Int = otherCoefficients[i]
            // For example, 5 becomes 924. The final % 929 keeps 0 at 0 instead of 929.
            negativeOtherCoefficients[i] = (929 - coefficient) % 929
        }
        return addPoly(TaggedHolder(other.first as ModulusGF, negativeOtherCoefficients))
    }

    /**
     * Schoolbook product: every pair of terms i, j field-adds into position i + j. A zero operand
     * returns the field's shared zero polynomial.
     */
    fun multiplyPoly(other: TaggedHolder): TaggedHolder {
        val otherField: ModulusGF = other.first as ModulusGF
        val field = first as ModulusGF
        if (field != otherField) {
            throw IllegalArgumentException(
                "ModulusPolys do not have same ModulusGF field"
            )
        }
        if (this.isZero() || other.isZero()) {
            return field.zero
        }
        val aCoefficients = second as IntArray
        val aLength = aCoefficients.size
        val bCoefficients = other.second as IntArray
        val bLength = bCoefficients.size
        // Lengths 2 and 3, that is degrees 1 and 2, give 4 coefficients, degree 3.
        val product = IntArray(aLength + bLength - 1)
        for (i in 0 until aLength) {
            val aCoeff = aCoefficients[i]
            for (j in 0 until bLength) {
                product[i + j] = field.add(
                    product[i + j],
                    field.multiply(aCoeff, bCoefficients[j])
                )
            }
        }
        return TaggedHolder(field, product)
    }

    /**
     * Multiplies every coefficient by the argument as a field scalar and leaves the polynomial's
     * degree unchanged. A scalar of 0 returns the field's zero, and 1 returns this same object.
     */
    fun scaleByPower(degree: Int): TaggedHolder {
        val field = first as ModulusGF
        if (degree == 0) {
            return field.zero
        }
        if (degree == 1) {
            return this
        }
        val size = (second as IntArray).size
        val product = IntArray(size)
        for (i in 0 until size) {
            product[i] = field.multiply(
                (second as IntArray)[i],
                degree
            )
        }
        return TaggedHolder(field, product)
    }

    /**
     * Horner's rule from the highest term down: result times a, plus the next coefficient. For
     * example, [3,7] at a = 2 is 3*2 + 7 in field arithmetic. a = 0 returns the constant term, and
     * a = 1 returns the field sum of all coefficients.
     */
    fun evaluateAt(a: Int): Int {
        if (a == 0) {
            return coefficientAt(0)
        }
        val field = first as ModulusGF
        val coefficients = (second as IntArray)
        if (a == 1) {
            var result = 0
            coefficients.forEach { coefficient ->
                result = field.add(result, coefficient)
            }
            return result
        }
        var result = coefficients[0]
        val size = coefficients.size
        for (i in 1 until size) {
            result = field.add(field.multiply(a, result), coefficients[i])
        }
        return result
    }

    /**
     * For kind 7 the holder equals an androidx Pair whose first and second equal its slots, with
     * two nulls counting as equal. Only a Pair can match, so two holders are never equal here.
     * Other kinds compare by identity.
     */
    override fun equals(other: Any?): Boolean {
        when (kind) {
            7 -> {
                var result = false
                if (other is Pair<*, *>) {
                    val pairFirst = other.first
                    if (pairFirst === first || pairFirst != null && pairFirst.equals(first)) {
                        val pairSecond = other.second
                        if (pairSecond === second || pairSecond != null && pairSecond.equals(second)) {
                            result = true
                        }
                    }
                }
                return result
            }

            else -> return super.equals(other)
        }
    }

    /**
     * Kind 7 hashes as the XOR of the slot hashes, with null counting as 0, so swapping first and
     * second gives the same hash.
     */
    override fun hashCode(): Int {
        when (kind) {
            7 -> {
                val firstHash = first?.hashCode() ?: 0
                return firstHash xor (second?.hashCode() ?: 0)
            }

            else -> return super.hashCode()
        }
    }

    override fun toString(): String {
        when (kind) {
            7 -> {
                return ("Pair{" + first + " " + second
                        + "}")
            }

            // Prints terms from the highest degree down and skips zeros. Degree 1 is written x and
            // higher degrees x^n, and a coefficient of 1 is left out except on the constant term.
            // For example, [1,0,5] prints "x^2 + 5".
            25 -> {
                // The capacity is only a hint; degree 0 gives 0 and the builder grows as needed.
                val result =
                    StringBuilder(degree() * 8)
                var degree = degree()
                while (degree >= 0) {
                    var coefficient = coefficientAt(degree)
                    if (coefficient != 0) {
                        // A negative coefficient prints as " - " followed by its absolute value.
                        if (coefficient < 0) {
                            result.append(" - ")
                            coefficient = -coefficient
                        } else {
                            if (result.isNotEmpty()) {
                                result.append(" + ")
                            }
                        }
                        if (degree == 0 || coefficient != 1) {
                            result.append(coefficient)
                        }
                        if (degree != 0) {
                            if (degree == 1) {
                                result.append('x')
                            } else {
                                result.append("x^")
                                result.append(degree)
                            }
                        }
                    }
                    --degree
                }
                return result.toString()
            }

            else -> return super.toString()
        }
    }

    /**
     * Overwrites the last ecBytes entries of toEncode with error-correction values. The data part
     * is treated as a polynomial, shifted up by ecBytes terms and divided by the generator of
     * degree ecBytes, and the remainder is written right-aligned. For example, with 10 entries and
     * ecBytes 4, entries 0 to 5 are data and entries 6 to 9 receive the remainder.
     */
    fun generateErrorCorrection(toEncode: IntArray, ecBytes: Int) {
        require(ecBytes != 0) { "No error correction bytes" }
        // If ecBytes is at least the array size, no data is left and the require fails.
        val dataBytes = toEncode.size - ecBytes
        require(dataBytes > 0) { "No data bytes provided" }

        val field = first as GenericGF
        val generator: GenericGFPoly =
            this.getGenerator(ecBytes)
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Drop leading zero coefficients, keeping a single zero for the zero polynomial
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val stripped = IntArray(dataBytes - firstNonZero)
                System.arraycopy(infoCoefficients, firstNonZero, stripped, 0, stripped.size)
                infoCoefficients = stripped
            }
        }
        if (ecBytes < 0) {
            throw IllegalArgumentException()
        }
        // Shift the data polynomial up by ecBytes terms
        val shifted = IntArray(infoCoefficients.size + ecBytes)
        for (i in infoCoefficients.indices) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        // The array's ecBytes trailing zeros make this the data polynomial times x^ecBytes.
        var remainder = GenericGFPoly(field, shifted)
        if (field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        // The inverse of the generator's lead is computed once. Each pass scales the generator by
        // it so that the remainder's top term cancels.
        val inverseLeading = field.inverse(generator.coefficient(generator.degree()))
        var quotient = field.zero
        // Polynomial long division, repeated until the remainder's degree drops below the
        // generator's or the remainder becomes zero.
        while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
            val degreeDifference = remainder.degree() - generator.degree()
            val scale = field.multiply(remainder.coefficient(remainder.degree()), inverseLeading)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            quotient = quotient.addOrSubtract(field.buildMonomial(degreeDifference, scale))
            remainder = remainder.addOrSubtract(term)
        }
        // Index 1 picks the remainder; its coefficients are the error-correction values.
        val coefficients: IntArray = arrayOf(quotient, remainder)[1].coefficients
        // A remainder shorter than ecBytes is padded with leading zeros; for example, 3
        // coefficients with ecBytes 4 write one 0 first.
        val numZeroCoefficients = ecBytes - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(
            coefficients,
            0,
            toEncode,
            dataBytes + numZeroCoefficients,
            coefficients.size
        )
    }

    /**
     * Returns the generator of the given degree and extends the cache as needed. Each new
     * generator is the previous one times (x + expTable[d - 1 + generatorBase]); [1, a] means x +
     * a because arrays run highest degree first. Entries are appended in order, so a generator's
     * index equals its degree.
     */
    private fun getGenerator(degree: Int): GenericGFPoly {
        val generators = second as ArrayList<GenericGFPoly>
        val field = first as GenericGF
        if (degree >= generators.size) {
            var lastGenerator = generators[generators.size - 1]
            for (d in generators.size..degree) {
                val nextGenerator: GenericGFPoly = lastGenerator.multiply(
                    GenericGFPoly(
                        field,
                        intArrayOf(
                            1, field.expTable[d - 1 + field.generatorBase]
                        )
                    )
                )
                lastGenerator = nextGenerator
                generators.add(nextGenerator)
            }
        }
        return generators[degree]
    }

    /**
     * Counts colour changes in the image along the straight line between two points, using integer
     * Bresenham stepping. Steep lines swap x and y so the loop always advances along the longer
     * axis, and the image reads swap them back.
     */
    fun determineTransitions(from: ResultPoint, to: ResultPoint): Int {
        var fromX = from.x.toInt()
        var fromY = from.y.toInt()
        var toX = to.x.toInt()
        val image = first as BitMatrix
        // toY is clamped to the last row so the walk never reads below the image.
        var toY = Math.min(image.height - 1, to.y.toInt())
        val steep = Math.abs(toY - fromY) > Math.abs(toX - fromX)
        if (steep) {
            var temp = fromX
            fromX = fromY
            fromY = temp
            temp = toX
            toX = toY
            toY = temp
        }
        val dx = Math.abs(toX - fromX)
        val dy = Math.abs(toY - fromY)
        // The error starts at -dx/2 so y steps near the halfway mark. For example, with dx 10 and
        // dy 3 the error runs -5, -2, 1, so y first advances on the second step.
        var error = -dx / 2
        val ystep = if (fromY < toY) 1 else -1
        val xstep = if (fromX < toX) 1 else -1
        var transitions = 0
        // The first pixel's colour is the baseline, so the first sample matches it and is never
        // counted.
        var inBlack = image.get(if (steep) fromY else fromX, if (steep) fromX else fromY)
        while (fromX != toX) {
            val isBlack = image.get(if (steep) fromY else fromX, if (steep) fromX else fromY)
            if (isBlack != inBlack) {
                transitions++
                inBlack = isBlack
            }
            error += dy
            if (error > 0) {
                // Reaching toY before toX ends the walk with the count so far.
                if (fromY == toY) {
                    return transitions
                }
                fromY += ystep
                error -= dx
            }
            fromX += xstep
        }
        return transitions
    }

    /**
     * x may be 0 but y must be strictly above 0; both are capped at the last column and row.
     */
    fun isInBounds(to: ResultPoint): Boolean {
        return to.x >= 0.0f && to.x <= (first as BitMatrix).width - 1 && to.y > 0.0f && to.y <= (first as BitMatrix).height - 1
    }

    /**
     * Builds a paging source over the ads and notification tables with the stored query, passing
     * this holder along.
     */
    fun createPagingSource(): androidx.compose.ui.platform.b_2<*> {
        val database = (second as AdsDaoImpl).database
        val tables = arrayOf("ads_table", "notification_table")
        val query = first as RawSqlQuery?
        return AdsPagingSource(this, database, query, tables)
    }

    /**
     * Creates an empty file named by `second` in the store's directory. createNewFile leaves an
     * existing file alone, and an I/O failure is logged and swallowed.
     */
    fun createMarker() {
        val markerName = second as String?
        try {
            val store = first as FileStore
            File(store.directory as File?, markerName).createNewFile()
        } catch (e: IOException) {
            Log.e("FirebaseCrashlytics", "Error creating marker: $markerName", e)
        }
    }

    /**
     * Uses the phone number from the sheet's arguments when one is present, otherwise the saved
     * logged-in number, or an empty string if there is none. It then closes the sheet and observes
     * the recharge result for the sheet's view lifecycle.
     */
    override fun redeemVoucher(voucherNumber: String) {
        val sheet = first as RechargeScratchCardBottomSheet
        val arguments = sheet.arguments
        var phoneNumber: String? = null
        if (arguments?.getString("arg_phone_number") != null) {
            val currentArguments = sheet.arguments
            if (currentArguments != null) {
                phoneNumber = currentArguments.getString("arg_phone_number")
            }
        } else {
            val string = PrefsMigration.prefs.getString("com.gardelia.korek.pref_logged_in_number", "")
            phoneNumber = string ?: ""
        }

        val req = RechargeScratchCardReq(phoneNumber, voucherNumber)

        sheet.dismiss()
        val fragment = second as PurchaseFragment
        fragment.getViewModel()
            .rechargeScratchCard(req)
            .observe(
                sheet.viewLifecycleOwner, LambdaObserver(
                    29,
                    ResultCallback(
                        fragment,
                        8,
                        sheet
                    )
                )
            )

    }

    /**
     * Lookup without the lock. Returns null both for an unknown key and for a value that has
     * already been collected.
     */
    fun getWeakValue(key: Any?): Any? {
        val mRegistry: HashMap<Any?, Reference<Any?>> = first as HashMap<Any?, Reference<Any?>>
        val get = mRegistry.get(key)
        val obj = get
        val obj2: Any? = obj?.get()
        return obj2
    }

    /**
     * Put without the lock. The map holds only a WeakReference, so the value survives only while
     * something else references it.
     */
    fun putWeakValue(key: Any?, value: Any?) {
        (first as HashMap<Any?, Reference<Any?>>).put(key, WeakReference<Any?>(value))
    }

    /**
     * Same as putWeakValue, but the lock is held around the write.
     */
    fun put(key: Any?, value: Any?) {
        val lock = second as ReentrantLock
        lock.lock()
        try {
            (first as HashMap<Any?, Reference<Any?>>).put(key, WeakReference<Any?>(value))

        } finally {
            lock.unlock()
        }
    }

    /**
     * The lock covers only the map read. The reference is dereferenced after unlocking, and a
     * collected value reads as null.
     */
    fun get(key: Any?): Any? {
        (second as ReentrantLock).lock()
        var weakReference: Reference<Any?>?
        try {
            weakReference = (first as HashMap<Any?, Reference<Any?>>)[key]

        } finally {
            (second as ReentrantLock).unlock()
        }
        weakReference?.get()?.let { return it }
        return null
    }

    fun remove(key: Any?) {
        val lock = second as ReentrantLock
        lock.lock()
        try {
            (first as HashMap<Any?, *>).remove(key)

        } finally {
            lock.unlock()
        }
    }

    /**
     * Exposes the lock so callers can group several calls into one step. Each lock() needs a
     * matching unlock() on the same thread, because a ReentrantLock counts holds per thread.
     */
    fun lock() {
        (second as ReentrantLock).lock()
    }

    fun clear() {
        val lock = second as ReentrantLock
        lock.lock()
        try {
            (first as HashMap<Any?, *>).clear()

        } finally {
            lock.unlock()
        }
    }

    /**
     * Removes the key only when it maps to this exact object, compared by identity. A null value
     * never matches, so null or collected entries are kept. get and remove take the same lock
     * again inside, which a ReentrantLock allows on the owning thread.
     */
    fun removeIfMapped(
        key: Any?,
        value: Any?,
    ): Boolean {
        (second as ReentrantLock).lock()
        try {
            if (get(key) !== value || value == null) {
                return false
            }
            remove(key)

        } finally {
            (second as ReentrantLock).unlock()
        }
        return true
    }

    /**
     * All removals happen under one lock hold, so other threads never see a partial removal.
     */
    fun removeAll(keys: ArrayList<*>) {
        val lock = second as ReentrantLock
        lock.lock()
        try {
            val iterator: MutableIterator<Any?> = keys.iterator()
            while (iterator.hasNext()) {
                (first as HashMap<Any?, *>).remove(iterator.next())
            }

        } finally {
            lock.unlock()
        }
    }

    fun unlock() {
        (second as ReentrantLock).unlock()
    }

    /**
     * Kinds 4 and 21 only close their confirmation dialog. Any other kind finishes the activity in
     * `first` and then ends the whole process with System.exit(0).
     */
    override fun onCancel() {
        when (kind) {
            4 -> (second as ConfirmationDialog).dismiss()
            21 -> (first as ConfirmationDialog).dismiss()
            else -> {
                (first as BaseActivity<*>).finish()
                System.exit(0)
            }
        }
    }

    /**
     * Kind 4 posts "transfer" on the default EventBus before closing both the bottom sheet and the
     * dialog.
     */
    override fun onConfirm() {
        when (kind) {
            4 -> {
                EventBus.getDefault().post("transfer")
                (first as TransferBalanceBottomSheet).dismiss()
                (second as ConfirmationDialog).dismiss()
            }

            // Kind 21 restarts the loyalty extension. It cancels any job stored under
            // "extendLoyalty", installs a fresh Job, and runs ExtendLoyaltyJob on Dispatchers.IO
            // under that job plus the view model's exception handler, so a second confirm cancels
            // the first request.
            21 -> {
                (first as ConfirmationDialog).dismiss()
                val callback = second as BlueFragment
                callback.showProgress(true)
                val viewModel: BlueViewModel = callback.getViewModel()
                val jobs = viewModel.jobs
                val previousJob = jobs["extendLoyalty"] as Job?
                previousJob?.cancel(null)
                jobs["extendLoyalty"] = Job()
                viewModel.loadingState.postValue(false)
                val currentJob = jobs["extendLoyalty"] as Job?
                var context: CoroutineContext? = null
                if (currentJob != null) {
                    context = Dispatchers.IO + currentJob as Job
                }
                // Only a failed lookup falls back to plain IO, which leaves no stored job to
                // cancel that request later.
                if (context == null) {
                    context = Dispatchers.IO
                }
                // liveData keeps the block running for 5000 ms after the last observer leaves. The
                // result reaches a BlueResponseHandler, observed for the fragment's view
                // lifecycle.
                val liveData = liveData<ApiDataModel<*, Any?>>(
                    context.plus(viewModel.exceptionHandler), 5000L, { ExtendLoyaltyJob(
                        viewModel, viewModel.mainRepository
                    ).run(this) }
                )
                val viewLifecycleOwner = callback.viewLifecycleOwner
                val handler = BlueResponseHandler(callback, 9)
                liveData.observe(viewLifecycleOwner, FunctionObserver(8, handler))
            }

            else -> {
                // Any other kind opens the URL in `second` through the activity; a null URL does
                // nothing.
                val url = second as String?
                if (url != null) {
                    (first as BaseActivity<*>).openUrl(url, true)
                }
            }
        }
    }

    /**
     * Kinds 11 and 13 pick the unblocked-profile and edit-profile fragments; every other kind
     * expects a ProfileFragment. The initials string in `second` may be null.
     */
    fun updateAvatarInitials() {
        if (kind == 11) {
            (first as UnblockedProfileFragment).binding.profileImage.setAvatarInitials(
                (second as String?)
            )
        } else if (kind == 13) {
            (first as EditProfileFragment).binding.profileImage.setAvatarInitials(
                (second as String?)
            )
        } else {
            (first as ProfileFragment).binding.profileImage.setAvatarInitials(
                (second as String?)
            )
        }

    }

    /**
     * Forwards the event to the interceptor in `first`. A RemoteException is logged through the
     * service's logger, or dropped without logging when the service's reference is null.
     */
    override fun d(origin: String, name: String, params: Bundle, timestamp: Long) {
        try {
            (first as zzci).E(origin, name, params, timestamp)

        } catch (e: RemoteException) {
            val measurement: zzgd? = (second as AppMeasurementDynamiteService).a
            if (measurement != null) {
                val logger = measurement.i
                zzgd.h(logger)
                logger.j.b(e, "Event interceptor threw exception")
            }
        }
    }

    /**
     * Passes the key in `second` and the value to the target, then returns that same target so
     * calls can be chained.
     */
    override fun f(value: zzap): zzg {
        val key = second as String?
        val target = first as zzg
        target.e(key, value)
        return target
    }

    /**
     * Adds a span for the given rasterizer over start..end of a spannable wrapper, created on the
     * first match. An already Spannable sequence is reused and any other is copied. When `c and 4`
     * is non-zero, no span is added, yet true is still returned.
     */
    override fun j(
        sequence: CharSequence,
        start: Int,
        end: Int,
        rasterizer: z_2,
    ): Boolean {
        if ((rasterizer.c and 4) > 0) {
            return true
        }
        if (first == null) {
            first = androidx.emoji2.text.c0_2(
                if (sequence is Spannable) sequence else SpannableString(
                    sequence
                )
            )
        }

        (first as androidx.emoji2.text.c0_2).setSpan(
            a0_2(rasterizer), start, end, 33
        )
        return true
    }

    /**
     * Returns the wrapper built by j, or null when j never added a span.
     */
    override fun i(): Any? {
        return first as androidx.emoji2.text.c0_2?
    }

    /**
     * Acts only while this holder's load data is still the generator's current one, so failures
     * from a superseded load are ignored. Otherwise the failure goes to the callback with the
     * original key.
     */
    override fun e(exception: Exception) {
        val generator = second as SourceLoadGenerator
        val loadData = first as ModelLoadData?
        val current = generator.loadData
        if (current != null && current === loadData) {
            val fetcher = current.fetcher
            generator.callback.onFetchFailed(generator.originalKey, exception, fetcher, fetcher.f())
        }
    }

    /**
     * Uses the same staleness check. Non-null data that the disk cache strategy accepts for this
     * fetcher's source is parked in dataToCache and the work is rescheduled; any other data goes
     * straight to onFetchReady.
     */
    override fun l(data: Any?) {
        val generator = second as SourceLoadGenerator
        val loadData = first as ModelLoadData?
        val current = generator.loadData
        if (current != null && current === loadData) {
            val strategy = generator.helper.diskCacheStrategy
            if (data != null && strategy.isDataCacheable(current.fetcher.f())) {
                generator.dataToCache = data
                generator.callback.reschedule()
            } else {
                val fetcher = current.fetcher
                generator.callback.onFetchReady(current.sourceKey, data, fetcher, fetcher.f(), generator.originalKey)
            }
        }
    }

    /**
     * Visits keys in list order and collects each entry's resourceClass when its dataClass accepts
     * cls and cls2 accepts the resourceClass, skipping duplicates. Synchronized on the holder, as
     * getOrCreateList is, so the two never interleave.
     */
    @Synchronized
    fun findAssignable(
        cls: Class<*>,
        cls2: Class<*>,
    ): ArrayList<Any?> {
        val arrayList: ArrayList<Any?> = ArrayList<Any?>()
        for (next in (first as ArrayList<String?>)) {
            val hashMap: HashMap<Any?, Any?> = (second as HashMap<Any?, Any?>)
            val list = hashMap[next] as List<RegistryEntry>?
            if (list != null) {
                for (next2 in list) {
                    if ((next2.dataClass.isAssignableFrom(
                            cls
                        ) && cls2.isAssignableFrom(next2.resourceClass))
                        && !arrayList.contains(next2.resourceClass)
                    ) {
                        arrayList.add(next2.resourceClass)
                    }
                }
            }
        }
        return arrayList
    }

    /**
     * In the rating dialog's listener role, first is the (Float) -> Unit that takes the chosen
     * rating and second is the dialog.
     */
    val dialog: Any? get() = second

    /**
     * Passes the chosen rating to the function stored in `first`.
     */
    @Suppress("UNCHECKED_CAST")
    fun onSuccess(dialog: RatingDialog, rating: Float) {
        (first as (Float) -> Unit).invoke(rating)
    }

    /**
     * Cancelling a rating reports nothing; the dialog closes itself.
     */
    fun onCancel(dialog: RatingDialog) {
    }

    /**
     * Closes the failed dialog first, then runs the callback in `second`.
     */
    override fun onClose() {
        (first as FailedDialog).dismiss()
        (second as Function0<*>).invoke()
    }

    /**
     * Adds the key to the ordered list the first time it is seen, so findAssignable visits keys in
     * first-use order. Then returns the key's list, storing a new empty one if there is none. The
     * returned list is live and not synchronized, so later changes to it happen outside the
     * holder's monitor.
     */
    @Synchronized
    fun getOrCreateList(key: String): MutableList<Any?> {
        if (!(first as ArrayList<Any?>).contains(key)) {
            (first as ArrayList<Any?>).add(
                key
            )
        }
        var arrayList = (second as HashMap<Any?, Any?>)[key] as MutableList<Any?>?
        if (arrayList == null) {
            arrayList = ArrayList<Any?>()
            (second as HashMap<Any?, Any?>)[key] = arrayList
        }
        return arrayList
    }
}
