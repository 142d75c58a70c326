/*
 * Shows an invitation code next to a copy icon and copies that code to the system clipboard
 * through the static copyCodeToClipboard. The copy icon's click goes to a ClickDispatcher built
 * with this view. Copying only happens once a listener has been set, either with setListener or
 * through the public field.
 */
package com.gardelia.korek.components.fields

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.gardelia.korek.R
import com.gardelia.korek.databinding.MyInvitationCodeViewBinding
import com.gardelia.korek.mainPage.otherFragments.invite.InviteFragment
import dispatch.InviteCodeHandler
import listeners.InviteCodeListener
import app.tasks.ClickDispatcher
import app.toast.ToastHolder.showToast
import app.locale.setClickListenerSafe

class MyInvitationCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val binding:MyInvitationCodeViewBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.my_invitation_code_view,
            this, false)
        addView(view)
        binding = MyInvitationCodeViewBinding.bind(view)
        binding.ivCopy.setClickListenerSafe(ClickDispatcher(2, this))
    }

    @JvmField
    var listener: InviteCodeListener? = null
    /**
     * Read from the text view on each access, so it returns what setCode last wrote or any later
     * edit, not a stored copy.
     */
    private val code:String get(){
        return binding.codeText.text.toString()
    }

    fun setCode(text:String){
        binding.codeText.setText(text)
    }

    fun setListener(onItemClicked: InviteCodeListener){
        listener = onItemClicked
    }


    companion object{
        @JvmStatic
        fun copyCodeToClipboard(myInvitationCodeView:MyInvitationCodeView){
            // With no listener set, the call returns without copying or showing a toast. The
            // listener must be an InviteCodeHandler whose owner is an InviteFragment, or these
            // casts throw.
            myInvitationCodeView.listener?.run {
                val code = myInvitationCodeView.code
                val fragment = (this as InviteCodeHandler).owner as InviteFragment
                var clipboard = fragment.context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
                var clip = ClipData.newPlainText(fragment.getString(R.string.REFERRAL_CODE), code)
                fragment.context?.let {
                    showToast(it,fragment.getString(R.string.text_copied_to_clipboard),false)
                }
                clipboard?.setPrimaryClip(clip)
            }
        }
    }
}
