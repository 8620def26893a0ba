/*
 * Binds the drawer layout's view tree into one object with a typed, non-null field for each
 * required view, so callers reach views without their own lookups. Either inflate overload builds
 * the tree from the layout resource and hands its root to bind. Bind looks up each id below the
 * root in a fixed order and wraps three included subtrees in their own binding classes. It calls
 * the private constructor only once every lookup has succeeded. When a view is absent, bind throws
 * a NullPointerException naming the first missing id rather than returning a partly filled
 * binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private; every field is final and is set
 * once there.
 */
public final class DrawerLayoutBinding implements ViewBinding {
  /**
   * The same DrawerLayout object as the public drawerLayout field: bind casts the passed root once
   * and gives it to both constructor parameters.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContent;

  @NonNull
  public final ConstraintLayout mainParent;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final Guideline parallelogramTopGuideline;

  /**
   * Holds a nested binding rather than a View, so the included card's own children are reached
   * through this object.
   */
  @NonNull
  public final CardBinding gotoWebCard;

  @NonNull
  public final AppCompatImageView iconClear;

  @NonNull
  public final AppCompatImageView btnIcon;

  @NonNull
  public final AppCompatImageView btnLogo;

  @NonNull
  public final LinearLayout webLinkSettings;

  @NonNull
  public final LinearLayout webLinkYoutube;

  @NonNull
  public final LottieAnimationView lottieBackground;

  @NonNull
  public final NavigationView mainNavView;

  /**
   * Also a nested binding, built by SwitchRowBinding.bind from the included row's root view.
   */
  @NonNull
  public final SwitchRowBinding settingsSwitchRow;

  @NonNull
  public final RelativeLayout rectangleA;

  @NonNull
  public final RelativeLayout rectangleB;

  @NonNull
  public final RelativeLayout rectangleC;

  @NonNull
  public final RelativeLayout rectangleD;

  @NonNull
  public final SwitchCompat mainSwitchToggle;

  @NonNull
  public final SwitchCompat navSwitchToggle;

  /**
   * A nested binding built by HeaderBinding.bind from the included view with id
   * parallelogram_settings.
   */
  @NonNull
  public final HeaderBinding parallelogramSettings;

  @NonNull
  public final AppCompatTextView webTextGithub;

  @NonNull
  public final AppCompatTextView webTextInstagram;

