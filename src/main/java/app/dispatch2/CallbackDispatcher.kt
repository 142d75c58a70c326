/*
 * Bundles many unrelated listener and helper callbacks into one class. Each instance carries an
 * integer type and an untyped target, and each method casts target to the class it expects,
 * branching on type where a method serves more than one role. A creator must pair the type with a
 * matching target, because a mismatch only surfaces as a ClassCastException when the callback
 * fires. The companion builds type 23 instances from an encrypted keyset, which getPrimitive and
 * toString later read back, while the other methods route scan results, pincode entry, resend
 * taps, window insets, keyframes, event logging and Reed-Solomon decoding into their targets.
 */
package app.dispatch2

import adapters.ObserverWrapper
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.SoftwareKeyboardControllerCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import animatable.AnimatableKeyframes
import animation.KeyframesAnimation
import animation.ListKeyframesAnimation
import animation.PathKeyframesAnimation
import bars.BottomBar
import callbacks.InitCallback
import app.bridge.CachedResult
import cache.CacheKey
import cache.EntryCache
import cell.CellScanCallback
import com.bumptech.glide.manager.r_2
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.loadNumberSection.Location
import com.gardelia.korek.apis.models.perk.list.FilterItem
import com.gardelia.korek.mainPage.bottomsheet.filters.PerksFiltersBottomSheet
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeFragment
import com.gardelia.korek.mainPage.otherFragments.esim.confirm_payment.pincode.PayMeConfirmPinCodeViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomInfoViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.customer_info.CustomerInfoFragment
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeFragment
import com.gardelia.korek.registration.fragments.forgot_password.PasswordPincodeViewModel
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeFragment
import com.gardelia.korek.registration.fragments.pincodeFragment.PincodeViewModel
import com.google.android.gms.dynamic.DeferredLifecycleHelper
import com.google.android.gms.dynamic.LifecycleDelegate
import com.google.android.gms.dynamic.OnDelegateCreatedListener
import com.google.android.gms.measurement.internal.zzet
import com.google.android.gms.measurement.internal.zzgd
import com.google.android.gms.measurement.internal.zzik
import com.google.android.gms.measurement.internal.zzlh
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.a_2
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.zxing.common.reedsolomon.ReedSolomonException
import concurrency.WorkerThreadFactory
import deferred.PendingLifecycleAction
import forgotpassword.ForgotPasswordHandler
import galois.GaloisField
import galois.GaloisPolynomial
import java.io.CharConversionException
import java.io.FileNotFoundException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedHashSet
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import keyboard.KeyboardUtil
import keyframes.AnimationKeyframe
import keysets.AeadCipher
import keysets.KeysetUtil
import keysets.OutputPrefix
import keysets.PrefixKey
import crypto.keys.PrimitiveEntry
import crypto.keys.PrimitiveRegistry
import keysets.PrimitiveSetWrapper
import keysetio.KeysetSource
import keysetproto.EncryptedKeysetMessage
import keysetproto.KeyMaterialKind
import keysetproto.KeyStatus
import keysetproto.KeysetMessage
import keysetproto.PrefixType
import lazyinit.LazyInit
import measurement.LogEventTask
import messages.MessageUtil
import observers.ObserverAdapter
import paymepincode.PayMeResendHandler
import pincode.PincodeFragmentHandler
import app.pincode.PincodeResultHandler
import pinview.PinEntryListener
import app.prefs.PrefsMigration as AppPreferences
import primitives.PrimitiveGroup
import results.ResultCallback
import scancache.ScanCache
import scanlog.LocationLog
import scanner.CellScanner
import scanner.WifiScanFilter
import selection.ItemSelectionListener
import spinner.SpinnerItem
import spinner.SpinnerSelectionListener
import store.ValueStore
import validation.InputValidator
import wifi.WifiScanCallback
import wifi.WifiScanTask
import com.google.gson.Gson

/**
 * type is fixed at construction while target is a var, so the secondary constructors can assign
 * target after the primary constructor has run with null.
 */
