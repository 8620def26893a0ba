package app.ui.binding;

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
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the views of the settings layout. Every field is non-null, and the root is the
 * RelativeLayout passed to bind.
 */
public final class SettingsBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwitchCompat btnClear;

  @NonNull
  public final SwitchCompat btnPlay;

  @NonNull
  public final AppCompatEditText focusFilter;

  @NonNull
  public final AppCompatEditText focusInput;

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

  @NonNull
  public final LinearLayout inputRow1;

  @NonNull
  public final LinearLayout inputRow2;

  @NonNull
  public final LinearLayout inputRow3;

  @NonNull
  public final LinearLayout inputRow4;

  @NonNull
  public final LinearLayout inputRow5;

  @NonNull
  public final LottieAnimationView lottieClear;

  @NonNull
  public final LottieAnimationView lottieSearch;

  @NonNull
  public final SwitchRowBinding settingsSwitchRow;

  @NonNull
  public final SeekBar tapThreshold;

  @NonNull
  public final SwitchCompat toggleModeDoubleTap;

  @NonNull
  public final ScrollView tutorialScroll;

  /**
   * Nested binding for an included section; its children are only reachable through this object.
   */
  @NonNull
  public final ScrollSectionBinding tutorialScrollSection;

  @NonNull
  public final AppCompatTextView txtActionFive;

  @NonNull
  public final AppCompatTextView txtActionFour;

  @NonNull
  public final AppCompatTextView txtActionOne;

  @NonNull
  public final AppCompatTextView txtActionSix;

  @NonNull
  public final AppCompatTextView txtActionThree;

  @NonNull
  public final AppCompatTextView txtActionTwo;

  @NonNull
  public final AppCompatTextView txtSwipeFive;

  @NonNull
  public final AppCompatTextView txtSwipeFour;

  @NonNull
  public final AppCompatTextView txtSwipeLeft;

  /**
   * Private so that only bind creates instances, after every lookup has succeeded.
   */
  private SettingsBinding2(@NonNull RelativeLayout rootView, @NonNull SwitchCompat btnClear,
      @NonNull SwitchCompat btnPlay, @NonNull AppCompatEditText focusFilter,
      @NonNull AppCompatEditText focusInput, @NonNull AppCompatImageView iconClear,
      @NonNull AppCompatImageView iconPlay, @NonNull AppCompatImageView iconRecursive,
      @NonNull AppCompatImageView iconRemove, @NonNull AppCompatImageView iconSearch,
      @NonNull AppCompatImageView iconSelect, @NonNull LinearLayout inputRow1,
      @NonNull LinearLayout inputRow2, @NonNull LinearLayout inputRow3,
      @NonNull LinearLayout inputRow4, @NonNull LinearLayout inputRow5,
      @NonNull LottieAnimationView lottieClear, @NonNull LottieAnimationView lottieSearch,
      @NonNull SwitchRowBinding settingsSwitchRow, @NonNull SeekBar tapThreshold,
      @NonNull SwitchCompat toggleModeDoubleTap, @NonNull ScrollView tutorialScroll,
      @NonNull ScrollSectionBinding tutorialScrollSection,
      @NonNull AppCompatTextView txtActionFive, @NonNull AppCompatTextView txtActionFour,
      @NonNull AppCompatTextView txtActionOne, @NonNull AppCompatTextView txtActionSix,
      @NonNull AppCompatTextView txtActionThree, @NonNull AppCompatTextView txtActionTwo,
      @NonNull AppCompatTextView txtSwipeFive, @NonNull AppCompatTextView txtSwipeFour,
      @NonNull AppCompatTextView txtSwipeLeft) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnPlay = btnPlay;
    this.focusFilter = focusFilter;
    this.focusInput = focusInput;
    this.iconClear = iconClear;
    this.iconPlay = iconPlay;
    this.iconRecursive = iconRecursive;
    this.iconRemove = iconRemove;
    this.iconSearch = iconSearch;
    this.iconSelect = iconSelect;
    this.inputRow1 = inputRow1;
    this.inputRow2 = inputRow2;
    this.inputRow3 = inputRow3;
    this.inputRow4 = inputRow4;
    this.inputRow5 = inputRow5;
    this.lottieClear = lottieClear;
    this.lottieSearch = lottieSearch;
    this.settingsSwitchRow = settingsSwitchRow;
    this.tapThreshold = tapThreshold;
    this.toggleModeDoubleTap = toggleModeDoubleTap;
    this.tutorialScroll = tutorialScroll;
    this.tutorialScrollSection = tutorialScrollSection;
    this.txtActionFive = txtActionFive;
    this.txtActionFour = txtActionFour;
    this.txtActionOne = txtActionOne;
    this.txtActionSix = txtActionSix;
    this.txtActionThree = txtActionThree;
    this.txtActionTwo = txtActionTwo;
    this.txtSwipeFive = txtSwipeFive;
    this.txtSwipeFour = txtSwipeFour;
    this.txtSwipeLeft = txtSwipeLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attaching is requested, so inflate returns the layout root
    // instead of the parent; the manual addView below does the attaching.
    View root = inflater.inflate(LayoutIds.settings, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding2 bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.btn_clear;
      SwitchCompat btnClear = ViewBindings.findChildViewById(rootView, id);
      if (btnClear == null) {
        break missingId;
      }

      id = ViewIds.btn_play;
      SwitchCompat btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = ViewIds.focus_filter;
      AppCompatEditText focusFilter = ViewBindings.findChildViewById(rootView, id);
      if (focusFilter == null) {
        break missingId;
      }

      id = ViewIds.focus_input;
      AppCompatEditText focusInput = ViewBindings.findChildViewById(rootView, id);
      if (focusInput == null) {
        break missingId;
      }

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

      id = ViewIds.input_row1;
      LinearLayout inputRow1 = ViewBindings.findChildViewById(rootView, id);
      if (inputRow1 == null) {
        break missingId;
      }

      id = ViewIds.input_row2;
      LinearLayout inputRow2 = ViewBindings.findChildViewById(rootView, id);
      if (inputRow2 == null) {
        break missingId;
      }

      id = ViewIds.input_row3;
      LinearLayout inputRow3 = ViewBindings.findChildViewById(rootView, id);
      if (inputRow3 == null) {
        break missingId;
      }

      id = ViewIds.input_row4;
      LinearLayout inputRow4 = ViewBindings.findChildViewById(rootView, id);
      if (inputRow4 == null) {
        break missingId;
      }

      id = ViewIds.input_row5;
      LinearLayout inputRow5 = ViewBindings.findChildViewById(rootView, id);
      if (inputRow5 == null) {
        break missingId;
      }

      id = ViewIds.lottie_clear;
      LottieAnimationView lottieClear = ViewBindings.findChildViewById(rootView, id);
      if (lottieClear == null) {
        break missingId;
      }

      id = ViewIds.lottie_search;
      LottieAnimationView lottieSearch = ViewBindings.findChildViewById(rootView, id);
      if (lottieSearch == null) {
        break missingId;
      }

      id = ViewIds.settings_switch_row;
      View settingsSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchRow == null) {
        break missingId;
      }
      // Binding the include may itself throw for a missing inner view; that failure comes before
      // this block's message.
      SwitchRowBinding binding_settingsSwitchRow = SwitchRowBinding.bind(settingsSwitchRow);

      id = ViewIds.tap_threshold;
      SeekBar tapThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tapThreshold == null) {
        break missingId;
      }

      id = ViewIds.toggle_mode_double_tap;
      SwitchCompat toggleModeDoubleTap = ViewBindings.findChildViewById(rootView, id);
      if (toggleModeDoubleTap == null) {
        break missingId;
      }

      id = ViewIds.tutorial_scroll;
      ScrollView tutorialScroll = ViewBindings.findChildViewById(rootView, id);
      if (tutorialScroll == null) {
        break missingId;
      }

      id = ViewIds.tutorial_scroll_section;
      View tutorialScrollSection = ViewBindings.findChildViewById(rootView, id);
      if (tutorialScrollSection == null) {
        break missingId;
      }
      // Same as above: a failure inside the included section surfaces from its own bind.
      ScrollSectionBinding binding_tutorialScrollSection = ScrollSectionBinding.bind(tutorialScrollSection);

      id = ViewIds.txt_action_five;
      AppCompatTextView txtActionFive = ViewBindings.findChildViewById(rootView, id);
      if (txtActionFive == null) {
        break missingId;
      }

      id = ViewIds.txt_action_four;
      AppCompatTextView txtActionFour = ViewBindings.findChildViewById(rootView, id);
      if (txtActionFour == null) {
        break missingId;
      }

      id = ViewIds.txt_action_one;
      AppCompatTextView txtActionOne = ViewBindings.findChildViewById(rootView, id);
      if (txtActionOne == null) {
        break missingId;
      }

      id = ViewIds.txt_action_six;
      AppCompatTextView txtActionSix = ViewBindings.findChildViewById(rootView, id);
      if (txtActionSix == null) {
        break missingId;
      }

      id = ViewIds.txt_action_three;
      AppCompatTextView txtActionThree = ViewBindings.findChildViewById(rootView, id);
      if (txtActionThree == null) {
        break missingId;
      }

      id = ViewIds.txt_action_two;
      AppCompatTextView txtActionTwo = ViewBindings.findChildViewById(rootView, id);
      if (txtActionTwo == null) {
        break missingId;
      }

      id = ViewIds.txt_swipe_five;
      AppCompatTextView txtSwipeFive = ViewBindings.findChildViewById(rootView, id);
      if (txtSwipeFive == null) {
        break missingId;
      }

      id = ViewIds.txt_swipe_four;
      AppCompatTextView txtSwipeFour = ViewBindings.findChildViewById(rootView, id);
      if (txtSwipeFour == null) {
        break missingId;
      }

      id = ViewIds.txt_swipe_left;
      AppCompatTextView txtSwipeLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtSwipeLeft == null) {
        break missingId;
      }

      // The root is cast here rather than found by id; a root of another type throws
      // ClassCastException at this point.
      return new SettingsBinding2((RelativeLayout) rootView, btnClear, btnPlay, focusFilter,
          focusInput, iconClear, iconPlay, iconRecursive, iconRemove, iconSearch, iconSelect,
          inputRow1, inputRow2, inputRow3, inputRow4, inputRow5, lottieClear, lottieSearch,
          binding_settingsSwitchRow, tapThreshold, toggleModeDoubleTap, tutorialScroll,
          binding_tutorialScrollSection, txtActionFive, txtActionFour, txtActionOne,
          txtActionSix, txtActionThree, txtActionTwo, txtSwipeFive, txtSwipeFour,
          txtSwipeLeft);
    }
    // getResourceName needs the id to exist in the root's Resources, otherwise it throws
    // Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
