/*
 * Binds a layout whose ConstraintLayout root contains a LottieAnimationView. inflate inflates
 * lottieLayout detached, optionally adds it to parent, and hands it to bind. bind casts the root
 * and finds the animation view by ViewIds.lottieView, or throws NullPointerException naming that
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.resources.ids.LayoutIds;
import app.resources.ids.ViewIds;

public final class LottieLayoutBinding
        implements ViewBinding
    {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This is the same object as rootView: bind casts the root once and passes that reference for
     * both.
     */
    @NonNull
    public final ConstraintLayout constraintRoot;

    @NonNull
    public final LottieAnimationView lottieView;

    private LottieLayoutBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintRoot,
            @NonNull LottieAnimationView lottieView)
    {
        this.rootView = rootView;
        this.constraintRoot = constraintRoot;
        this.lottieView = lottieView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return rootView;
    }

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LottieLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
    {
        // attachToRoot false makes inflate return the layout root rather than parent;
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(LayoutIds.lottieLayout, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LottieLayoutBinding bind(@NonNull View rootView)
    {
        // Looks up each required child; the first missing one is reported by its resource name.
        int id;
        missingId:
        {
            // The cast comes before the lookup, so a root of any other class throws
            // ClassCastException even when the animation view exists.
            ConstraintLayout constraintRoot = (ConstraintLayout) rootView;

            id = ViewIds.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
            if (lottieView == null)
            {
                break missingId;
            }

            return new LottieLayoutBinding((ConstraintLayout) rootView, constraintRoot, lottieView);
        }
        // Reached only when lottieView is missing, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
