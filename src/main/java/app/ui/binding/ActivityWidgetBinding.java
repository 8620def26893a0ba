/*
 * Wraps the screen whose header is an included layout: bind finds the include's root by id and
 * binds it as a HeaderBinding, so the header's own views are reached through the toolbar field.
 * Any view that cannot be found ends in an exception, never in a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

/**
 * Holds the views of the screen that shows how to place the widget.
 */
public final class ActivityWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding toolbar;

  private ActivityWidgetBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is added by hand afterwards, so bind always
    // starts from this layout's own root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // HeaderBinding.bind checks the include's own children and throws with their id, so a header
      // without its back button or title fails here, before the constructor runs.
      HeaderBinding binding_toolbar = HeaderBinding.bind(toolbar);

      return new ActivityWidgetBinding((RelativeLayout) rootView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
