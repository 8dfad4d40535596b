/*
 * Wraps the tutorial_button2 layout, whose root is one AppCompatButton with no child views. Each
 * inflate path finishes in bind, which rejects a null root and casts it to AppCompatButton.
 */
package it.talvelix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import it.talvelix.R;

public final class TutorialButton2Binding implements ViewBinding {

    @NonNull
    private final AppCompatButton rootView;

    private TutorialButton2Binding(
        @NonNull AppCompatButton rootView
    ) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public AppCompatButton getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialButton2Binding inflate(@NonNull LayoutInflater inflater) {
        // Builds the button without any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialButton2Binding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // The parent supplies layout params only; the view is added to it afterwards only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.tutorial_button2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialButton2Binding bind(@NonNull View rootView) {
        // Fails early with the message rootView when given null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is not an AppCompatButton.
        return new TutorialButton2Binding((AppCompatButton) rootView);
    }
}
