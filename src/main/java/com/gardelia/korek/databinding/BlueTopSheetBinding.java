/*
 * Binds a top-sheet layout rooted in a MaterialCardView. bind requires four children, three
 * AppCompatTextViews and one KorekSmallButton, checked in a fixed order. It keeps none of them, so
 * the binding carries just the card root. inflate supplies a detached root.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.context.ViewComposeUtils;

import com.appsflyer.R;
import com.gardelia.korek.components.KorekSmallButton;
import com.google.android.material.card.MaterialCardView;

import androidx.viewbinding.ViewBinding;

public final class BlueTopSheetBinding implements ViewBinding {
  public final MaterialCardView rootView;

  public BlueTopSheetBinding(MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlueTopSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null and attachToRoot is false, so nothing is added to a view hierarchy here.
    return bind(inflater.inflate(2131558463, null, false));
  }

  @NonNull
  public static BlueTopSheetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = 2131362265;
      AppCompatTextView buttonCancel = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonCancel == null) {
        break missingId;
      }

      id = 2131362267;
      // Cast to the custom button class; if the view under this ID has another type,
      // ClassCastException escapes instead of the missing-view message.
      KorekSmallButton buttonNext = (KorekSmallButton) ViewComposeUtils.findViewInChildren(id, rootView);
      if (buttonNext == null) {
        break missingId;
      }

      id = 2131362704;
      AppCompatTextView text = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed; the found children go out of scope here.
      return new BlueTopSheetBinding((MaterialCardView) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
