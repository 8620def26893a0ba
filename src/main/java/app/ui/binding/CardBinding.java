/*
 * Wraps the card layout with no child lookups, so bind cannot fail on a missing id; the only check
 * left is the cast of the root to CardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import app.resources.ids.LayoutIds;

/**
 * Holds the card layout included on the main screen; the card has no child that code reaches.
 */
public final class CardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private CardBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBinding bind(@NonNull View rootView) {
    // A root of any other type throws ClassCastException here; since no id is looked up, no
    // NullPointerException naming a view can come from this class.
    return new CardBinding((CardView) rootView);
  }
}
