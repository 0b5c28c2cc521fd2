package com.didichuxing.doraemonkit.kit

import android.app.Activity
import android.content.Context

/**
 * Stand-in for DoKit's kit base class (DoKit's published dependencies are not all served here):
 * the members a custom kit overrides.
 */
abstract class AbstractKit {
    abstract val name: Int
    abstract val icon: Int
    abstract fun onClickWithReturn(activity: Activity): Boolean
    abstract fun onAppInit(context: Context?)
    open val isInnerKit: Boolean
        get() = false

    open fun innerKitId(): String = ""
}
