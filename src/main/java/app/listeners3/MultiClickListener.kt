/*
 * One click listener serving three screens, selected by mode. target, data and extra are untyped
 * and are cast inside onClick to what that mode expects, so a mismatch between mode and arguments
 * throws ClassCastException on click. Mode 0 removes an attachment, mode 1 opens a confirmation
 * for a language change from the left menu, and any other mode records a chosen survey answer.
 */
package app.listeners3

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.callbacks.OnChangedCallback
import app.language.DefaultLanguage
import app.collections.LanguageOption
import app.language.SecondLanguage
import app.language.ThirdLanguage
import app.menu.LeftMenuLanguageCallback
import app.survey.holder.RadioButtonViewHolder
import com.gardelia.korek.apis.models.menu.survey.common.SurveyOption
import com.gardelia.korek.apis.models.menu.survey.common.SurveyQuestion
import com.gardelia.korek.components.AddAttachmentsView
import com.gardelia.korek.components.LanguageComponent
import com.gardelia.korek.components.LeftMenuView
import com.gardelia.korek.databinding.AttachmentItemBinding
import com.gardelia.korek.dialogs.ChangeLanguageConfirmationDialog
import com.gardelia.korek.mainPage.MainActivity
import com.gardelia.korek.mainPage.otherFragments.survey.current.SurveyCurrentFragment
import app.main.actions.MultiStepAction
import com.gardelia.korek.dialogs.ConfirmDialogListener
import java.io.File
import java.util.Locale

class MultiClickListener(
    val target:Any,
    val data:Any,
    val extra:Any,
    val mode:Int
):View.OnClickListener {
    override fun onClick(view: View?) {
        val owner = target
        val value = data
        val detail = extra
        when(mode){
            0->{
                // Mode 0 expects the AddAttachmentsView, the item's binding and its file, and
                // hands all three to removeAttachment.
                AddAttachmentsView.removeAttachment(
                    owner as AddAttachmentsView,
                    value as AttachmentItemBinding,
                    detail as File
                )
            }
            1->{
                val target = owner as LanguageComponent
                val item = value as LanguageOption
                val textField = detail as AppCompatTextView
                // The !! throws if the view is null. Clicking an entry that is already selected
                // does nothing, so only a switch to another language is offered.
                if(!view!!.isSelected) {
                    // With no selection listener, or no left-menu click listener, the click ends
                    // here without any effect.
                    val listener = target.selectionListener
                    if (listener != null) {
                        val languageCode = item.languageCode
                        // Built now but run only inside the confirmation listener, through
                        // MultiStepAction.
                        val onChanged = OnChangedCallback(target, view, textField, 3)
                        // The selection listener must be a LeftMenuLanguageCallback whose owner is
                        // a LeftMenuView; any other type throws.
                        val callback = listener as LeftMenuLanguageCallback
                        val menuListener = (callback.owner as LeftMenuView).leftMenuClickListener
                        if (menuListener != null) {
                            val activityHolder = menuListener as com.google.android.gms.internal.measurement.c0_2
                            // the default language's name is used when no other code matches
                            val defaultLanguage: LanguageOption = DefaultLanguage
                            var newLanguage = defaultLanguage.displayName
                            if (languageCode != defaultLanguage.languageCode) {
                                val secondLanguage: LanguageOption = SecondLanguage
                                // For example, a code equal to SecondLanguage's code takes its
                                // displayName and skips the third comparison.
                                if (languageCode == secondLanguage.languageCode) {
                                    newLanguage = secondLanguage.displayName
                                } else {
                                    val thirdLanguage: LanguageOption = ThirdLanguage
                                    if (languageCode == thirdLanguage.languageCode) {
                                        newLanguage = thirdLanguage.displayName
                                    }
                                }
                            }
                            val dialog = ChangeLanguageConfirmationDialog()
                            val bundle = Bundle()
                            // The chosen display name reaches the dialog only through its
                            // arguments, under this key.
                            bundle.putString("ARG_NEW_LANGUAGE", newLanguage)
                            dialog.arguments = bundle
                            // The hosting activity is reached through the menu listener and must
                            // be a MainActivity. The dialog, the view-model call and the locale
                            // switch all use it.
                            val activity = activityHolder.c as MainActivity
                            val confirmInterface = ConfirmDialogListener {
                                // The language call: the server gets the language's id, its place in the menu's list (1 English, 2 Arabic, 3 Kurdish).
                                activity.viewModel.updateLanguage(com.gardelia.korek.apis.models.UpdateLanguageReq(CodeDecoder.language.indexOf(item) + 1)).observe(activity) {}
                                // The server call's result is ignored, and the locale switch runs
                                // right after it without waiting for a reply. If item is not in
                                // CodeDecoder.language, indexOf returns -1 and 0 is sent.
                                MultiStepAction(Locale(languageCode), onChanged, activity, 0).invoke(null)
                            }
                            dialog.listener = confirmInterface
                            // Only confirmation is requested here. On confirmation the code is
                            // stored, onChanged runs and the activity restarts in the language.
                            dialog.show(activity.supportFragmentManager, null)
                        }
                    }
                }
            }
            else->{
                // Other modes: the holder's interaction must be a SurveyCurrentFragment.
                // listOfNotNull gives a one-element list for the chosen option, or an empty list
                // when idanswer is null.
                val attachmentSurveyAnswerFragment = owner as RadioButtonViewHolder
                val question = value as SurveyQuestion
                val item = detail as SurveyOption
                (attachmentSurveyAnswerFragment.interaction
                        as SurveyCurrentFragment).putAnswers(
                            question.idquestion, listOfNotNull(item.idanswer))
            }
        }
    }
}
