/*
 * Inflates the view_verif_card_failed layout and exposes its FrameLayout root and one ImageView,
 * card_failed_exit_check. Every inflate call passes through bind, which throws a
 * NullPointerException naming that id when the ImageView is missing, so any binding that is
 * returned holds a non-null view.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;

public final class ViewVerifCardFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView cardFailedExitCheck;

  private ViewVerifCardFailedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView cardFailedExitCheck) {
    this.rootView = rootView;
    this.cardFailedExitCheck = cardFailedExitCheck;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifCardFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifCardFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload arrives here with a null parent and false, so the view is
    // created without parent layout params and stays detached until the caller adds it.
    View root = inflater.inflate(R.layout.view_verif_card_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifCardFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card_failed_exit_check;
      ImageView cardFailedExitCheck = ViewBindings.findChildViewById(rootView, id);
      if (cardFailedExitCheck == null) {
        break missingId;
      }

      return new ViewVerifCardFailedBinding((FrameLayout) rootView, cardFailedExitCheck);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it runs
    // only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
