/*
 * Wraps the fragment_esp_touch layout and exposes an exit button, two text views and a WaveView
 * from the app's own view package. inflate creates the tree with attachment deferred and then
 * calls bind. bind resolves the four children in order and either returns a binding holding them
 * or throws for the first ID it cannot find.
 */
package com.cyredex.smart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cyredex.smart.R;
import com.cyredex.smart.view.WaveView;

public final class FragmentEspTouchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPrompt;

  @NonNull
  public final WaveView waveView;

  private FragmentEspTouchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExit,
      @NonNull TextView title, @NonNull TextView tvPrompt, @NonNull WaveView waveView) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.title = title;
    this.tvPrompt = tvPrompt;
    this.waveView = waveView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEspTouchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEspTouchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always deferred so that the inflater returns this layout's root. The manual
    // addView keeps that root for bind, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_esp_touch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEspTouchBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labelled block skips the return, leaving id set to the ID that was just
    // searched. If wave_view is missing, the first three lookups pass and the exception names
    // wave_view.
    missingId: {
      id = R.id.btn_exit;
      Button btnExit = (Button) rootView.findViewById(id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_prompt;
      TextView tvPrompt = (TextView) rootView.findViewById(id);
      if (tvPrompt == null) {
        break missingId;
      }

      id = R.id.wave_view;
      // The found view is cast to WaveView, so the wave_view ID must belong to that class or a
      // subclass of it.
      WaveView waveView = (WaveView) rootView.findViewById(id);
      if (waveView == null) {
        break missingId;
      }

      return new FragmentEspTouchBinding((RelativeLayout) rootView, btnExit, title, tvPrompt,
          waveView);
    }
    // getResourceName maps the failed numeric ID back to its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
