/*
 * Shows a rating dialog and reports the chosen rating, or a cancel, to a TaggedHolder listener.
 * Its title, description, image and button labels are all optional and come from the fragment
 * arguments. onCreateDialog wraps a fresh view binding in an AlertDialog. onViewCreated configures
 * the views from the arguments and then applies the ARG_DISMISS flag, and onDestroyView clears the
 * binding. ARG_DISMISS also decides in onDismiss whether DialogFragment's dismiss handling runs.
 */
package com.gardelia.korek.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import app.holder.TaggedHolder
import app.locale.UiHelpers
import app.text.DrawableUtils

import com.gardelia.korek.R
import com.gardelia.korek.databinding.DialogRatingBinding

import app.image.ImageHelper as ImageLoader

class RatingDialog : DialogFragment() {

    var listener: TaggedHolder? = null

    private var binding: DialogRatingBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogRatingBinding.inflate(layoutInflater)

        return AlertDialog.Builder(requireContext()).setView(binding?.root).create()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view =
            inflater.inflate(R.layout.dialog_rating, container, false)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Check the ARG_DISMISS argument before dismissing
        if (arguments?.getBoolean("ARG_DISMISS", true) == true) {
            super.onDismiss(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            val title = arguments?.getString("ARG_TITLE")
            // The local title shadows the binding field, so this.title names the view; that view
            // is shown only for a non-empty string.
            UiHelpers.setVisible(this.title, title.isNullOrEmpty().not())
            binding?.title?.text = title
            binding?.run {
                val description = arguments?.getCharSequence("ARG_DESCRIPTION")
                UiHelpers.setVisible(this.description, description.isNullOrEmpty().not())
                binding?.description?.text = description
                binding?.confirm?.run {
                    arguments?.getString("ARG_OKBTN")?.let {
                        text = it
                    }
                }
                // The cancel button is shown and relabelled only when ARG_CANCELBTN is given,
                // while the confirm label is just replaced when ARG_OKBTN is given.
                binding?.cancel?.run {
                    arguments?.getString("ARG_CANCELBTN")?.let {
                        UiHelpers.show(this)
                        text = it
                    }
                }
                binding?.image?.run {
                    // getInt returns 0 for a missing key, so setImageResource runs whenever
                    // arguments exist. An ARG_URL load is started afterwards, with the app logo as
                    // placeholder.
                    arguments?.getInt("ARG_IMAGE_RES")?.run {
                        setImageResource(this)
                    }
                    arguments?.getString("ARG_URL")?.let {
                        ImageLoader.load(
                            view = this,
                            url = it,
                            placeHolderDrawable = R.drawable.app_logo,
                        )
                    }
                }
                binding?.root?.run {
                    // The if-expression sets the confirm background as a side effect and yields
                    // its last line, a color int that tints the rating bar. When
                    // ARG_IS_BLUE_SECTION is true it gives a blue button and the red color;
                    // otherwise a green button and the green color.
                    val buttonBackground = if (arguments?.getBoolean("ARG_IS_BLUE_SECTION", false) == true) {
                        confirm.background =
                        DrawableUtils.getDrawable(this@RatingDialog.resources, R.drawable.shape_round_corner_blue_15dp)
                        ContextCompat.getColor(context, R.color.red_ff0808_100)
                    } else {
                        confirm.background =
                        DrawableUtils.getDrawable(this@RatingDialog.resources, R.drawable.shape_round_corner_green_15dp)

                        ContextCompat.getColor(context, R.color.green_118e1d_100)
                    }
                    val colorStateList = ColorStateList.valueOf(buttonBackground)
                    ratingBar.supportProgressTintList = colorStateList
                }
                val intRating = arguments?.getFloat("ARG_RATING", 0f) ?: 0f
                // The rating is truncated to a whole number, so 3.7 shows as 3.0; a missing key
                // gives 0.
                ratingBar.rating = intRating.toInt().toFloat()
                UiHelpers.setClickListenerSafe(confirm) {
                    // The listener receives the rating bar's current value, which the user may
                    // have changed, and the dialog then closes.
                    listener?.onSuccess(this@RatingDialog, ratingBar.rating)
                    dismiss()
                }
                UiHelpers.setClickListenerSafe(cancel) {
                    listener?.onCancel(this@RatingDialog)
                    dismiss()
                }
            }
                // Cancelability is set here, after the views are filled; a missing arguments
                // bundle makes it false.
                isCancelable = arguments?.getBoolean("ARG_DISMISS", true) == true
                val dismissable = arguments?.getBoolean("ARG_DISMISS", true) ?: false
                if (dismissable) {
                    dialog?.setCanceledOnTouchOutside(dismissable)
                }
        }
    }
}
