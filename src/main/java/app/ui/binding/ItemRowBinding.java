/*
 * Turns a row layout into typed references to one AppCompatImageView and four AppCompatTextView
 * children under a RelativeLayout root. inflate inflates itemRowLayout detached, adds the root to
 * parent only on request, and passes it to bind. bind resolves the children by id in a fixed order
 * and either builds the binding or throws NullPointerException naming the first id it could not
 * find.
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

public final class ItemRowBinding
        implements ViewBinding
    {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView labelText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView valueText;

    @NonNull
    public final AppCompatTextView detailText;

    /**
     * The constructor is private, so every instance comes from bind after all five lookups
     * returned non-null views.
     */
    private ItemRowBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView labelText,
            @NonNull AppCompatTextView subtitleText,
            @NonNull AppCompatTextView valueText,
            @NonNull AppCompatTextView detailText)
    {
        this.rootView = rootView;
        this.iconView = iconView;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static ItemRowBinding inflate(@NonNull LayoutInflater inflater)
    {
        // A null parent means the layout's root gets no parent layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot is passed as false so inflate returns the layout's root, not parent;
        // attaching is then done by hand so bind sees the row itself.
        View root = inflater.inflate(LayoutIds.itemRowLayout, parent, false);
        if (attachToParent)
        {
            // attachToParent true with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRowBinding bind(@NonNull View rootView)
    {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        // A break leaves this block on the first null lookup with id still holding that id; the
        // label and the String below can share a name, as Java keeps labels apart from variables.
        missingId:
        {
            id = ViewIds.iconView;
            // findChildViewById searches only below rootView and returns null if nothing there has
            // the id; a view of another class throws ClassCastException on assignment.
            AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null)
            {
                break missingId;
            }

            id = ViewIds.labelText;
            AppCompatTextView labelText = ViewBindings.findChildViewById(rootView, id);
            if (labelText == null)
            {
                break missingId;
            }

            id = ViewIds.subtitleText;
            AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null)
            {
                break missingId;
            }

            id = ViewIds.valueText;
            AppCompatTextView valueText = ViewBindings.findChildViewById(rootView, id);
            if (valueText == null)
            {
                break missingId;
            }

            id = ViewIds.detailText;
            AppCompatTextView detailText = ViewBindings.findChildViewById(rootView, id);
            if (detailText == null)
            {
                break missingId;
            }

            // The root is cast only here, so a root that is not a RelativeLayout passes every
            // lookup and then fails with ClassCastException rather than the missing-view error.
            return new ItemRowBinding((RelativeLayout) rootView, iconView, labelText, subtitleText,
                    valueText, detailText);
        }
        // getResourceName gives the full package:type/entry name, which the message reports
        // instead of the raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
