/*
 * Binds an inflated tree to a root and four fields: inflate hands a detached tree to bind, which
 * requires six IDs under the root, keeps four views and builds the binding. The first missing ID
 * in lookup order stops binding and is named in the thrown exception.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class FragmentBlockedNumbersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RecyclerView numbersList;

  @NonNull
  public final LinearLayout clNoData;

  @NonNull
  public final AppCompatTextView emptyText;

  /**
   * Parameters follow field order, which differs from bind's lookup order; nameText and clNoData
   * take the views that bind calls numbersTitle and blockedContainer.
   */
  public FragmentBlockedNumbersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameText, @NonNull RecyclerView numbersList,
      @NonNull LinearLayout clNoData, @NonNull AppCompatTextView emptyText) {
    this.rootView = rootView;
    this.nameText = nameText;
    this.numbersList = numbersList;
    this.clNoData = clNoData;
    this.emptyText = emptyText;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedNumbersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller adds getRoot() to a container.
    return bind(inflater.inflate(2131558553, null, false));
  }

  @NonNull
  public static FragmentBlockedNumbersBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = 2131361981;
      TextView numbersTitle = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (numbersTitle == null) {
        break missingId;
      }

      id = 2131361983;
      RecyclerView numbersList = (RecyclerView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (numbersList == null) {
        break missingId;
      }

      // Found before the container but passed after it, so the call below reorders them to match
      // the constructor.
      id = 2131362015;
      AppCompatTextView emptyText = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (emptyText == null) {
        break missingId;
      }

      id = 2131362059;
      LinearLayout blockedContainer = (LinearLayout) ViewComposeUtils.findViewInChildren(id, rootView);
      if (blockedContainer == null) {
        break missingId;
      }

      id = 2131362394;
      // Presence checks only, for this ID and the next; neither view is kept.
      if ((AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      id = 2131363103;
      if ((TextView) ViewComposeUtils.findViewInChildren(id, rootView) == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new FragmentBlockedNumbersBinding((ConstraintLayout) rootView, numbersTitle,
          numbersList, blockedContainer, emptyText);
    }
    // Resolves the last assigned id, the one whose lookup returned null, into its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
