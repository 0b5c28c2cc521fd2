/*
 * Inflates the item_environment layout and holds its LinearLayout root together with a RadioButton
 * and a TextView as typed fields. Both inflate overloads route through bind, which checks
 * radio_env and then tv_env_name. On the first one that is absent, bind throws a
 * NullPointerException carrying that view's resource name, so a returned binding never has a null
 * field.
 */
package com.lorvitia.classrank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvitia.classrank.R;

public final class ItemEnvironmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radioEnv;

  @NonNull
  public final TextView tvEnvName;

  private ItemEnvironmentBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radioEnv,
      @NonNull TextView tvEnvName) {
    this.rootView = rootView;
    this.radioEnv = radioEnv;
    this.tvEnvName = tvEnvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnvironmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnvironmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed for attach even when attachToParent is true, and the view is added by hand
    // below; a null parent with true fails in addView.
    View root = inflater.inflate(R.layout.item_environment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnvironmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the code after the block reports exactly the
      // view that failed.
      id = R.id.radio_env;
      RadioButton radioEnv = ViewBindings.findChildViewById(rootView, id);
      if (radioEnv == null) {
        break missingId;
      }

      id = R.id.tv_env_name;
      TextView tvEnvName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnvName == null) {
        break missingId;
      }

      return new ItemEnvironmentBinding((LinearLayout) rootView, radioEnv, tvEnvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
