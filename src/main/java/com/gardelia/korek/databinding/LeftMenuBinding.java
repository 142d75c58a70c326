/*
 * Binds a drawer layout: a ConstraintLayout root holding a header, a language component, a menu, a
 * social media view and a version view, each one a custom component class. bind looks up all five
 * in that order and fails on the first missing one. Four of them are stored in final fields, while
 * the version view is only checked.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.gardelia.korek.components.DrawerHeaderView;
import com.gardelia.korek.components.DrawerMenuComponent;
import com.gardelia.korek.components.LanguageComponent;
import com.gardelia.korek.components.SocialMediaView;
import com.gardelia.korek.components.VersionTextView;

import androidx.viewbinding.ViewBinding;

import app.context.ViewComposeUtils;

public final class LeftMenuBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DrawerHeaderView header;

  @NonNull
  public final LanguageComponent language;

  @NonNull
  public final DrawerMenuComponent menu;

  @NonNull
  public final SocialMediaView socialMedia;

  /**
   * Takes four children; the version view has neither a field nor a parameter.
   */
  public LeftMenuBinding(@NonNull ConstraintLayout rootView, @NonNull DrawerHeaderView header,
      @NonNull LanguageComponent language, @NonNull DrawerMenuComponent menu,
      @NonNull SocialMediaView socialMedia) {
    this.rootView = rootView;
    this.header = header;
    this.language = language;
    this.menu = menu;
    this.socialMedia = socialMedia;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeftMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(2131558641, null, false));
  }

  @NonNull
  public static LeftMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131362344;
      // Each lookup casts to a specific component class, so putting a different class in the
      // layout under this id breaks bind with a ClassCastException.
      DrawerHeaderView header = (DrawerHeaderView) ViewComposeUtils.findViewInChildren(2131362344, rootView);
      if (header == null) {
        break missingId;
      }

      id = 2131362442;
      LanguageComponent language = (LanguageComponent) ViewComposeUtils.findViewInChildren(2131362442, rootView);
      if (language == null) {
        break missingId;
      }

      id = 2131362534;
      DrawerMenuComponent menu = (DrawerMenuComponent) ViewComposeUtils.findViewInChildren(2131362534, rootView);
      if (menu == null) {
        break missingId;
      }

      id = 2131362903;
      SocialMediaView socialMedia = (SocialMediaView) ViewComposeUtils.findViewInChildren(2131362903, rootView);
      if (socialMedia == null) {
        break missingId;
      }

      id = 2131363131;
      // version is required like the others, so a layout without it throws even though the binding
      // never exposes it.
      VersionTextView version = (VersionTextView) ViewComposeUtils.findViewInChildren(2131363131, rootView);
      if (version == null) {
        break missingId;
      }

      // This is built only after all five lookups succeed, and the root cast to ConstraintLayout
      // is the last step.
      return new LeftMenuBinding((ConstraintLayout) rootView, header, language, menu, socialMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
