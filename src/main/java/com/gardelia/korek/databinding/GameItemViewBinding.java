/*
 * Binds a card layout holding an image, a plain TextView and a title text view into one object
 * with final public fields. inflate builds the layout with no parent and hands it to bind. bind
 * checks the three children in order (image, text, title), names the first absent id in its
 * exception, and only after that casts the root to CardView.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.appsflyer.R;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class GameItemViewBinding implements ViewBinding {
  public final CardView rootView;

  public final AppCompatImageView image;

  public final TextView textView;

  public final AppCompatTextView title;

  public GameItemViewBinding(CardView rootView, AppCompatImageView image,
      TextView textView, AppCompatTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.textView = textView;
    this.title = title;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static GameItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558614, null, false));
  }

  @NonNull
  public static GameItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (image == null) {
        break missingId;
      }

      id = 2131362701;
      // This lookup is declared as TextView, so any TextView subclass at this id passes the cast,
      // while the other two lookups need the AppCompat types or their subclasses.
      TextView textView = (TextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = (AppCompatTextView) ViewComposeUtils.findViewInChildren(id, rootView);
      if (title == null) {
        break missingId;
      }

      return new GameItemViewBinding((CardView) rootView, image, textView, title);
    }
    // Turns the int id of the missing view into its resource name, so the message shows the
    // layout's id name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
