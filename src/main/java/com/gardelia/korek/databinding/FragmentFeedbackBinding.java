/*
 * Binds a layout rooted in a ConstraintLayout. inflate passes the new tree to bind, which checks
 * eleven child IDs in a fixed order and throws a NullPointerException naming the first one that
 * comes back null. Seven of the found views are kept in fields beside the root; the other four
 * only have to be present.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.appsflyer.R;
import com.gardelia.korek.components.AddAttachmentsView;
import com.gardelia.korek.components.DescriptionTextView;
import com.gardelia.korek.components.KorekButton;
import com.gardelia.korek.components.Loader;
import com.gardelia.korek.components.SimpleKorekEditBox;
import com.gardelia.korek.components.SimpleKorekEditText;

import app.context.ViewComposeUtils;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AddAttachmentsView attachments;

  /**
   * Holds the view that bind finds under the local name commentCount, passed as the second
   * constructor argument.
   */
  @NonNull
  public final AppCompatTextView textView;

  @NonNull
  public final SimpleKorekEditBox editBox;

  @NonNull
  public final Loader loader;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final KorekButton button;

  @NonNull
  public final SimpleKorekEditText editText;

  public FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddAttachmentsView attachments, @NonNull AppCompatTextView textView,
      @NonNull SimpleKorekEditBox editBox, @NonNull Loader loader, @NonNull AppCompatTextView label,
      @NonNull KorekButton button, @NonNull SimpleKorekEditText editText) {
    this.rootView = rootView;
    this.attachments = attachments;
    this.textView = textView;
    this.editBox = editBox;
    this.loader = loader;
    this.label = label;
    this.button = button;
    this.editText = editText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and attachToRoot false, so the caller attaches getRoot()
    // to its own container.
    View root = inflater.inflate(2131558568, null, false);
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View view) {
    int id;
    // id is set before each lookup so that, after a break out of this block, it still holds the ID
    // that failed.
    missingId: {
      id = 2131361949;
      AddAttachmentsView attachments = (AddAttachmentsView) ViewComposeUtils.findViewInChildren(id, view);
      if (attachments == null) {
        break missingId;
      }

      id = 2131362171;
      AppCompatTextView commentCount = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (commentCount == null) {
        break missingId;
      }

      id = 2131362173;
      SimpleKorekEditBox editBox = (SimpleKorekEditBox) ViewComposeUtils.findViewInChildren(id, view);
      if (editBox == null) {
        break missingId;
      }

      id = 2131362174;
      // Checked for presence only: it is not passed on, but a layout without it still fails to
      // bind. The same holds for the LinearLayoutCompat, the title and the edit text's description
      // below.
      DescriptionTextView editBoxDescription = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (editBoxDescription == null) {
        break missingId;
      }

      id = 2131362481;
      Loader loader = (Loader) ViewComposeUtils.findViewInChildren(id, view);
      if (loader == null) {
        break missingId;
      }

      id = 2131362957;
      AppCompatTextView label = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (label == null) {
        break missingId;
      }

      id = 2131362963;
      KorekButton button = (KorekButton) ViewComposeUtils.findViewInChildren(id, view);
      if (button == null) {
        break missingId;
      }

      id = 2131362969;
      // A view at this ID that is not a LinearLayoutCompat throws ClassCastException here rather
      // than reaching the missing-ID error.
      LinearLayoutCompat spinner = (LinearLayoutCompat) ViewComposeUtils.findViewInChildren(id, view);
      if (spinner == null) {
        break missingId;
      }

      // The title ID comes from the imported R class instead of a numeric literal, but it still
      // goes through id, so a miss is reported by name.
      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (title == null) {
        break missingId;
      }

      id = 2131363042;
      SimpleKorekEditText editText = (SimpleKorekEditText) ViewComposeUtils.findViewInChildren(id, view);
      if (editText == null) {
        break missingId;
      }

      id = 2131363052;
      DescriptionTextView editTextDescription = (DescriptionTextView) ViewComposeUtils.findViewInChildren(id, view);
      if (editTextDescription == null) {
        break missingId;
      }

      // commentCount fills the textView field. The root cast throws ClassCastException if bind was
      // given a view other than a ConstraintLayout.
      return new FragmentFeedbackBinding((ConstraintLayout) view, attachments, commentCount,
          editBox, loader, label, button, editText);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
