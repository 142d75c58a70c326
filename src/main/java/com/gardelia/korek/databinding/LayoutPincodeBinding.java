/*
 * Checks that a layout with a ConstraintLayout root contains a button, a PhoneNumberEditText and a
 * title text view, in that order, and keeps only the root. A missing child aborts bind with a
 * NullPointerException carrying that child's resource name.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.appsflyer.R;
import com.gardelia.korek.components.PhoneNumberEditText;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class LayoutPincodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only the root is stored, so the button, the pincode field and the title are not reachable
   * through this binding.
   */
  public LayoutPincodeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558638, null, false));
  }

  @NonNull
  public static LayoutPincodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362679;
      AppCompatButton button = (AppCompatButton) ViewComposeUtils.findViewInChildren(2131362679, rootView);
      if (button == null) {
        break missingId;
      }

      id = 2131362699;
      // pincode must be the custom PhoneNumberEditText class; a plain EditText with this id fails
      // the cast.
      PhoneNumberEditText pincode = (PhoneNumberEditText) ViewComposeUtils.findViewInChildren(2131362699, rootView);
      if (pincode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewComposeUtils.findViewInChildren(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      // The three found views go out of scope here, so bind acts purely as a structural check
      // before it hands back the root.
      return new LayoutPincodeBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
