/*
 * Binds the delete-confirmation dialog to four texts: title, description, cancel and delete.
 * Inflation from R.layout.dialog_confirm_delete always flows into bind, which checks the four IDs
 * in turn and either returns a binding whose fields stay fixed for its lifetime or throws a
 * NullPointerException naming the first absent view.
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

public final class DialogConfirmDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtDelete;

  private DialogConfirmDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescTitle, @NonNull TextView tvTitle, @NonNull TextView txtCancel,
      @NonNull TextView txtDelete) {
    this.rootView = rootView;
    this.tvDescTitle = tvDescTitle;
    this.tvTitle = tvTitle;
    this.txtCancel = txtCancel;
    this.txtDelete = txtDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. addView below attaches the root when asked, and
    // bind then sees the same root either way.
    View root = inflater.inflate(R.layout.dialog_confirm_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmDeleteBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The layout IDs tv_DescTitle and tv_Title differ in spelling from the fields tvDescTitle
      // and tvTitle. Renaming an ID in the layout means changing the matching R.id reference here.
      id = R.id.tv_DescTitle;
      TextView tvDescTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescTitle == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameters. All four are TextViews, so a
      // swap would still compile but wire the wrong views.
      return new DialogConfirmDeleteBinding((ConstraintLayout) rootView, tvDescTitle, tvTitle,
          txtCancel, txtDelete);
    }
    // id is the last value set before the break. For example, if txtCancel is missing, the message
    // names txtCancel even if txtDelete is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
