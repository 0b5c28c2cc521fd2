/*
 * Inflates the view_verif_face_failed layout and exposes its FrameLayout root and the ImageView
 * face_recheck_iv. Both inflate overloads end in bind. bind returns a binding only when that
 * ImageView is found, and otherwise throws a NullPointerException whose message carries the full
 * resource name of face_recheck_iv.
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

public final class ViewVerifFaceFailedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView faceRecheckIv;

  private ViewVerifFaceFailedBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView faceRecheckIv) {
    this.rootView = rootView;
    this.faceRecheckIv = faceRecheckIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVerifFaceFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVerifFaceFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false here, and attachToParent is honoured by the addView call below,
    // which fails if parent is null.
    View root = inflater.inflate(R.layout.view_verif_face_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVerifFaceFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the labeled block holds only a single break; the same error path is kept,
      // so the message format matches the other bindings.
      id = R.id.face_recheck_iv;
      ImageView faceRecheckIv = ViewBindings.findChildViewById(rootView, id);
      if (faceRecheckIv == null) {
        break missingId;
      }

      return new ViewVerifFaceFailedBinding((FrameLayout) rootView, faceRecheckIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
