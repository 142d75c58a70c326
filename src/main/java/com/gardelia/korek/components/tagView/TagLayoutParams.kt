package com.gardelia.korek.components.tagView

import android.widget.LinearLayout

/** A tag's place in a TagView: its own size, and the gaps TagView leaves after it in a row and below its row. */
class TagLayoutParams(val horizontalSpacing: Int, val verticalSpacing: Int) :
    LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
