package app.ui.binding;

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
import viewbinding.ViewBinding;
import viewbinding.ViewBindings;

/**
 * Holds the views of the player layout. Every field is non-null because bind fails on the first
 * view it cannot find.
 */
public final class PlayerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final ConstraintLayout topContent;

  @NonNull
  public final AppCompatImageView btnPrev;

  @NonNull
  public final SwitchCompat btnPlayPause;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView btnNext;

  @NonNull
  public final LottieAnimationView lottieBackground;

  @NonNull
  public final SwitchRowBinding settingsSwitchRow;

  @NonNull
  public final RelativeLayout parallelogramPlayer;

  /**
   * Always the same object as rootView; bind casts the root rather than looking it up by id.
   */
  @NonNull
  public final RelativeLayout playerRoot;

  @NonNull
  public final LinearLayout playerRow;

  @NonNull
  public final SeekBar seekPause;

  /**
   * Nested binding for an included layout; its children are reached through it.
   */
  @NonNull
  public final HeaderBinding playerSettings;

  @NonNull
  public final AppCompatTextView txtPlayerTitle;

  @NonNull
  public final AppCompatTextView webTextGithub;

  private PlayerBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout bottomContent,
      @NonNull ConstraintLayout topContent, @NonNull AppCompatImageView btnPrev,
      @NonNull SwitchCompat btnPlayPause, @NonNull AppCompatImageView iconClear,
      @NonNull AppCompatImageView btnNext, @NonNull LottieAnimationView lottieBackground,
      @NonNull SwitchRowBinding settingsSwitchRow, @NonNull RelativeLayout parallelogramPlayer,
      @NonNull RelativeLayout playerRoot, @NonNull LinearLayout playerRow,
      @NonNull SeekBar seekPause, @NonNull HeaderBinding playerSettings,
      @NonNull AppCompatTextView txtPlayerTitle, @NonNull AppCompatTextView webTextGithub) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.topContent = topContent;
    this.btnPrev = btnPrev;
    this.btnPlayPause = btnPlayPause;
    this.iconClear = iconClear;
    this.btnNext = btnNext;
    this.lottieBackground = lottieBackground;
    this.settingsSwitchRow = settingsSwitchRow;
    this.parallelogramPlayer = parallelogramPlayer;
    this.playerRoot = playerRoot;
    this.playerRow = playerRow;
    this.seekPause = seekPause;
    this.playerSettings = playerSettings;
    this.txtPlayerTitle = txtPlayerTitle;
    this.webTextGithub = webTextGithub;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and then added to the parent by hand, so the returned View is
   * the root itself. A null parent with attachToParent true throws.
   */
  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.bottom_content;
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = ViewIds.top_content;
      ConstraintLayout topContent = ViewBindings.findChildViewById(rootView, id);
      if (topContent == null) {
        break missingId;
      }

      id = ViewIds.btn_prev;
      AppCompatImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = ViewIds.btn_play_pause;
      SwitchCompat btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = ViewIds.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = ViewIds.btn_next;
      AppCompatImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = ViewIds.lottie_background;
      LottieAnimationView lottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (lottieBackground == null) {
        break missingId;
      }

      id = ViewIds.settings_switch_row;
      View settingsSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchRow == null) {
        break missingId;
      }
      // Binding the include can throw on its own for a view missing inside it, before the
      // remaining views here are checked.
      SwitchRowBinding binding_settingsSwitchRow = SwitchRowBinding.bind(settingsSwitchRow);

      id = ViewIds.parallelogram_player;
      RelativeLayout parallelogramPlayer = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramPlayer == null) {
        break missingId;
      }

      // The cast sits after several lookups, so a wrong root type is reported only once those
      // views have been found.
      RelativeLayout playerRoot = (RelativeLayout) rootView;

      id = ViewIds.player_row;
      LinearLayout playerRow = ViewBindings.findChildViewById(rootView, id);
      if (playerRow == null) {
        break missingId;
      }

      id = ViewIds.seek_pause;
      SeekBar seekPause = ViewBindings.findChildViewById(rootView, id);
      if (seekPause == null) {
        break missingId;
      }

      id = ViewIds.player_settings;
      View playerSettings = ViewBindings.findChildViewById(rootView, id);
      if (playerSettings == null) {
        break missingId;
      }
      HeaderBinding binding_playerSettings = HeaderBinding.bind(playerSettings);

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

      // playerRoot fills both the root slot and the playerRoot field, so getRoot() and playerRoot
      // are the same view.
      return new PlayerBinding(playerRoot, bottomContent, topContent, btnPrev, btnPlayPause,
          iconClear, btnNext, lottieBackground, binding_settingsSwitchRow, parallelogramPlayer,
          playerRoot, playerRow, seekPause, binding_playerSettings, txtPlayerTitle,
          webTextGithub);
    }
    // id still holds the value set just before the failed lookup, which names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
