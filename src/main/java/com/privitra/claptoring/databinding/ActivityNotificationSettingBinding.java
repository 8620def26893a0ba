/*
 * Binds the settings layout in one pass: bind looks up 31 views under the root in a fixed order,
 * stops at the first missing id and throws with its resource name, then passes them all to the
 * private constructor in that same order. Two of them are includes: adLayout and scrollSection are
 * found by id and handed to SwitchRowBinding.bind and HeaderBinding.bind, whose own checks run in
 * the middle of the sequence. An instance exists only when every view, the nested ones too, was
 * found.
 */
package com.privitra.claptoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SwitchRowBinding;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once by the constructor, so a holder keeps the views of the
 * inflation it came from; a fresh inflate gives a new instance.
 */
public final class ActivityNotificationSettingBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the cast in bind expects a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat switchFlash;

  @NonNull
  public final SwitchCompat switchVibration;

  /**
   * The two message fields share a type and differ only by id, so swapping them in the constructor
   * call would compile and still put each on the other's view.
   */
  @NonNull
  public final AppCompatEditText etNoTouchMessage;

  @NonNull
  public final AppCompatEditText etFindPhoneMessage;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView iconPlay;

  @NonNull
  public final AppCompatImageView iconRecursive;

  @NonNull
  public final AppCompatImageView iconRemove;

  @NonNull
  public final AppCompatImageView iconSearch;

  @NonNull
  public final AppCompatImageView iconSelect;

  /**
   * The row containers are LinearLayouts; the typed lookup makes the cast, so a row changed to
   * another layout type fails at bind rather than at first use.
   */
  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout timeSelector;

  @NonNull
  public final LinearLayout rowFive;

  /**
   * The layout must put a LottieAnimationView at this id, or the typed lookup in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView animNoTouch;

  @NonNull
  public final LottieAnimationView animFindPhone;

  /**
   * Not a view but the binding of the included banner layout; its container is reached as
   * adLayout.bannerAd.
   */
  @NonNull
  public final SwitchRowBinding adLayout;

  @NonNull
  public final SeekBar seekVolume;

  @NonNull
  public final SwitchCompat switchSpeak;

  /**
   * Looked up by the id tutorial_scroll; views inside it are still found from the root, since each
   * lookup searches all descendants.
   */
  @NonNull
  public final ScrollView tutorialScroll;

  /**
   * The binding of an included header; its root doubles as toolbarLayout, and its back button and
   * title come from HeaderBinding's own lookups.
   */
  @NonNull
  public final HeaderBinding scrollSection;

  /**
   * Nine text views follow, all of the same type, so only their ids and the argument order keep
   * each field on its own view.
   */
  @NonNull
  public final AppCompatTextView defaultVibration;

  @NonNull
  public final AppCompatTextView sos;

  @NonNull
  public final AppCompatTextView defaultFlash;

  @NonNull
  public final AppCompatTextView heartBeat;

  @NonNull
  public final AppCompatTextView labelThree;

  @NonNull
  public final AppCompatTextView discoFlash;

  @NonNull
  public final AppCompatTextView tvSelectedTime;

  @NonNull
  public final AppCompatTextView tickTock;

  @NonNull
  public final AppCompatTextView strong;

  /**
   * Parameters follow the order of the fields and of the lookups in bind; with so many sharing a
   * type, the compiler catches a wrong count but not two same-typed arguments swapped.
   */
  private ActivityNotificationSettingBinding(@NonNull RelativeLayout rootView, @NonNull SwitchCompat switchFlash,
      @NonNull SwitchCompat switchVibration, @NonNull AppCompatEditText etNoTouchMessage,
      @NonNull AppCompatEditText etFindPhoneMessage, @NonNull AppCompatImageView iconClear,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView iconRecursive,
      @NonNull AppCompatImageView iconRemove, @NonNull AppCompatImageView iconSearch,
      @NonNull AppCompatImageView iconSelect, @NonNull LinearLayout rowOne,
      @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
      @NonNull LinearLayout timeSelector, @NonNull LinearLayout rowFive,
      @NonNull LottieAnimationView animNoTouch, @NonNull LottieAnimationView animFindPhone,
      @NonNull SwitchRowBinding adLayout, @NonNull SeekBar seekVolume,
      @NonNull SwitchCompat switchSpeak, @NonNull ScrollView tutorialScroll,
      @NonNull HeaderBinding scrollSection,
      @NonNull AppCompatTextView defaultVibration, @NonNull AppCompatTextView sos,
      @NonNull AppCompatTextView defaultFlash, @NonNull AppCompatTextView heartBeat,
      @NonNull AppCompatTextView labelThree, @NonNull AppCompatTextView discoFlash,
      @NonNull AppCompatTextView tvSelectedTime, @NonNull AppCompatTextView tickTock,
      @NonNull AppCompatTextView strong) {
    this.rootView = rootView;
    this.switchFlash = switchFlash;
    this.switchVibration = switchVibration;
    this.etNoTouchMessage = etNoTouchMessage;
    this.etFindPhoneMessage = etFindPhoneMessage;
    this.iconClear = iconClear;
    this.iconPlay = iconPlay;
    this.iconRecursive = iconRecursive;
    this.iconRemove = iconRemove;
    this.iconSearch = iconSearch;
    this.iconSelect = iconSelect;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.timeSelector = timeSelector;
    this.rowFive = rowFive;
    this.animNoTouch = animNoTouch;
    this.animFindPhone = animFindPhone;
    this.adLayout = adLayout;
    this.seekVolume = seekVolume;
    this.switchSpeak = switchSpeak;
    this.tutorialScroll = tutorialScroll;
    this.scrollSection = scrollSection;
    this.defaultVibration = defaultVibration;
    this.sos = sos;
    this.defaultFlash = defaultFlash;
    this.heartBeat = heartBeat;
    this.labelThree = labelThree;
    this.discoFlash = discoFlash;
    this.tvSelectedTime = tvSelectedTime;
    this.tickTock = tickTock;
    this.strong = strong;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated from LayoutIds.settings with attachToParent false, so bind always starts from this
    // layout's own root; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(LayoutIds.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationSettingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // Each step stores the id it is about to look up, so after a break the value left in id names
    // the view that was not found.
    missingId: {
      // The search starts at the root's children, so an id carried by the root itself is not
      // matched.
      id = ViewIds.switchFlash;
      SwitchCompat switchFlash = ViewBindings.findChildViewById(rootView, id);
      if (switchFlash == null) {
        break missingId;
      }

      id = ViewIds.switchVibration;
      SwitchCompat switchVibration = ViewBindings.findChildViewById(rootView, id);
      if (switchVibration == null) {
        break missingId;
      }

      id = ViewIds.etNoTouchMessage;
      AppCompatEditText etNoTouchMessage = ViewBindings.findChildViewById(rootView, id);
      if (etNoTouchMessage == null) {
        break missingId;
      }

      id = ViewIds.etFindPhoneMessage;
      AppCompatEditText etFindPhoneMessage = ViewBindings.findChildViewById(rootView, id);
      if (etFindPhoneMessage == null) {
        break missingId;
      }

      // From here the ids are snake_case while the fields are camelCase; these pairs are the only
      // place the two are tied together.
      id = ViewIds.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = ViewIds.icon_play;
      AppCompatImageView iconPlay = ViewBindings.findChildViewById(rootView, id);
      if (iconPlay == null) {
        break missingId;
      }

      id = ViewIds.icon_recursive;
      AppCompatImageView iconRecursive = ViewBindings.findChildViewById(rootView, id);
      if (iconRecursive == null) {
        break missingId;
      }

      id = ViewIds.icon_remove;
      AppCompatImageView iconRemove = ViewBindings.findChildViewById(rootView, id);
      if (iconRemove == null) {
        break missingId;
      }

      id = ViewIds.icon_search;
      AppCompatImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = ViewIds.icon_select;
      AppCompatImageView iconSelect = ViewBindings.findChildViewById(rootView, id);
      if (iconSelect == null) {
        break missingId;
      }

      id = ViewIds.rowOne;
      LinearLayout rowOne = ViewBindings.findChildViewById(rootView, id);
      if (rowOne == null) {
        break missingId;
      }

      id = ViewIds.rowTwo;
      LinearLayout rowTwo = ViewBindings.findChildViewById(rootView, id);
      if (rowTwo == null) {
        break missingId;
      }

      id = ViewIds.rowThree;
      LinearLayout rowThree = ViewBindings.findChildViewById(rootView, id);
      if (rowThree == null) {
        break missingId;
      }

      id = ViewIds.timeSelector;
      LinearLayout timeSelector = ViewBindings.findChildViewById(rootView, id);
      if (timeSelector == null) {
        break missingId;
      }

      id = ViewIds.rowFive;
      LinearLayout rowFive = ViewBindings.findChildViewById(rootView, id);
      if (rowFive == null) {
        break missingId;
      }

      id = ViewIds.animNoTouch;
      LottieAnimationView animNoTouch = ViewBindings.findChildViewById(rootView, id);
      if (animNoTouch == null) {
        break missingId;
      }

      id = ViewIds.animFindPhone;
      LottieAnimationView animFindPhone = ViewBindings.findChildViewById(rootView, id);
      if (animFindPhone == null) {
        break missingId;
      }

      id = ViewIds.adLayout;
      // Typed as a plain View because the include's root is handed on to SwitchRowBinding.bind,
      // which casts it to FrameLayout.
      View adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }
      // If the banner include lacks its bannerAd child, SwitchRowBinding.bind throws with that
      // inner id here, and the lookups below never run.
      SwitchRowBinding binding_adLayout = SwitchRowBinding.bind(adLayout);

      id = ViewIds.seekVolume;
      SeekBar seekVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekVolume == null) {
        break missingId;
      }

      id = ViewIds.switchSpeak;
      SwitchCompat switchSpeak = ViewBindings.findChildViewById(rootView, id);
      if (switchSpeak == null) {
        break missingId;
      }

      // Searched after switchSpeak, so a missing scroll view is reported only when every earlier
      // lookup passed.
      id = ViewIds.tutorial_scroll;
      ScrollView tutorialScroll = ViewBindings.findChildViewById(rootView, id);
      if (tutorialScroll == null) {
        break missingId;
      }

      id = ViewIds.scrollSection;
      View scrollSection = ViewBindings.findChildViewById(rootView, id);
      if (scrollSection == null) {
        break missingId;
      }
      // HeaderBinding.bind checks backButton and then headerTitle inside the include and casts its
      // root to RelativeLayout; either failure ends this bind.
      HeaderBinding binding_scrollSection = HeaderBinding.bind(scrollSection);

      id = ViewIds.defaultVibration;
      AppCompatTextView defaultVibration = ViewBindings.findChildViewById(rootView, id);
      if (defaultVibration == null) {
        break missingId;
      }

      id = ViewIds.sos;
      AppCompatTextView sos = ViewBindings.findChildViewById(rootView, id);
      if (sos == null) {
        break missingId;
      }

      id = ViewIds.defaultFlash;
      AppCompatTextView defaultFlash = ViewBindings.findChildViewById(rootView, id);
      if (defaultFlash == null) {
        break missingId;
      }

      id = ViewIds.heartBeat;
      AppCompatTextView heartBeat = ViewBindings.findChildViewById(rootView, id);
      if (heartBeat == null) {
        break missingId;
      }

      id = ViewIds.labelThree;
      AppCompatTextView labelThree = ViewBindings.findChildViewById(rootView, id);
      if (labelThree == null) {
        break missingId;
      }

      id = ViewIds.discoFlash;
      AppCompatTextView discoFlash = ViewBindings.findChildViewById(rootView, id);
      if (discoFlash == null) {
        break missingId;
      }

      id = ViewIds.tvSelectedTime;
      AppCompatTextView tvSelectedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTime == null) {
        break missingId;
      }

      id = ViewIds.tickTock;
      AppCompatTextView tickTock = ViewBindings.findChildViewById(rootView, id);
      if (tickTock == null) {
        break missingId;
      }

      // The last lookup; once it passes, control leaves the labelled block through the return, so
      // the throw below is reached only by a break.
      id = ViewIds.strong;
      AppCompatTextView strong = ViewBindings.findChildViewById(rootView, id);
      if (strong == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded, so no argument is null; the root cast here
      // throws ClassCastException if the layout's root is not a RelativeLayout.
      return new ActivityNotificationSettingBinding((RelativeLayout) rootView, switchFlash, switchVibration, etNoTouchMessage,
          etFindPhoneMessage, iconClear, iconPlay, iconRecursive, iconRemove, iconSearch, iconSelect,
          rowOne, rowTwo, rowThree, timeSelector, rowFive, animNoTouch, animFindPhone,
          binding_adLayout, seekVolume, switchSpeak, tutorialScroll,
          binding_scrollSection, defaultVibration, sos, defaultFlash,
          heartBeat, labelThree, discoFlash, tvSelectedTime, tickTock,
          strong);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message names
    // the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view shows up as this exception thrown out of inflate or
    // bind, never as a null field on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
