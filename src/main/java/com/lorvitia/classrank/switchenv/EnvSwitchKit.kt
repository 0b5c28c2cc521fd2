/*
 * DoKit tool entry that opens EnvSwitchDialog to change the server environment. The dialog needs a
 * FragmentActivity, so any other activity shows a toast instead.
 */
package com.lorvitia.classrank.switchenv

import android.app.Activity
import android.content.Context
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.lorvitia.classrank.R
import com.didichuxing.doraemonkit.kit.AbstractKit

class EnvSwitchKit : AbstractKit() {
    override val name: Int
        get() = R.string.env_switch_name

    override val icon: Int
        get() = R.drawable.dk_env_switch_icon

    override fun onClickWithReturn(activity: Activity): Boolean {
        if (activity is FragmentActivity) {
            EnvSwitchDialog.show(activity)
        } else {
            Toast.makeText(activity, "当前Activity不支持显示对话框", Toast.LENGTH_SHORT).show()
        }
        // Reports true whether or not the dialog could be shown.
        return true
    }

    override fun onAppInit(context: Context?) {
        // The kit has nothing to set up when DoKit installs it.
    }

    override val isInnerKit: Boolean
        get() = true

    /**
     * Fixed id that DoKit uses for this built-in kit, paired with isInnerKit returning true.
     */
    override fun innerKitId(): String {
        return "dokit_sdk_comm_ck_env_switch"
    }
}
