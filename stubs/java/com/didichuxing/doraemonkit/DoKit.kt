package com.didichuxing.doraemonkit

import android.app.Application

import com.didichuxing.doraemonkit.kit.AbstractKit

/**
 * Stand-in for the DoKit developer panel (its published dependencies are not all served here):
 * keeps the custom kits it is built with and calls their onAppInit, as DoKit does when it installs
 * them. Its panel, which shows the kits and calls onClickWithReturn, is not rebuilt.
 */
class DoKit private constructor() {

    class Builder(private val application: Application) {
        private var customKits: List<AbstractKit> = emptyList()

        fun customKits(kits: List<AbstractKit>): Builder {
            customKits = kits
            return this
        }

        fun build() {
            kits = customKits
            customKits.forEach { it.onAppInit(application) }
        }
    }

    companion object {
        /** The installed custom kits, as the panel lists them. */
        @JvmStatic
        var kits: List<AbstractKit> = emptyList()
            private set
    }
}
