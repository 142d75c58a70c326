/*
 * Holds the QR screen's root and its scanner view so the screen can start and configure scanning
 * through a field. The inflate methods build the tree from a layout resource, and bind fetches the
 * scanner by id. bind throws with that id's name if the scanner is missing.
 */
package com.gardelia.korek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.budiyev.android.codescanner.CodeScannerView;
import com.gardelia.korek.R;

import app.context.ViewComposeUtils;

/**
 * Binding for the QR code screen: the scanner view that fills it.
 */
public final class ActivityQrCodeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CodeScannerView scannerView;

  public ActivityQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CodeScannerView scannerView) {
    this.rootView = rootView;
    this.scannerView = scannerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated detached, then added by hand only when attachToParent is true,
    // so parent must not be null in that case.
    View root = inflater.inflate(2131558434, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scannerView;
      CodeScannerView scannerView = ViewComposeUtils.findViewInChildren(id, rootView);
      if (scannerView == null) {
        break missingId;
      }

      // Reached only when the scanner was found, so every field of the result is non-null.
      return new ActivityQrCodeBinding((ConstraintLayout) rootView, scannerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