class CallbackDispatcher(
    val type: Int,
    var target: Any?
) : a_2,
    OnApplyWindowInsetsListener, AnimatableKeyframes, ItemSelectionListener, Continuation<Any?, Any?>,
    OnDelegateCreatedListener<LifecycleDelegate>, SpinnerSelectionListener, ResultCallback, PinEntryListener,
    WifiScanCallback, CellScanCallback, InputValidator {
    companion object {

        // Decrypts an encrypted keyset with the given master key and wraps it (type 23)
        @JvmStatic
        @Throws(
            InvalidProtocolBufferException::class, CharConversionException::class,
            FileNotFoundException::class, GeneralSecurityException::class
        )
        fun readKeyset(source: KeysetSource, masterKey: AeadCipher): CallbackDispatcher {
            // Both parse calls use the empty extension registry, so only the messages' own fields
            // are read.
            val encryptedKeyset =
                EncryptedKeysetMessage.parseFrom(source.encryptedData(), ExtensionRegistryLite.getEmptyRegistry())
            // This check rejects a message whose ciphertext has zero bytes before any decryption
            // is attempted.
            if (encryptedKeyset.encryptedKeyset().size() == 0) {
                throw GeneralSecurityException("empty keyset")
            }
            val tau: KeysetMessage
            try {
                // Decryption passes an empty byte array as the second argument, and the plaintext
                // is then parsed as a KeysetMessage.
                tau = KeysetMessage.parseFrom(
                    masterKey.decrypt(
                        encryptedKeyset.encryptedKeyset().toByteArray(),
                        ByteArray(0)
                    ),
                    ExtensionRegistryLite.getEmptyRegistry()
                )
                // This second check is separate from the first: the plaintext can parse
                // successfully and still list no keys.
                if (tau.keyCount() <= 0) {
                    throw GeneralSecurityException("empty keyset")
                }
            } catch (exception: InvalidProtocolBufferException) {
                // Only protobuf parse failures are rethrown here, as GeneralSecurityException, so
                // corrupt plaintext reports the same exception type as an empty keyset; exceptions
                // from decrypt itself propagate unchanged.
                throw GeneralSecurityException("invalid keyset, corrupted key material")
            }
            // Type 23 is the value toString checks before printing keyset info, and getPrimitive
            // casts this same target to KeysetMessage.
            return CallbackDispatcher(23, tau)
        }
    }

    /**
     * Type 4 keeps the view as target; the LazyInit is created with an InitCallback of kind 6 that
     * refers back to this instance.
     */
    constructor(view: View) : this(4, view) {
        LazyInit.create(InitCallback(6, this))
        SoftwareKeyboardControllerCompat(view)
    }

    constructor(type: Int) : this(type, null) {
        // Only types 2, 11 and 20 get a fresh target here (a ValueStore, a LinkedHashSet or a
        // Gson); any other type leaves target null until something assigns it.
        when (type) {
            2 -> {
                target = ValueStore()
            }

            11 -> {
                target = LinkedHashSet<Any?>()
            }

            20 -> {
                target = Gson()
            }
        }
    }

    /**
     * With zero core threads, an unbounded maximum and a SynchronousQueue, every submitted task is
     * handed straight to an idle thread, or to a new one if none is idle. Threads left idle for 60
     * seconds exit, so the pool shrinks back to zero.
     */
    constructor(threadFactory: WorkerThreadFactory) : this(
        9,
        ThreadPoolExecutor(
            0, Int.MAX_VALUE,
            60L, TimeUnit.SECONDS,
            SynchronousQueue(), threadFactory
        )
    )

    /**
     * The item must be a FilterItem, or the cast throws ClassCastException; only its id is
     * recorded in the sheet's selectedFilterIdList.
     */
    override fun addFilter(item: Any) {
        item as FilterItem
        (target as PerksFiltersBottomSheet).selectedFilterIdList.add(item.id)
    }

    override fun removeFilter(item: Any) {
        // Removes the item's id from the same list that addFilter appends to.
        item as FilterItem
        (target as PerksFiltersBottomSheet).selectedFilterIdList.remove(item.id)
    }

    // Type 25 handles cell scan results, every other type Wi-Fi scan results
    override fun onWifiScanResults(result: List<*>?) {
        when (type) {
            25 -> {
                // Null and empty lists are both treated as no cells. Only a non-empty result
                // replaces the cached cell infos and clears isScanning, so after an empty result
                // isScanning keeps its previous value.
                if (!result.isNullOrEmpty()) {
                    LocationLog.info("WifiAndCell", "cell scan success, result size is ${result.size}")
                    val cache = ScanCache.getInstance()
                    val scanner = target as CellScanner
                    cache.setCellInfos(scanner.toCellInfos(result))
                    scanner.isScanning = false
                } else {
                    LocationLog.warn("WifiAndCell", "cellInfoList is empty")
                }
            }

            else -> {
                // In the Wi-Fi path an empty list is only logged; the cache, isScanning and the
                // listener are all left untouched.
                if (result!!.isEmpty()) {
                    LocationLog.warn("OnlyWifi", "scan wifi success, scanResultList is empty")
                } else {
                    val ll = target as WifiScanTask
                    // filter returns a pair whose first value is read as the Long scan timestamp
                    // and whose second value is read as the filtered list.
                    val pair = WifiScanFilter.filter(result)
                    val filtData = pair.second as List<*>
                    // The filter can drop every entry, so a non-empty raw result can still end
                    // here with nothing to store.
                    if (filtData.size < 1) {
                        LocationLog.warn("OnlyWifi", "handlerWifiScanFail, filterResult is empty")
                    } else if (WifiScanFilter.isSame(
                            filtData,
                            ScanCache
                                .getInstance()
                                .wifiResults
                        )
                    ) {
                        // A filtered list equal to the cached one counts as nothing new: the
                        // cached timestamp is not refreshed and onScanComplete is not called.
                        LocationLog.warn("OnlyWifi", "The Wi-Fi scanning result is the same as that in the cache.")
                    } else {
                        // The timestamp and the list are both written before isScanning is cleared
                        // and the listener fires, so a listener that reads ScanCache sees the new
                        // values.
                        val instance = ScanCache.getInstance()
                        instance.wifiTimestamp = pair.first as Long
                        instance.wifiResults = pair.second as List<*>
                        ll.isScanning = false
                        ll.listener.onScanComplete()
                    }
                }
            }
        }
    }

    override fun onDelegateCreated(delegate: LifecycleDelegate) {
        @Suppress("UNCHECKED_CAST")
        val helper = target as DeferredLifecycleHelper<LifecycleDelegate>
        helper.a = delegate
        // Every queued PendingLifecycleAction runs in iteration order as soon as the delegate is
        // stored.
        val iterator = helper.c.iterator()
        while (iterator.hasNext()) {
            (iterator.next() as PendingLifecycleAction).execute()
        }
        // The queue is cleared after the loop, so a later call does not run the same actions a
        // second time.
        helper.c.clear()
        helper.b = null
    }

    override fun isSelectionValid(): Boolean {
        val fragment = target as CustomerInfoFragment
        // A null selected id fails validation and shows an alert with the select_governorate text
        // and an ok button; any non-null id passes.
        if (fragment.binding
                .spinner
                .getSelectedID() == null
        ) {
            val string = fragment.getString(R.string.ok)
            val string1 = fragment.getString(R.string.select_governorate)
            (target as CustomerInfoFragment).showAlert(string1, buttonText = string)
            return false
        }
        return true
    }

    override fun onWifiScanFailed() {
        // Failure is only logged; isScanning is not reset and the listener is not called.
        LocationLog.info("OnlyWifi", "wifi scan fail, code is 10000")
    }

    override fun onPincodeEntered(enteredText: String): Boolean {
        // Empty input, or input containing any space, returns false before the keyboard or any
        // state is touched. Every other input returns true at once, even though the verification
        // result arrives later through the observed result.
        if (enteredText.isEmpty()) return false
        if ((enteredText.contains(" "))) return false

        val fragment = target as PincodeFragment

        val view = fragment.view
        // The keyboard is hidden only while the fragment still has both a view and an activity.
        if (view != null) {
            val activity: FragmentActivity? = fragment.activity
            if (activity != null) {
                KeyboardUtil.hideKeyboard(activity, view)
            }
        }

        if (fragment.args.savePincode) {
            // commit writes synchronously and returns whether the write succeeded. Verification
            // starts only when it returns true; if it returns false, nothing further happens for
            // this entry.
            if (AppPreferences.preferences
                    .edit()
                    .putString(
                        "com.gardelia.korek.pref_user_pincode_key",
                        enteredText
                    )
                    .commit()
            ) {
                // The login and non-login flows send the same request but give
                // PincodeResultHandler different kinds (0 and 1), so the handler can tell the
                // flows apart.
                if (fragment.args.isLoginFlow) {
                    fragment.viewModel.verifyPincode(enteredText, fragment.args.mobileNumber).observe(
                        fragment.viewLifecycleOwner,
                        ObserverAdapter(
                            16, PincodeResultHandler(
                                enteredText, fragment, 0
                            )
                        )
                    )
                } else {
                    val viewModel: PincodeViewModel = fragment.viewModel
                    var str = fragment.args.mobileNumber
                    // An empty mobile number in args falls back to the stored registration number,
                    // which is the empty string when none was saved.
                    if (str.isEmpty()) {
                        str = AppPreferences.preferences.getString(
                            "com.gardelia.korek.pref_reg_number",
                            ""
                        )!!
                    }
                    viewModel.verifyPincode(enteredText, str)
                        .observe(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(
                                16, PincodeResultHandler(
                                    enteredText, fragment, 1
                                )
                            )
                        )
                }
            }
        } else {
            // Without savePincode nothing is stored, the number comes from the shared view model,
            // and the result goes to PincodeFragmentHandler with kind 3.
            val viewModel: PincodeViewModel = fragment.viewModel
            val value = fragment.sharedViewModel.mobileNumber
            viewModel.verifyPincode(
                enteredText,
                value
            )
                .observe(fragment.viewLifecycleOwner, ObserverAdapter(16, PincodeFragmentHandler(fragment, 3)))
        }

        return true
    }

    override fun onSpinnerItemSelected(data: SpinnerItem) {
        val fragment = target as CustomerInfoFragment
        val model: CustomInfoViewModel = fragment.viewModel
        val selection = fragment.viewModel.selectedArea
        // The Location is built from the spinner item's id and caption, and copy keeps every other
        // field of the previously selected area.
        val location = Location(data.spinnerID, name = data.caption)
        model.selectedArea = selection.copy(location = location)
    }

    override fun onResendClicked(v: View, text: String) {
        // Type 22 serves the payment pincode screen and every other type serves the
        // forgot-password screen. In both, a request is sent only when resendTimer is null;
        // otherwise only a message is shown.
        when (type) {
            22 -> {
                val fragment = target as PayMeConfirmPinCodeFragment
                if (fragment.resendTimer == null) {
                    val mViewModel: PayMeConfirmPinCodeViewModel = fragment.viewModel
                    mViewModel
                        .resendPincode(
                            fragment.transactionId,
                            fragment.mobileNumber
                        )
                        .observe(
                            fragment.viewLifecycleOwner,
                            ObserverWrapper(
                                27,
                                PayMeResendHandler(fragment, 0)
                            )
                        )
                } else {
                    MessageUtil.show(
                        fragment.requireContext(),
                        fragment.getString(
                            R.string.incorrect_Code
                        ),
                        fragment.binding.rootView
                    )
                }
            }

            else -> {
                val fragment = target as PasswordPincodeFragment
                if (fragment.resendTimer == null) {
                    // The resend button is disabled before the request is issued, so further taps
                    // on it have no effect while it stays disabled.
                    fragment.binding.resendButton
                        .setEnabled(false)

                    val mViewModel: PasswordPincodeViewModel = fragment.viewModel
                    mViewModel
                        .forgetPass(
                            fragment.args.mobileNumber
                        )
                        .observe(
                            fragment.viewLifecycleOwner,
                            ObserverAdapter(
                                7,
                                ForgotPasswordHandler(fragment, 0)
                            )
                        )
                } else {
                    MessageUtil.show(
                        fragment.requireContext(),
                        fragment.getString(R.string.incorrect_Code),
                        fragment.binding.rootView
                    )
                }
            }
        }
    }

    fun getCachedItem(): CachedResult? {
        // holder.d must be an EntryCache and holder.b a CacheKey, otherwise the casts throw
        // ClassCastException.
        val holder = target as r_2
        val entryCache = holder.d as EntryCache
        // The b(true) call and the lookup both run while holding the cache's monitor, so no other
        // code synchronized on the same cache can run between them.
        val entry = synchronized(entryCache) {
            holder.b(true)
            entryCache.get((holder.b as CacheKey).key)
        }
        // A miss returns null; a hit is wrapped as a CachedResult of kind 1.
        return if (entry != null) CachedResult(1, entry) else null
    }

    // Reed-Solomon decoding: computes the syndromes, runs the Euclidean algorithm
    // and corrects the errors in [received] in place
    @Throws(ReedSolomonException::class)
    fun decode(received: IntArray, twoS: Int) {
        // Syndromes are computed from coefficients, which may be a trimmed copy of received, but
        // corrections are written into received itself.
        var coefficients = received
        // An empty word has no polynomial form and is rejected at once.
        if (received.isEmpty()) {
            throw IllegalArgumentException()
        }
        val length = received.size
        // Leading zeros are dropped before evaluation. For example, [0, 0, 5, 7] becomes [5, 7],
        // and an all-zero word becomes [0]. Index 0 holds the highest-degree coefficient.
        if (length > 1 && received[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < length && received[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == length) {
                coefficients = intArrayOf(0)
            } else {
                val receivedCopy = IntArray(length - firstNonZero)
                System.arraycopy(
                    received,
                    firstNonZero,
                    receivedCopy, 0, receivedCopy.size
                )
                coefficients = receivedCopy
            }
        }
        // twoS syndromes are computed, one per generator power starting at generatorBase; they are
        // stored in reverse so that result[0] holds the last one, giving the highest-degree-first
        // layout GaloisPolynomial is built from.
        val result = IntArray(twoS)
        var noError = true
        val field = target as GaloisField
        var j = 0
        while (j < twoS) {
            val point = field.expTable[field.generatorBase + j]
            val eval: Int
            // A zero evaluation point leaves only the constant term, which is the last
            // coefficient.
            if (point == 0) {
                eval = coefficients[coefficients.size - 1]
            } else if (point == 1) {
                var sum = 0
                for (coefficient in coefficients) {
                    sum = sum xor coefficient
                }
                eval = sum
            } else {
                // Horner's rule, working from the highest coefficient: value = value·point + next
                // coefficient, with XOR as the addition.
                var value = coefficients[0]
                for (i in 1 until coefficients.size) {
                    value = field.multiply(point, value) xor coefficients[i]
                }
                eval = value
            }
            result[twoS - 1 - j] = eval
            if (eval != 0) {
                noError = false
            }
            j++
        }
        // When every syndrome is zero the word is accepted as it stands, and received is not
        // modified.
        if (noError) {
            return
        }
        // The Euclidean algorithm starts from x^twoS (buildMonomial(twoS, 1)) and the syndrome
        // polynomial, swapped if needed so that remainder has the higher degree.
        var remainder = GaloisPolynomial(field, result)
        var divisor = field.buildMonomial(twoS, 1)
        if (divisor.degree() >= remainder.degree()) {
            val temp = divisor
            divisor = remainder
            remainder = temp
        }
        val zero = field.zero
        var t = field.one
        var tLast = zero
        // Division repeats until the current remainder's degree falls below twoS/2. For example,
        // with twoS = 4 the loop stops once the degree is 0 or 1.
        while (divisor.degree() * 2 >= twoS) {
            if (divisor.isZero()) {
                throw ReedSolomonException("r_{i-1} was zero")
            }
            // The inverse of the divisor's leading coefficient is computed once per round and
            // reused for every quotient term.
            val dltInverse = field.inverse(divisor.coefficient(divisor.degree()))
            var q = zero
            // Long division: each step cancels remainder's leading term by subtracting a scaled,
            // shifted copy of divisor, and adds the same monomial to q.
            while (remainder.degree() >= divisor.degree() && !remainder.isZero()) {
                val degreeDiff = remainder.degree() - divisor.degree()
                val scale = field.multiply(remainder.coefficient(remainder.degree()), dltInverse)
                q = q.addOrSubtract(field.buildMonomial(degreeDiff, scale))
                remainder = remainder.addOrSubtract(divisor.multiplyByMonomial(degreeDiff, scale))
            }
            // t follows the Bézout coefficient: newT = q·t + tLast, where subtraction equals
            // addition in characteristic 2.
            val newT = q.multiply(t).addOrSubtract(tLast)
            if (remainder.degree() >= divisor.degree()) {
                throw IllegalStateException(
                    "Division algorithm failed to reduce polynomial? r: " + remainder + ", rLast: " + divisor
                )
            }
            // The swap shifts each value down one step: the old divisor becomes remainder and the
            // new remainder becomes divisor, which is then tested by the loop condition.
            val temp = remainder
            remainder = divisor
            divisor = temp
            tLast = t
            t = newT
        }
        // sigma is normalized so that its constant term is 1; a zero constant term cannot be
        // normalized and is reported as an error.
        val sigmaTildeAtZero = t.coefficient(0)
        if (sigmaTildeAtZero == 0) {
            throw ReedSolomonException("sigmaTilde(0) was zero")
        }
        // The same inverse scales both t and the final remainder, keeping the error locator sigma
        // and the evaluator omega consistent.
        val inverse = field.inverse(sigmaTildeAtZero)
        val sigma = t.scale(inverse)
        val omega = divisor.scale(inverse)
        val numErrors = sigma.degree()
        val errorLocations: IntArray
        // With one error, sigma has degree 1, and coefficient(1) is taken directly as the error
        // location, without searching.
        if (numErrors == 1) {
            errorLocations = intArrayOf(sigma.coefficient(1))
        } else {
            errorLocations = IntArray(numErrors)
            var e = 0
            var i = 1
            // Chien search: every nonzero field element i is tried, and each root's inverse is an
            // error location. The search stops early once numErrors roots are found.
            while (i < field.size && e < numErrors) {
                if (sigma.evaluateAt(i) == 0) {
                    errorLocations[e] = field.inverse(i)
                    e++
                }
                i++
            }
            // Fewer roots than sigma's degree means the error count exceeds what twoS syndromes
            // can correct.
            if (e != numErrors) {
                throw ReedSolomonException("Error locator degree does not match number of roots")
            }
        }
        val errorCount = errorLocations.size
        val errorMagnitudes = IntArray(errorCount)
        // Forney's formula: magnitude_i = omega(Xi⁻¹) / ∏_{k≠i}(1 − Xk·Xi⁻¹), where "xor 1" is the
        // subtraction from 1.
        for (i in 0 until errorCount) {
            val xiInverse = field.inverse(errorLocations[i])
            var denominator = 1
            for (k in 0 until errorCount) {
                if (i != k) {
                    val term = field.multiply(errorLocations[k], xiInverse)
                    denominator = field.multiply(denominator, term xor 1)
                }
            }
            errorMagnitudes[i] = field.multiply(omega.evaluateAt(xiInverse), field.inverse(denominator))
            // A nonzero generatorBase shifts the syndromes, so each magnitude takes one extra
            // factor of Xi⁻¹.
            if (field.generatorBase != 0) {
                errorMagnitudes[i] = field.multiply(errorMagnitudes[i], xiInverse)
            }
        }
        for (i in errorLocations.indices) {
            val location = errorLocations[i]
            if (location == 0) {
                throw IllegalArgumentException()
            }
            // An error location's log is its power counted from the lowest degree, while received
            // is highest-degree first. For example, with a size of 10 and log 3 the error is at
            // index 6.
            val position = received.size - 1 - field.logTable[location]
            if (position < 0) {
                throw ReedSolomonException("Bad error location")
            }
            // The correction is XORed in place, so the caller's array holds the decoded word when
            // decode returns.
            received[position] = received[position] xor errorMagnitudes[i]
        }
    }

    fun getStore(): ValueStore {
        // Valid only for type 2 instances, whose target the Int constructor sets to a ValueStore;
        // any other target throws ClassCastException.
        return target as ValueStore
    }

    // Validates the keyset, collects its enabled keys into a primitive set and wraps it
    fun getPrimitive(primitiveClass: Class<*>): Any? {
        // The wrapper is looked up here only to learn the input primitive class; it is looked up
        // again before wrapping.
        val wrapper = PrimitiveRegistry.primitiveWrappers[primitiveClass] as PrimitiveSetWrapper?
        val inputClass: Class<*>? = wrapper?.inputPrimitiveClass()
        if (inputClass == null) {
            val errorMessage = "No wrapper found for " + primitiveClass.name
            throw GeneralSecurityException(errorMessage)
        }
        val keyset = target as KeysetMessage
        val primaryKeyId = keyset.primaryKeyId()
        var primary = 0
        var onlyPublicKeys = true
        var numKeys = 0
        for (key in keyset.keyList()) {
            // Keys that are not ENABLED are skipped entirely: they are neither validated nor
            // counted, and none of the checks below apply to them.
            if (key.status() != KeyStatus.ENABLED) {
                continue
            }
            if (!key.hasKeyData()) {
                throw GeneralSecurityException(
                    String.format("key %d has no key data", key.keyId())
                )
            }
            if (key.outputPrefixType() == PrefixType.UNKNOWN_PREFIX) {
                throw GeneralSecurityException(
                    String.format("key %d has unknown prefix", key.keyId())
                )
            }
            if (key.status() == KeyStatus.UNKNOWN_STATUS) {
                throw GeneralSecurityException(
                    String.format("key %d has unknown status", key.keyId())
                )
            }
            // primary counts enabled keys carrying the primary id; a second such key throws.
            if (key.keyId() == primaryKeyId) {
                if (primary > 0) {
                    throw GeneralSecurityException("keyset contains multiple primary keys")
                } else {
                    primary += 1
                }
            }
            if (key.keyData().keyMaterialType() != KeyMaterialKind.ASYMMETRIC_PUBLIC) {
                onlyPublicKeys = false
            }
            numKeys++
        }
        if (numKeys == 0) {
            throw GeneralSecurityException("keyset must contain at least one ENABLED key")
        }
        // A keyset with no enabled primary passes only when every enabled key has
        // ASYMMETRIC_PUBLIC key material.
        if (primary == 0 && !onlyPublicKeys) {
            throw GeneralSecurityException("keyset doesn't contain a valid primary key")
        }

        val primitiveSet = PrimitiveGroup(inputClass)

        // This second pass runs only after the whole keyset has passed validation, so no primitive
        // is created for a keyset that fails a check.
        for (key in keyset.keyList()) {
            if (key.status() == KeyStatus.ENABLED) {
                val entry = PrimitiveRegistry.getPrimitive(
                    key.keyData().typeUrl(),
                    key.keyData().value(),
                    inputClass
                )

                if (key.status() != KeyStatus.ENABLED) {
                    throw GeneralSecurityException("only ENABLED key is allowed")
                }
                val tag: ByteArray
                // The tag is a 5-byte prefix, one marker byte followed by the key id as four
                // big-endian bytes. Ordinal 1 uses marker 1, and ordinals 2 and 4 use marker 0;
                // for example, key id 7 with ordinal 1 gives [1, 0, 0, 0, 7]. Ordinal 3 uses
                // RAW_PREFIX.
                when (key.outputPrefixType().ordinal) {
                    1 -> tag =
                        ByteBuffer
                            .allocate(5)
                            .put(1.toByte())
                            .putInt(key.keyId())
                            .array()

                    2 -> tag =
                        ByteBuffer
                            .allocate(5)
                            .put(0.toByte())
                            .putInt(key.keyId())
                            .array()

                    3 -> tag = OutputPrefix.RAW_PREFIX

                    4 -> tag =
                        ByteBuffer
                            .allocate(5)
                            .put(0.toByte())
                            .putInt(key.keyId())
                            .array()

                    else -> throw GeneralSecurityException("unknown output prefix type")
                }
                val g = PrimitiveEntry(entry, tag, key.status(), key.outputPrefixType())
                val entryOfEntries: MutableList<PrimitiveEntry> = ArrayList()
                entryOfEntries.add(g)
                val identifier = PrefixKey(g.identifier())
                @Suppress("UNCHECKED_CAST")
                val entries = primitiveSet.entries as ConcurrentHashMap<PrefixKey, List<PrimitiveEntry>>
                // Keys that share a prefix accumulate in one list. The first put stores a
                // one-entry list; if another list already existed, it is replaced by the old
                // entries plus the new one. For example, two keys tagged with RAW_PREFIX end up in
                // a single two-entry list.
                val existing = entries.put(
                    identifier,
                    Collections.unmodifiableList(entryOfEntries)
                )
                if (existing != null) {
                    val newEntries: MutableList<PrimitiveEntry> = ArrayList()
                    newEntries.addAll(existing)
                    newEntries.add(g)
                    entries.put(
                        identifier,
                        Collections.unmodifiableList(newEntries)
                    )
                }
                // The entry whose key id equals the primary id becomes the set's primary, after
                // checking that the set holds entries under its identifier.
                if (key.keyId() == keyset.primaryKeyId()) {
                    if (g.status == KeyStatus.ENABLED) {
                        if (primitiveSet.entriesFor(g.identifier()).isEmpty()) {
                            throw IllegalArgumentException(
                                "the primary entry cannot be set to an entry which is not held by this primitive set"
                            )
                        }
                        primitiveSet.primary = g
                    } else {
                        throw IllegalArgumentException("the primary entry has to be ENABLED")
                    }
                }
            }
        }
        // The wrapper is looked up again and its input class is compared with the class the set
        // was built for, so a mismatch fails here rather than inside wrap.
        val registeredWrapper = PrimitiveRegistry.primitiveWrappers[primitiveClass] as PrimitiveSetWrapper?
        val setClass = primitiveSet.primitiveClass as Class<*>
        if (registeredWrapper == null) {
            throw GeneralSecurityException("No wrapper found for " + setClass.name)
        }
        if (registeredWrapper.inputPrimitiveClass() != setClass) {
            throw GeneralSecurityException(
                "Wrong input primitive class, expected " + registeredWrapper.inputPrimitiveClass() + ", got " + setClass
            )
        }
        return registeredWrapper.wrap(primitiveSet)
    }

    fun logEvent(
        bundle: Bundle?,
        string: String?
    ) {
        // TextUtils.isEmpty is true for both null and "". Type 5 accepts only such empty input,
        // throws on any non-empty string, and passes the bundle along with the current wall-clock
        // time.
        when (type) {
            5 -> {
                val empty = TextUtils.isEmpty(string)
                val measurement = target as zzik
                if (!empty) {
                    throw IllegalStateException("Unexpected call on client side")
                }
                measurement.N("auto", "_err", bundle, true, true, System.currentTimeMillis())
            }

            else -> {
                val empty = TextUtils.isEmpty(string)
                val measurement = target as zzlh
                // In the other branch, empty input only writes a log line, and only when l is
                // non-null. A non-empty string is posted as a LogEventTask that carries this
                // dispatcher, the string and the bundle.
                if (empty) {
                    val scion: zzgd? = measurement.l
                    if (scion != null) {
                        val logger: zzet = scion.i
                        zzgd.h(logger)
                        logger.g.b("_err", "AppId not known when logging event")
                    }
                } else {
                    measurement.o()
                        .P(
                            LogEventTask(
                                this,
                                string,
                                bundle
                            )
                        )
                }
            }
        }
    }

    override fun onApplyWindowInsets(
        view: View, windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // Both branches return the insets unchanged, so views further down the hierarchy still
        // receive them.
        when (type) {
            10 -> {
                val bar = target as BottomBar
                // Type 10 copies the bottom, left and right system-window insets into the bar,
                // then recomputes its margins from them.
                bar.extraBottomInset = windowInsets.systemWindowInsetBottom
                bar.extraLeftInset = windowInsets.systemWindowInsetLeft
                bar.extraRightInset = windowInsets.systemWindowInsetRight
                bar.updateMargins()
                return windowInsets
            }

            else -> {
                val layout = target as AppBarLayout
                val newInsets =
                    if (ViewCompat.getFitsSystemWindows(layout)) {
                        windowInsets
                    } else {
                        null
                    }
                // Nothing is changed unless the stored insets differ from the new ones, so
                // repeated identical dispatches trigger no new layout pass.
                if (!ObjectsCompat.equals(layout.g, newInsets)) {
                    layout.g = newInsets
                    // Drawing stays enabled only while u is non-null and the top inset is
                    // positive.
                    layout.setWillNotDraw(!(layout.u != null && layout.getTopInset() > 0))
                    layout.requestLayout()
                }
                return windowInsets
            }
        }
    }

    override fun createAnimatable(): KeyframesAnimation {
        @Suppress("UNCHECKED_CAST")
        val list = target as List<AnimationKeyframe>
        // Only the first keyframe decides which animation is built: a static one gives a
        // ListKeyframesAnimation, anything else a PathKeyframesAnimation. An empty list throws
        // IndexOutOfBoundsException.
        if (list[0].isStatic()) {
            val alpha = ListKeyframesAnimation(list, 1)
            return alpha
        }
        val alpha = PathKeyframesAnimation(list)
        return alpha
    }

    @Suppress("UNCHECKED_CAST")
    override fun getKeyframes(): List<AnimationKeyframe> =
        target as List<AnimationKeyframe>

    @Suppress("UNCHECKED_CAST")
    override fun isStatic(): Boolean {
        // True only for exactly one keyframe that is itself static; a list of several static
        // keyframes returns false.
        if ((target as List<AnimationKeyframe>).size == 1 && (target as List<AnimationKeyframe>)[0].isStatic()) return true
        return false
    }

    override fun then(task: Task<Any?>): Any? {
        // The task argument is ignored: the Callable runs synchronously on the thread that invokes
        // the continuation, and its return value, or its exception, becomes the continuation's
        // outcome.
        return (target as Callable<*>).call()
    }

    override fun toString(): String {
        // Type 23 prints the info that KeysetUtil builds from the keyset; every other type falls
        // back to the default Object string.
        return when (type) {
            23 -> {
                val keyset = target
                KeysetUtil.getKeysetInfo(keyset as KeysetMessage).toString()
            }

            else -> super.toString()
        }
    }
}
