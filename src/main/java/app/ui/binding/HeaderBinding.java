/*
 * Binds the shared header: bind looks up the back button, then the title, stops at the first one
 * that is missing and throws with its resource name. Screens reach it either by inflating it or by
 * binding an included header's root, as the widget and settings bindings do, so these checks also
 * run inside their bind.
 */
package app.ui.binding;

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
 * Holds the views of the header layout that the screens include: a back button and a title.
 */
public final class HeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same view object as the root; it is exposed under its own name so a screen can, for
   * example, pad the header's top.
   */
  @NonNull
  public final RelativeLayout toolbarLayout;

  @NonNull
  public final AppCompatImageView backButton;

  /**
   * Filled from the view with id headerTitle; nothing in this layout is looked up by a titleText
   * id.
   */
  @NonNull
  public final AppCompatTextView titleText;

  private HeaderBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout toolbarLayout, @NonNull AppCompatImageView backButton, @NonNull AppCompatTextView titleText) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.backButton;
      AppCompatImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = ViewIds.headerTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as toolbarLayout, so both fields point
      // at the one view, and the root must be a RelativeLayout for either cast to pass.
      return new HeaderBinding((RelativeLayout) rootView, (RelativeLayout) rootView, backButton, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
