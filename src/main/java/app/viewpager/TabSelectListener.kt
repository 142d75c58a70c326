/*
 * Switches a two-page ViewPager2 when a tab view is clicked, using a fixed index for each tab.
 */
package app.viewpager

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class TabSelectListener(val pager:ViewPager2, val tabIndex:Int):View.OnClickListener{

    override fun onClick(view: View?) {
        // Indices 0 to 8 send even values to page 0 and odd values to page 1. For example, 4 goes
        // to page 0. Any other value, including negatives, goes to page 1. The clicked view is
        // ignored.
        when(tabIndex){
            //History
            0-> {  pager.currentItem = 0}
            1-> {pager.currentItem = 1}

            //Stores
            2-> {  pager.currentItem = 0}
            3-> {pager.currentItem = 1}

            //Profiles
            4-> {  pager.currentItem = 0}
            5-> {pager.currentItem = 1}

            //Entertainment
            6-> {  pager.currentItem = 0}
            7-> {pager.currentItem = 1}

            //Stores sub fragments
            8-> {  pager.currentItem = 0}
            else -> {pager.currentItem = 1}
        }
    }
}
