/*
 * Binds the fragment_intro_1 layout, exposing its title and description text views and its
 * ConstraintLayout root. The one-argument inflate delegates with no parent; the three-argument
 * form inflates and optionally attaches. Both end in bind, which either returns a fully populated
 * binding or throws, naming the first missing view.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draritia.gps.location.global.R;

public final class FragmentIntro1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textTitle;

  private FragmentIntro1Binding(@NonNull ConstraintLayout rootView, @NonNull TextView textDes,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.textDes = textDes;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps attachment under this method's control.
    // A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_intro_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro1Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // textDes is checked before textTitle, so when both are absent the exception names textDes and
    // the second lookup never runs.
    missingId: {
      id = R.id.textDes;
      TextView textDes = ViewBindings.findChildViewById(rootView, id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new FragmentIntro1Binding((ConstraintLayout) rootView, textDes, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
