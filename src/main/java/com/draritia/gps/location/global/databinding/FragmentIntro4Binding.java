/*
 * Binds the fragment_intro_4 layout, which exposes no child views, only its ConstraintLayout root;
 * inflate builds the tree and bind wraps it.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.draritia.gps.location.global.R;

public final class FragmentIntro4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentIntro4Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIntro4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIntro4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.fragment_intro_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIntro4Binding bind(@NonNull View rootView) {
    // With no child lookups there is no missing-id path; the only check is on rootView itself,
    // reported under that name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentIntro4Binding((ConstraintLayout) rootView);
  }
}
