/*
 * Turns the alert tone layout into typed view references. inflate builds the view tree and passes
 * its root to bind. bind looks up each required child by id, in a fixed order: header, list, add
 * button, switch row. It wraps the header and switch-row children in their own bindings, and stops
 * at the first missing child with a NullPointerException that names that child's resource. Screens
 * read the public fields once inflate or bind returns, and use getRoot as the content view.
 */
package com.privitra.claptoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SwitchRowBinding;

/**
 * Holds the views of the alert tone screen.
 */
public final class ActivityNotificationToneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderBinding header;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView btnAddTone;

  @NonNull
  public final SwitchRowBinding adContainer;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a view.
   */
  private ActivityNotificationToneBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding header, @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView btnAddTone, @NonNull SwitchRowBinding adContainer) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.btnAddTone = btnAddTone;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationToneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationToneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, and the root is added
    // below. A true here would make inflate return the parent instead of the layout root, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(LayoutIds.activity_notification_tone, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationToneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      HeaderBinding binding_header = HeaderBinding.bind(header);

      id = ViewIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.btnAddTone;
      AppCompatTextView btnAddTone = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTone == null) {
        break missingId;
      }

      id = ViewIds.adContainer;
      View adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }
      SwitchRowBinding binding_adContainer = SwitchRowBinding.bind(adContainer);

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNotificationToneBinding((RelativeLayout) rootView, binding_header, recyclerView, btnAddTone, binding_adContainer);
    }
    // This is reached only through a break, with id still holding the lookup that failed. For
    // example, a layout without btnAddTone reports that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
