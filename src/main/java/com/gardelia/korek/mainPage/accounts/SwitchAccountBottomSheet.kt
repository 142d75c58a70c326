/*
 * Bottom sheet that lists accounts and reports the user's choices through a ClickListener.
 * onCreate parses the ARG_ACCOUNTS JSON argument into a list with Gson. onViewCreated wires the
 * add and create buttons and inflates one row per account. Tapping a row sends
 * ACTION_GO_TO_ACCOUNT and long-pressing sends ACTION_DELETE, and both dismiss the sheet. The
 * listener is a plain field rather than an argument, so it is lost when the fragment is recreated
 * unless the caller sets it again.
 */
package com.gardelia.korek.mainPage.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.t_2
import coil.load
import com.gardelia.korek.R
import com.gardelia.korek.apis.models.accounts.Account
import com.gardelia.korek.databinding.AccountItemBinding
import com.gardelia.korek.databinding.BottomsheetSwitchAccountBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import listeners.ClickListener
import app.locale.applyLayoutDirection
import app.locale.setClickListenerSafe
import app.locale.setVisible
import app.accounts.switching.AccountListType

class SwitchAccountBottomSheet : BottomSheetDialogFragment() {

    private val binding by t_2(BottomsheetSwitchAccountBinding::class.java, this)

    /**
     * The list starts empty and stays empty when the argument is absent. Gson can return null for
     * some inputs, which is why the type is nullable.
     */
    private var accounts: List<Account>? = listOf()

    @set:JvmName("assignListener") var listener: ClickListener? = null

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    fun setListener(listener: ClickListener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString("ARG_ACCOUNTS")?.let {
                accounts = Gson().fromJson(it, AccountListType().type)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.bottomsheet_switch_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyLayoutDirection()

        binding.add.setClickListenerSafe {
            listener?.onClick(ClickListener.ACTION_ADD)
        }
        binding.create.setClickListenerSafe {
            listener?.onClick(ClickListener.ACTION_CREATE)
        }

        // The local copy shadows the nullable field, so a null list is treated the same as an
        // empty one.
        val accounts = accounts ?: listOf()

        // The delete hint is shown only when there is at least one row to long-press.
        binding.tvDeleteAccount.setVisible(accounts.isNotEmpty())

        // Clearing old rows first prevents duplicate rows when the view is created again for the
        // same fragment instance.
        binding.accountRow.removeAllViews()
        accounts.forEach { user ->
            val view = AccountItemBinding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.account_item, binding.accountRow, false)
            )
            // Load image if available
            if (user.imgUrl.isNullOrEmpty())
                view.ivContact.load(R.drawable.ic_user) {
                    placeholder(R.drawable.ic_user)
                    error(R.drawable.ic_user)
                }
            else
                view.ivContact.load(user.imgUrl) {
                    placeholder(R.drawable.ic_user)
                    error(R.drawable.ic_user)
                }

            // A null first name makes the text null, so the name shows blank even when a last name
            // exists. A null last name becomes an empty string, so first name "A" gives "A ".
            view.tvName.text = user.firstname?.let { it + " " + (user.lastname.orEmpty()) }
            view.tvMsisdn.text = user.msisdn

            view.root.setClickListenerSafe {
                listener?.onClick(ClickListener.ACTION_GO_TO_ACCOUNT, user)
                dismiss()
            }
            view.root.setOnLongClickListener {
                listener?.onClick(ClickListener.ACTION_DELETE, user)
                dismiss()
                // Returning true consumes the long press.
                true
            }
            binding.accountRow.addView(view.root)
        }
    }
}