  /**
   * Only stores references and does no null checks of its own, so the non-null contract rests on
   * bind having checked each lookup first.
   */
  private DrawerLayoutBinding(@NonNull DrawerLayout rootView, @NonNull ConstraintLayout bottomContent,
      @NonNull ConstraintLayout mainParent, @NonNull DrawerLayout drawerLayout,
      @NonNull Guideline parallelogramTopGuideline, @NonNull CardBinding gotoWebCard,
      @NonNull AppCompatImageView iconClear, @NonNull AppCompatImageView btnIcon,
      @NonNull AppCompatImageView btnLogo, @NonNull LinearLayout webLinkSettings,
      @NonNull LinearLayout webLinkYoutube, @NonNull LottieAnimationView lottieBackground,
      @NonNull NavigationView mainNavView, @NonNull SwitchRowBinding settingsSwitchRow,
      @NonNull RelativeLayout rectangleA, @NonNull RelativeLayout rectangleB,
      @NonNull RelativeLayout rectangleC, @NonNull RelativeLayout rectangleD,
      @NonNull SwitchCompat mainSwitchToggle, @NonNull SwitchCompat navSwitchToggle,
      @NonNull HeaderBinding parallelogramSettings, @NonNull AppCompatTextView webTextGithub,
      @NonNull AppCompatTextView webTextInstagram) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.mainParent = mainParent;
    this.drawerLayout = drawerLayout;
    this.parallelogramTopGuideline = parallelogramTopGuideline;
    this.gotoWebCard = gotoWebCard;
    this.iconClear = iconClear;
    this.btnIcon = btnIcon;
    this.btnLogo = btnLogo;
    this.webLinkSettings = webLinkSettings;
    this.webLinkYoutube = webLinkYoutube;
    this.lottieBackground = lottieBackground;
    this.mainNavView = mainNavView;
    this.settingsSwitchRow = settingsSwitchRow;
    this.rectangleA = rectangleA;
    this.rectangleB = rectangleB;
    this.rectangleC = rectangleC;
    this.rectangleD = rectangleD;
    this.mainSwitchToggle = mainSwitchToggle;
    this.navSwitchToggle = navSwitchToggle;
    this.parallelogramSettings = parallelogramSettings;
    this.webTextGithub = webTextGithub;
    this.webTextInstagram = webTextInstagram;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and is
    // attached nowhere; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true. Passing parent
    // still lets the inflater create layout params suited to it. Adding the view by hand
    // afterwards keeps root pointing at the layout's own root instead of at parent, which is what
    // bind needs.
    View root = inflater.inflate(LayoutIds.drawer_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view still throws even though the tree has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static DrawerLayoutBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // id is written before each lookup, so a break leaves it holding the id that failed. For
    // example, if main_parent is absent, bottom_content passes, id is left as ViewIds.main_parent,
    // and the message names that resource.
    missingId: {
      id = ViewIds.bottom_content;
      // findChildViewById searches only below rootView, through each direct child and its
      // descendants, so the root is never matched by its own id; it is taken by a cast further
      // down instead.
      ConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = ViewIds.main_parent;
      ConstraintLayout mainParent = ViewBindings.findChildViewById(rootView, id);
      if (mainParent == null) {
        break missingId;
      }

      // The root is cast, not looked up: if the layout's root is not a DrawerLayout this throws
      // ClassCastException rather than the missing-view error.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = ViewIds.parallelogram_top_guideline;
      Guideline parallelogramTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramTopGuideline == null) {
        break missingId;
      }

      id = ViewIds.goto_web_card;
      View gotoWebCard = ViewBindings.findChildViewById(rootView, id);
      if (gotoWebCard == null) {
        break missingId;
      }
      // Whatever CardBinding.bind throws propagates from here, before any of the later views are
      // checked.
      CardBinding binding_gotoWebCard = CardBinding.bind(gotoWebCard);

      id = ViewIds.icon_clear;
      AppCompatImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = ViewIds.btn_icon;
      AppCompatImageView btnIcon = ViewBindings.findChildViewById(rootView, id);
      if (btnIcon == null) {
        break missingId;
      }

      id = ViewIds.btn_logo;
      AppCompatImageView btnLogo = ViewBindings.findChildViewById(rootView, id);
      if (btnLogo == null) {
        break missingId;
      }

      id = ViewIds.web_link_settings;
      LinearLayout webLinkSettings = ViewBindings.findChildViewById(rootView, id);
      if (webLinkSettings == null) {
        break missingId;
      }

      id = ViewIds.web_link_youtube;
      LinearLayout webLinkYoutube = ViewBindings.findChildViewById(rootView, id);
      if (webLinkYoutube == null) {
        break missingId;
      }

      id = ViewIds.lottie_background;
      LottieAnimationView lottieBackground = ViewBindings.findChildViewById(rootView, id);
      if (lottieBackground == null) {
        break missingId;
      }

      id = ViewIds.main_nav_view;
      NavigationView mainNavView = ViewBindings.findChildViewById(rootView, id);
      if (mainNavView == null) {
        break missingId;
      }

      id = ViewIds.settings_switch_row;
      View settingsSwitchRow = ViewBindings.findChildViewById(rootView, id);
      if (settingsSwitchRow == null) {
        break missingId;
      }
      SwitchRowBinding binding_settingsSwitchRow = SwitchRowBinding.bind(settingsSwitchRow);

      id = ViewIds.rectangleA;
      RelativeLayout rectangleA = ViewBindings.findChildViewById(rootView, id);
      if (rectangleA == null) {
        break missingId;
      }

      id = ViewIds.rectangleB;
      RelativeLayout rectangleB = ViewBindings.findChildViewById(rootView, id);
      if (rectangleB == null) {
        break missingId;
      }

      id = ViewIds.rectangleC;
      RelativeLayout rectangleC = ViewBindings.findChildViewById(rootView, id);
      if (rectangleC == null) {
        break missingId;
      }

      id = ViewIds.rectangleD;
      RelativeLayout rectangleD = ViewBindings.findChildViewById(rootView, id);
      if (rectangleD == null) {
        break missingId;
      }

      id = ViewIds.main_switch_toggle;
      SwitchCompat mainSwitchToggle = ViewBindings.findChildViewById(rootView, id);
      if (mainSwitchToggle == null) {
        break missingId;
      }

      id = ViewIds.nav_switch_toggle;
      SwitchCompat navSwitchToggle = ViewBindings.findChildViewById(rootView, id);
      if (navSwitchToggle == null) {
        break missingId;
      }

      id = ViewIds.parallelogram_settings;
      View parallelogramSettings = ViewBindings.findChildViewById(rootView, id);
      if (parallelogramSettings == null) {
        break missingId;
      }
      HeaderBinding binding_parallelogramSettings = HeaderBinding.bind(parallelogramSettings);

      id = ViewIds.web_text_github;
      AppCompatTextView webTextGithub = ViewBindings.findChildViewById(rootView, id);
      if (webTextGithub == null) {
        break missingId;
      }

      id = ViewIds.web_text_instagram;
      AppCompatTextView webTextInstagram = ViewBindings.findChildViewById(rootView, id);
      if (webTextInstagram == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; drawerLayout is passed twice, filling both
      // rootView and the public drawerLayout field with the same object.
      return new DrawerLayoutBinding(drawerLayout, bottomContent, mainParent, drawerLayout,
          parallelogramTopGuideline, binding_gotoWebCard, iconClear, btnIcon, btnLogo,
          webLinkSettings, webLinkYoutube, lottieBackground, mainNavView,
          binding_settingsSwitchRow, rectangleA, rectangleB, rectangleC, rectangleD,
          mainSwitchToggle, navSwitchToggle, binding_parallelogramSettings, webTextGithub,
          webTextInstagram);
    }
    // Reached only through a break; getResourceName turns the numeric id left in id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an empty
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
