/*
 * Inflates the view_verif_face_success layout and holds its FrameLayout root and the TextView
 * tv_face_count_down. Both inflate overloads delegate to bind. bind throws a NullPointerException
 * naming that id when the TextView is missing, and otherwise builds the binding with both views
 * set.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;

public final class ViewVerifFaceSuccessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvFaceCountDown;

  private ViewVerifFaceSuccessBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvFaceCountDown) {
    this.rootView = rootView;
    this.tvFaceCountDown = tvFaceCountDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifFaceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifFaceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params during inflation; the view joins the
    // parent only through addView, when attachToParent is true.
    View root = inflater.inflate(R.layout.view_verif_face_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifFaceSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_face_count_down;
      // findChildViewById returns null when the id is not found, which sends control to the shared
      // error path after the block.
      TextView tvFaceCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvFaceCountDown == null) {
        break missingId;
      }

      return new ViewVerifFaceSuccessBinding((FrameLayout) rootView, tvFaceCountDown);
    }
    // The message is built only after the block has exited on a null lookup, so id here is always
    // R.id.tv_face_count_down.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
