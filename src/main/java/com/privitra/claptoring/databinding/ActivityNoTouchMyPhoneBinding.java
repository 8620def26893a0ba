/*
 * Binds the player screen's view tree, whose root is a RelativeLayout, into one object with a
 * typed, non-null field per required view. The inflate overloads build the tree from
 * LayoutIds.player and pass its root to bind. Bind checks each id below the root in a fixed order,
 * wraps two included subtrees in SwitchRowBinding and HeaderBinding, and only then calls the
 * private constructor. A missing view stops bind with a NullPointerException naming the first
 * absent id.
 */
package com.privitra.claptoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SwitchRowBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityNoTouchMyPhoneBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final ConstraintLayout mainContent;

  @NonNull
  public final AppCompatImageView btnPrev;

  @NonNull
  public final SwitchCompat playSwitch;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final LottieAnimationView lottieBackground;

  /**
   * A nested binding over the included row rather than a View; its children are reached through
   * it.
   */
  @NonNull
  public final SwitchRowBinding footerToolbar;

  @NonNull
  public final RelativeLayout parallelogramPlayer;

  @NonNull
  public final RelativeLayout playerRoot;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final HeaderBinding settingsRow;

  @NonNull
  public final AppCompatTextView txtPlayerTitle;

  @NonNull
  public final AppCompatTextView webTextGithub;

  /**
   * Only stores references without checking them; bind's null checks are what make the non-null
   * annotations hold.
   */
  private ActivityNoTouchMyPhoneBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout secondRow,
      @NonNull ConstraintLayout mainContent, @NonNull AppCompatImageView btnPrev,
      @NonNull SwitchCompat playSwitch, @NonNull AppCompatImageView iconClear,
      @NonNull AppCompatImageView nextImage, @NonNull LottieAnimationView lottieBackground,
      @NonNull SwitchRowBinding footerToolbar, @NonNull RelativeLayout parallelogramPlayer,
      @NonNull RelativeLayout playerRoot, @NonNull LinearLayout firstRow,
      @NonNull SeekBar seekBar, @NonNull HeaderBinding settingsRow,
      @NonNull AppCompatTextView txtPlayerTitle, @NonNull AppCompatTextView webTextGithub) {
    this.rootView = rootView;
    this.secondRow = secondRow;
    this.mainContent = mainContent;
    this.btnPrev = btnPrev;
    this.playSwitch = playSwitch;
    this.iconClear = iconClear;
    this.nextImage = nextImage;
    this.lottieBackground = lottieBackground;
    this.footerToolbar = footerToolbar;
    this.parallelogramPlayer = parallelogramPlayer;
    this.playerRoot = playerRoot;
    this.firstRow = firstRow;
    this.seekBar = seekBar;
    this.settingsRow = settingsRow;
    this.txtPlayerTitle = txtPlayerTitle;
    this.webTextGithub = webTextGithub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoTouchMyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoTouchMyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so root stays the layout's own root; parent is passed only so
    // the inflater can build layout params suited to it.
    View root = inflater.inflate(LayoutIds.player, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoTouchMyPhoneBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress. If playSwitch is absent, the three earlier lookups pass,
    // id is left as ViewIds.playSwitch, and the message names that resource.
    missingId: {
      id = ViewIds.secondRow;
      // findChildViewById searches the root's descendants, not the root itself, which is why
      // playerRoot comes from a cast.
      ConstraintLayout secondRow = ViewBindings.findChildViewById(rootView, id);
      if (secondRow == null) {
        break missingId;
      }

      id = ViewIds.mainContent;
      ConstraintLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = ViewIds.btn_prev;
      AppCompatImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = ViewIds.playSwitch;
      SwitchCompat playSwitch = ViewBindings.findChildViewById(rootView, id);
      if (playSwitch == null) {
        break missingId;
      }

      id = ViewIds.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = ViewIds.nextImage;
      AppCompatImageView nextImage = ViewBindings.findChildViewById(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = ViewIds.lottie_background;
      LottieAnimationView lottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (lottieBackground == null) {
        break missingId;
      }

      id = ViewIds.footerToolbar;
      View footerToolbar = ViewBindings.findChildViewById(rootView, id);
      if (footerToolbar == null) {
        break missingId;
      }
      SwitchRowBinding binding_footerToolbar = SwitchRowBinding.bind(footerToolbar);

      id = ViewIds.parallelogram_player;
      RelativeLayout parallelogramPlayer = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramPlayer == null) {
        break missingId;
      }

      // A cast rather than a lookup, so it cannot trigger the missing-view break; a root that is
      // not a RelativeLayout throws ClassCastException instead.
      RelativeLayout playerRoot = (RelativeLayout) rootView;

      id = ViewIds.firstRow;
      LinearLayout firstRow = ViewBindings.findChildViewById(rootView, id);
      if (firstRow == null) {
        break missingId;
      }

      id = ViewIds.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = ViewIds.settingsRow;
      View settingsRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsRow == null) {
        break missingId;
      }
      // Anything HeaderBinding.bind throws propagates from here, before the last two views are
      // checked.
      HeaderBinding binding_settingsRow = HeaderBinding.bind(settingsRow);

      id = ViewIds.txt_player_title;
      AppCompatTextView txtPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerTitle == null) {
        break missingId;
      }

      id = ViewIds.web_text_github;
      AppCompatTextView webTextGithub = ViewBindings.findChildViewById(rootView, id);
      if (webTextGithub == null) {
        break missingId;
      }

      // playerRoot fills both the rootView and playerRoot parameters, so getRoot and the public
      // field return the same view.
      return new ActivityNoTouchMyPhoneBinding(playerRoot, secondRow, mainContent, btnPrev, playSwitch,
          iconClear, nextImage, lottieBackground, binding_footerToolbar, parallelogramPlayer,
          playerRoot, firstRow, seekBar, binding_settingsRow, txtPlayerTitle,
          webTextGithub);
    }
    // Reached only through a break, with id still holding the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
