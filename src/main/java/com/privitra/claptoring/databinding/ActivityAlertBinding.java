/*
 * Binds the alert layout: bind looks up alertImage, then btnStop, and throws naming the first
 * missing one, so AlertActivity sets the image and the Stop click on fields that are never null.
 */
package com.privitra.claptoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

/**
 * Holds the views of the alert: the image of its mode and the button that stops it.
 */
public final class ActivityAlertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView alertImage;

  /**
   * A text view used as the button; the click listener AlertActivity puts on it is what stops the
   * alert.
   */
  @NonNull
  public final AppCompatTextView btnStop;

  private ActivityAlertBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatImageView alertImage, @NonNull AppCompatTextView btnStop) {
    this.rootView = rootView;
    this.alertImage = alertImage;
    this.btnStop = btnStop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params to the root; the root is added by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.alertImage;
      AppCompatImageView alertImage = ViewBindings.findChildViewById(rootView, id);
      if (alertImage == null) {
        break missingId;
      }

      id = ViewIds.btnStop;
      AppCompatTextView btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; another root type fails this cast with
      // ClassCastException.
      return new ActivityAlertBinding((RelativeLayout) rootView, alertImage, btnStop);
    }
    // getResourceName turns the failing integer id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
