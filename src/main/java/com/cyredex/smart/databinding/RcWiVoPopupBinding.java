/*
 * Gives typed access to the three child views of the rc_wi_vo_popup layout, whose root is a
 * FrameLayout. inflate creates the tree and passes it to bind. bind looks up each child by ID and
 * builds the binding only when all three exist. Otherwise it throws a NullPointerException that
 * names the first missing ID.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;

/**
 * A view binding can be created to gain more direct and type-safe access to views.
 */
public final class RcWiVoPopupBinding implements ViewBinding {
    /**
     * The root is reachable only through getRoot; no public field refers to it.
     */
    private final FrameLayout rootView;

    @NonNull
    public final ImageView rcAudioStateImage;

    @NonNull
    public final TextView rcAudioStateText;

    @NonNull
    public final TextView rcAudioTimer;

    private RcWiVoPopupBinding(@NonNull FrameLayout rootView, @NonNull ImageView rcAudioStateImage,
            @NonNull TextView rcAudioStateText, @NonNull TextView rcAudioTimer) {
        this.rootView = rootView;
        this.rcAudioStateImage = rcAudioStateImage;
        this.rcAudioStateText = rcAudioStateText;
        this.rcAudioTimer = rcAudioTimer;
    }

    @Override
    @NonNull
    @android.annotation.SuppressLint("Override")
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root's layout_ attributes are not applied until the view is
     * added to a container.
     */
    @NonNull
    public static RcWiVoPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcWiVoPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the layout root is returned; attaching manually needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.rc_wi_vo_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcWiVoPopupBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported.
        int id;
        // A failed lookup breaks out to the error path with id still set to the ID that was not
        // found.
        missingId: {
            id = R.id.rc_audio_state_image;
            ImageView rcAudioStateImage = rootView.findViewById(id);
            if (rcAudioStateImage == null) {
                break missingId;
            }

            id = R.id.rc_audio_state_text;
            TextView rcAudioStateText = rootView.findViewById(id);
            if (rcAudioStateText == null) {
                break missingId;
            }

            id = R.id.rc_audio_timer;
            TextView rcAudioTimer = rootView.findViewById(id);
            if (rcAudioTimer == null) {
                break missingId;
            }

            // The root is cast only here, after all three lookups, so a wrong root type surfaces
            // as ClassCastException only when every child exists.
            return new RcWiVoPopupBinding((FrameLayout) rootView, rcAudioStateImage,
                    rcAudioStateText, rcAudioTimer);
        }
        // If rc_audio_state_text and rc_audio_timer are both absent, only rc_audio_state_text is
        // reported, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
