package com.gardelia.korek.components.tagView

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import com.gardelia.korek.R
import app.announcements.StyleableAttrs
import tags.ClickListenerFactory
import tags.ItemSelectionCheck
import tags.ItemTransform

/**
 * Lays tags out in wrapping rows, replacing LinearLayout's own measuring and positioning.
 */
class TagView<T> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = NO_VALUE
) :
    LinearLayout(context, attrs, defStyleAttr) {

    internal var clickListener: ClickListenerFactory? = null

    // Spacing values
    private val horizontalSpacing: Int
    private val verticalSpacing: Int

    // Variable to store row height.
    var rowHeight = 0

    val tagViews = mutableListOf<AppCompatTextView>()

    init {
        context.obtainStyledAttributes(attrs, StyleableAttrs.styleableG).run {

            // Spacing is read in pixels and cut to Int; it falls back to 1px when the attribute is
            // absent.
            horizontalSpacing = getDimension(R.styleable.TagView_horizontalSpacing, 1f).toInt()
            verticalSpacing = getDimension(R.styleable.TagView_verticalSpacing, 1f).toInt()
            val textSize = getResourceId(R.styleable.TagView_tagTextSize, -1)
            val selectedBackgroundColor =
                getColor(
                    R.styleable.TagView_tagSelectedBackgroundColor,
                    ContextCompat.getColor(context, R.color.tag_selected_background_color)
                )
            val selectedFontSize =
                getDimension(R.styleable.TagView_tagTextSelectedSize, 1f)
            val selectedTextColor =
                getColor(
                    R.styleable.TagView_tagSelectedTextColor,
                    ContextCompat.getColor(context, R.color.tag_selected_background_color)
                )
            val radius = getDimension(R.styleable.TagView_tagRadius, 60f)
            val drawable = getResourceId(R.styleable.TagView_tagDrawable, -1)
            val drawableMarginStart =
                getDimension(R.styleable.TagView_tagDrawableMarginStart, 1f)
            val drawableGravity = getInt(R.styleable.TagView_tagGravity, -1)
            val textSizeValue = getDimension(R.styleable.TagView_tagDrawableSize, 1f)
            val backgroundColor =
                getColor(
                    R.styleable.TagView_tagBackgroundColor,
                    ContextCompat.getColor(context, R.color.tag_selected_background_color)
                )
            // The attribute array goes back to the pool here, so it must not be read after this.
            recycle()
        }
    }

    /**
     * Adds the given items as tags to the TagView.
     *
     * @param items List of items to be added as tags
     * @param transform Function that transforms an item into a string representation to be used as
     *                  the tag's label
     * @param isSelected Function that indicates if an item is currently selected or not, used to
     *                   highlight the selected tags
     */
    @SuppressLint("InflateParams")
    fun addTags(
        items: MutableList<T>,
        transform: ItemTransform<T>,
        isSelected: ItemSelectionCheck<T>
    ) {
        // Tags are appended; earlier ones stay. Each tag's starting state is reported to the click
        // listener as it is added, so a listener set later misses it. A tap always reports
        // onTagSelected, even for an already selected tag.
        items.forEach { item ->
            val view = LayoutInflater.from(context).inflate(
                R.layout.tag,
                null
            ) as AppCompatTextView
            view.run {
                text = transform.label(item)
                this.isSelected = isSelected.matches(item)
                if (this.isSelected) {
                    clickListener?.onTagSelected(item)
                } else {
                    clickListener?.onTagDeselected(item)
                }
                setOnClickListener {
                    clickListener?.onTagSelected(item)
                }
            }
            // Only views in tagViews are measured and positioned, in this order.
            tagViews.add(view)
            addView(view)
        }
        requestLayout()
    }

    /**
     * Checks if the given layout parameters can be used with this layout manager.
     *
     * @param p The layout parameters to be checked.
     * @return true if the provided layout parameters are valid, false otherwise.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams): Boolean {
        // Foreign params are refused, so addView converts them through generateLayoutParams.
        return p is TagLayoutParams
    }

    /**
     * Overriding the onLayout method to position all tag views within the container.
     * The method positions each tag view by setting its top, left, right and bottom coordinates.
     *
     * @param changed boolean flag indicating if the container was resized
     * @param left left position of container in pixels
     * @param t top position of container in pixels
     * @param width right position of container in pixels
     * @param height bottom position of container in pixels
     */
    @SuppressLint("DrawAllocation")
    override fun onLayout(changed: Boolean, left: Int, t: Int, width: Int, height: Int) {
        val count = childCount
        // The width and height parameters hold right and bottom; for example, left 20 and right
        // 380 give 360.
        val containerWidth = width - left
        var x = paddingLeft
        var y = paddingTop

        // Iterating through all tag views and positioning them within the container.
        tagViews.forEach { tag ->
            if (tag.visibility != View.GONE) {
                val childWidth = tag.measuredWidth
                val childHeight = tag.measuredHeight
                val params = tag.layoutParams as TagLayoutParams

                // Updating y position if the tag view does not fit in the current row
                if (x + childWidth > containerWidth) {
                    x = paddingLeft
                    // Uses rowHeight from the last onMeasure, so every row has the same height:
                    // the tallest tag plus vertical spacing.
                    y += rowHeight
                }

                // Setting the position of the current tag view
                tag.layout(x, y, x + childWidth, y + childHeight)

                // Updating x position for the next tag view and the horizontal spacing
                x += childWidth + params.horizontalSpacing
            }

        }
    }

    /**
     * Measures the tag views, wrapping them into rows, and sets the measured size of the
     * container.
     *
     * @param widthMeasureSpec the measure spec for the width of the view
     * @param heightMeasureSpec the measure spec for the height of the view
     *
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width =
            MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var height =
            MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom
        var x = paddingLeft
        var rows = 0

        var maxChildHeight = 0
        // Under AT_MOST tags get the space left; otherwise they measure unconstrained.
        val childHeightMeasureSpec =
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST)
            } else {
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
        tagViews.forEach { child ->
            if (child.visibility != GONE) {
                val params = child.layoutParams as TagLayoutParams
                child.measure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                    childHeightMeasureSpec
                )
                val childWidth = child.measuredWidth
                val childHeight = child.measuredHeight
                // Tallest tag seen so far across all rows, spacing included; tags 40 and 50 tall
                // with spacing 8 give 58.
                maxChildHeight =
                    maxChildHeight.coerceAtLeast(childHeight + params.verticalSpacing)

                // Width 300, tags 120 wide, spacing 10: x goes 0, 130, 260, and the third tag
                // wraps because 260 + 120 > 300.
                if (x + childWidth > width + paddingLeft + paddingRight) {
                    x = paddingLeft
                    rows++
                }
                x += childWidth + params.horizontalSpacing
            }
        }
        rowHeight = maxChildHeight
        val y = rows * maxChildHeight
        // UNSPECIFIED takes the content height and AT_MOST caps it at the space given; EXACTLY
        // keeps the spec size less padding.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = y + maxChildHeight
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            if (y + maxChildHeight < height) {
                height = y + maxChildHeight
            }
        }

        setMeasuredDimension(width + paddingLeft + paddingRight, height + paddingTop + paddingBottom)
    }

    /**
     * Sets the listener to handle tag click events.
     *
     * @param listener The listener to set, must implement ClickListenerFactory interface.
     */
    fun setClickListener(listener: ClickListenerFactory) {
        this.clickListener = listener
    }

    /**
     * Generates the default layout parameters for the TagLayout.
     */
    override fun generateDefaultLayoutParams(): LayoutParams {
        // Defaults carry this view's attribute spacing.
        return TagLayoutParams(horizontalSpacing, verticalSpacing)
    }

    /**
     * Generates layout parameters for the TagLayout; the given parameters are ignored.
     */
    override fun generateLayoutParams(p: ViewGroup.LayoutParams): LayoutParams {
        // Incoming params are dropped; only this view's spacing is used.
        return TagLayoutParams(horizontalSpacing, verticalSpacing)
    }

    private companion object {
        const val NO_VALUE = 0
    }
}
