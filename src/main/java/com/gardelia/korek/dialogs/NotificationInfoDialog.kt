/*
 * Displays a notification's title, image and body in a dialog and forwards button taps to a
 * NotificationListener. onCreate uses Gson to decode the notification from the ARG_NOTIFICATION
 * JSON string. onCreateDialog builds the AlertDialog around a fresh view binding and applies the
 * ARG_DISMISS flag, and onViewCreated fills the views from the decoded object. ARG_DISMISS reads
 * as true when the key is missing but false when there are no arguments at all. It controls
 * cancelling and whether onDismiss reaches DialogFragment.
 */
package com.gardelia.korek.dialogs

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import coil.request.ImageRequest
import app.listeners.TypeTokenHolder
import app.locale.UiHelpers

import com.gardelia.korek.R
import com.gardelia.korek.apis.models.NotificationObject
import com.gardelia.korek.databinding.DialogNotificationInfoBinding

import com.google.gson.Gson

import coil.Coil

import notifications.NotificationListener

class NotificationInfoDialog(
) : DialogFragment() {

    private var notification: NotificationObject? = null
    private var binding: DialogNotificationInfoBinding? = null
    var listener: NotificationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("ARG_NOTIFICATION").let {
            if(it != null)
            // With no ARG_NOTIFICATION string the field stays null. Later reads then fall back to
            // an empty title and body, and the redirect visibility check receives false.
            notification = Gson().fromJson(it, TypeTokenHolder().type)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        binding = DialogNotificationInfoBinding.inflate(layoutInflater)
        val alertDialogBuilder =
            AlertDialog.Builder(requireContext()).setView(binding?.root).create()

     val shouldDismiss = arguments?.getBoolean("ARG_DISMISS", true) == true

        // Set cancelable behavior
        isCancelable = shouldDismiss

        return alertDialogBuilder

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.dialog_notification_info, container, false)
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
            val title = notification?.title ?: ""
            binding?.title?.text = title

           val imageUrl =  notification?.image

            // Coil loads the image asynchronously into the image view, showing the same
            // placeholder drawable while loading and when the request fails.
            Coil.imageLoader(image.context).enqueue(ImageRequest.Builder(image.context).apply {
                data(imageUrl)
                target(image)
                placeholder(R.drawable.ic_logo_place_holder)
                error(R.drawable.ic_logo_place_holder)

            }.build())

            val message = notification?.body ?: ""
            binding?.message?.text = message
            val dismissable = arguments?.getBoolean("ARG_DISMISS", true) ?: false
            if (dismissable) {
                dialog?.setCanceledOnTouchOutside(dismissable)
            }
            val tag = notification?.tag
            // Only the tags deeplink and external make the redirect visible; any other tag, or a
            // null one, passes false.
            UiHelpers.setVisible(redirect, tag == "deeplink" || tag =="external")
            UiHelpers.setClickListenerSafe(redirect) {
                 // None of these three handlers closes the dialog itself. Closing is left to the
                 // listener, and with no listener set the taps do nothing.
                 listener?.onActionClick(notification)
            }
            UiHelpers.setClickListenerSafe(cancel) {
                listener?.onButtonClick(notification)
            }

            UiHelpers.setClickListenerSafe(closeBtn) {
                listener?.onDismiss()
            }
        }
    }
}
