/*
 * A private-constructor singleton whose context getter reads AppContextHolder on each access; Java
 * callers reach it through the @JvmStatic instance().
 */
package core

import android.content.Context
import app.AppContextHolder

/**
 * Kotlin name for the application context holder; it reads app.AppContextHolder.
 */
class AppProvider private constructor() {
    val context: Context
        get() = AppContextHolder.getInstance().context

    companion object {
        private val INSTANCE = AppProvider()

        @JvmStatic
        fun instance(): AppProvider = INSTANCE
    }
}
