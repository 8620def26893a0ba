/*
 * Gives typed access to twelve child views and two nested bindings of the screen inflated from
 * settingsLayout, rooted at a RelativeLayout. inflate inflates detached, optionally adds the root
 * to parent, and calls bind. bind looks up each required id in a fixed order and builds the nested
 * SwitchRowBinding and HeaderBinding from their included views along the way. It throws
 * NullPointerException naming the first id not found. The root is stored twice, as rootView for
 * getRoot and as the public rootContainer.
 */
package com.privitra.claptoring.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;
import app.ui.binding.HeaderBinding;
import app.ui.binding.SwitchRowBinding;

public final class ActivityFindMyPhoneBinding
        implements ViewBinding
    {
    /**
     * Same object as rootContainer; both come from casting the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ConstraintLayout adContainer;

    @NonNull
    public final ConstraintLayout bottomBar;

    @NonNull
    public final AppCompatImageView findPhoneImage;

    @NonNull
    public final SwitchCompat enableSwitch;

    @NonNull
    public final FrameLayout flNativeAd;

    @NonNull
    public final AppCompatImageView endIcon;

    @NonNull
    public final AppCompatImageView startIcon;

    @NonNull
    public final LottieAnimationView animationView;

    /**
     * Holds a nested binding rather than the included view; reach its views through this object.
     */
    @NonNull
    public final SwitchRowBinding bannerAdInclude;

    @NonNull
    public final LinearLayout toneRow;

    @NonNull
    public final RelativeLayout innerLayout;

    @NonNull
    public final RelativeLayout rootContainer;

    /**
     * Nested binding built from the view found by ViewIds.headerView, not ViewIds.header.
     */
    @NonNull
    public final HeaderBinding header;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView summaryText;

    /**
     * The constructor is private, so instances come only from bind; parameter order matches bind's
     * final call.
     */
    private ActivityFindMyPhoneBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ConstraintLayout adContainer,
            @NonNull ConstraintLayout bottomBar,
            @NonNull AppCompatImageView findPhoneImage,
            @NonNull SwitchCompat enableSwitch,
            @NonNull FrameLayout flNativeAd,
            @NonNull AppCompatImageView endIcon,
            @NonNull AppCompatImageView startIcon,
            @NonNull LottieAnimationView animationView,
            @NonNull SwitchRowBinding bannerAdInclude,
            @NonNull LinearLayout toneRow,
            @NonNull RelativeLayout innerLayout,
            @NonNull RelativeLayout rootContainer,
            @NonNull HeaderBinding header,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView summaryText)
    {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bottomBar = bottomBar;
        this.findPhoneImage = findPhoneImage;
        this.enableSwitch = enableSwitch;
        this.flNativeAd = flNativeAd;
        this.endIcon = endIcon;
        this.startIcon = startIcon;
        this.animationView = animationView;
        this.bannerAdInclude = bannerAdInclude;
        this.toneRow = toneRow;
        this.innerLayout = innerLayout;
        this.rootContainer = rootContainer;
        this.header = header;
        this.titleText = titleText;
        this.summaryText = summaryText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ActivityFindMyPhoneBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFindMyPhoneBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot false makes inflate return this layout's root rather than parent, which
        // bind needs as its starting view.
        View root = inflater.inflate(LayoutIds.settingsLayout, parent, false);
        if (attachToParent)
        {
            // With attachToParent true, parent must be non-null or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFindMyPhoneBinding bind(@NonNull View rootView)
    {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // Each failed lookup breaks out with id set to the id just tried; the String after the
        // block shares this label's name without conflict.
        missingId:
        {
            id = ViewIds.adContainer;
            // Lookups run top to bottom, so with both adContainer and summaryText absent the
            // message names adContainer.
            ConstraintLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null)
            {
                break missingId;
            }

            id = ViewIds.bottomBar;
            ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
            if (bottomBar == null)
            {
                break missingId;
            }

            id = ViewIds.findPhoneImage;
            AppCompatImageView findPhoneImage = ViewBindings.findChildViewById(rootView, id);
            if (findPhoneImage == null)
            {
                break missingId;
            }

            id = ViewIds.enableSwitch;
            // findChildViewById's result is cast on assignment, so a view with this id that is not
            // a SwitchCompat throws ClassCastException.
            SwitchCompat enableSwitch = ViewBindings.findChildViewById(rootView, id);
            if (enableSwitch == null)
            {
                break missingId;
            }

            id = ViewIds.flNativeAd;
            FrameLayout flNativeAd = ViewBindings.findChildViewById(rootView, id);
            if (flNativeAd == null)
            {
                break missingId;
            }

            id = ViewIds.endIcon;
            AppCompatImageView endIcon = ViewBindings.findChildViewById(rootView, id);
            if (endIcon == null)
            {
                break missingId;
            }

            id = ViewIds.startIcon;
            AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
            if (startIcon == null)
            {
                break missingId;
            }

            id = ViewIds.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null)
            {
                break missingId;
            }

            id = ViewIds.bannerAdInclude;
            // Kept as a plain View because only the nested binding built from it is stored.
            View bannerAdInclude = ViewBindings.findChildViewById(rootView, id);
            if (bannerAdInclude == null)
            {
                break missingId;
            }
            // This is built before toneRow and the later ids are checked, so the nested binding is
            // created even if one of them turns out to be missing.
            SwitchRowBinding binding_bannerAdInclude = SwitchRowBinding.bind(bannerAdInclude);

            id = ViewIds.toneRow;
            LinearLayout toneRow = ViewBindings.findChildViewById(rootView, id);
            if (toneRow == null)
            {
                break missingId;
            }

            id = ViewIds.innerLayout;
            RelativeLayout innerLayout = ViewBindings.findChildViewById(rootView, id);
            if (innerLayout == null)
            {
                break missingId;
            }

            // The root is cast here, mid-sequence: a root that is not a RelativeLayout passes the
            // earlier lookups and then throws ClassCastException.
            RelativeLayout rootContainer = (RelativeLayout) rootView;

            id = ViewIds.headerView;
            // Located through headerView; the local is named header to match the binding's field.
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null)
            {
                break missingId;
            }
            // Like the bannerAdInclude row, this nested binding is built before the remaining
            // titleText and summaryText lookups.
            HeaderBinding binding_header = HeaderBinding.bind(header);

            id = ViewIds.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
            {
                break missingId;
            }

            id = ViewIds.summaryText;
            AppCompatTextView summaryText = ViewBindings.findChildViewById(rootView, id);
            if (summaryText == null)
            {
                break missingId;
            }

            // rootView is cast again here, giving the same object already held in rootContainer.
            return new ActivityFindMyPhoneBinding((RelativeLayout) rootView, adContainer, bottomBar,
                    findPhoneImage, enableSwitch, flNativeAd, endIcon, startIcon, animationView,
                    binding_bannerAdInclude, toneRow, innerLayout, rootContainer, binding_header,
                    titleText, summaryText);
        }
        // id still holds the value tried just before the break, and getResourceName turns it into
        // its full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
