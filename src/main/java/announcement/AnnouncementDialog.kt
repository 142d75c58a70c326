/*
 * Shows banners in a paged dialog sized to a share of the screen, with an optional "show again"
 * checkbox. onCreate inflates the binding, wires the dismiss button to a mode-0 listener, sizes
 * the root view, builds the pager adapter from the banners, actions, this dialog and showAgain,
 * and links the indicator to the pager. The listeners read binding, so they only work once
 * onCreate has set it.
 */
package announcement

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.widget.AutoCompleteTextView
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.locale.UiHelpers
import bridge.callback.BannerPagerAdapter
import bridge.callback.CallbackBridge
import com.gardelia.korek.databinding.DialogAnnouncementsBinding

class AnnouncementDialog(
    val activity: Activity,
    val banner:List<Any>,
    val actions: CallbackBridge,
    val showAgain:Boolean?,
) : Dialog(
    activity,
    2132082697
), AutoCompleteTextView.OnDismissListener{
    lateinit var mViewPagerAdapter:BannerPagerAdapter
    lateinit var binding: DialogAnnouncementsBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DialogAnnouncementsBinding.inflate(
            layoutInflater
        )
        setContentView(binding.getRoot())
        binding.dismissButton.setOnClickListener(
            AnnouncementClickListener(
                this,
                0
            )
        )
        val displayMetrics = DisplayMetrics()
        // If the window manager is null, displayMetrics keeps its zero defaults and the content is
        // sized 0 by 0.
        activity.getWindowManager()?.getDefaultDisplay()?.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        // For example, 1080 by 2400 pixels gives 950 by 2040, because toInt drops the fractions.
        val contentLayoutWidth = (screenWidth * 0.88).toInt()
        val screenHeight = displayMetrics.heightPixels
        val contentLayoutHeight = (screenHeight * 0.85).toInt()
        val contentLayoutParams:FrameLayout.LayoutParams = FrameLayout.LayoutParams(contentLayoutWidth, contentLayoutHeight)
        binding.rootView.setLayoutParams(contentLayoutParams)
        mViewPagerAdapter = BannerPagerAdapter(banner,actions,this,showAgain)
        (binding.pagerView.getChildAt(0) as RecyclerView).setClipToPadding(false)
        binding.pagerView.setAdapter(mViewPagerAdapter)
        binding.indicatorView.setupWithViewPager(binding.pagerView)
        mViewPagerAdapter.notifyDataSetChanged()
        // A null or false showAgain hides the container.
        UiHelpers.setVisible(binding.checkboxContainer,showAgain == true)
        // A tap passes the checkbox state to actions through a mode-1 listener.
        UiHelpers.setClickListenerSafe(binding.checkboxContainer, AnnouncementClickListener(this,1))
    }
    /**
     * Dismissing from AutoCompleteTextView.OnDismissListener also closes this dialog.
     */
    override fun onDismiss() {
        this.dismiss()
    }
}
