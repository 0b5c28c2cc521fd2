/*
 * Keeps the chosen server environment in a private SharedPreferences file and resolves the API and
 * web page base addresses from it on every call. Switching writes the new value and restarts the
 * app, so components built with the old base URL are recreated. An unset or unrecognised value
 * falls back to production.
 */
package com.lorvitia.classrank.switchenv

import android.content.Context

import androidx.core.content.edit

import com.lorvitia.classrank.base.MyApplication
import com.lorvitia.classrank.util.SystemAPIUtils

object EnvConfig {
    // 环境常量
    const val ENV_TEST = 1    // 测试
    const val ENV_PRODUCTION = 2    // 生产

    // SharedPreferences 文件名
    private const val SP_NAME = "env_config"

    // 存储键名
    private const val KEY_ENV = "current_environment"

    // 存储环境的url根地址
    private val BASE_URLS = mapOf(
        ENV_TEST to "https://www.service.example/api/test/",
        ENV_PRODUCTION to "https://www.service.example/api/prod/"

    )

    private val WEB_URLS = mapOf(
        ENV_TEST to "https://www.service.example/test/class/#/card",
        ENV_PRODUCTION to "https://www.service.example/prod/class/#/card"
    )

    // 获取当前环境
    fun getCurrentEnvironment(context: Context): Int {
        val prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // -1 matches neither constant, so the URL lookups below use production until a switch is
        // made.
        return prefs.getInt(KEY_ENV, -1)// 默认未设置
    }

    // 保存当前环境
    private fun saveCurrentEnvironment(context: Context, env: Int) {
        val prefs = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        // The core-ktx edit block applies the change asynchronously by default.
        prefs.edit { putInt(KEY_ENV, env) }
    }

    // 切换到测试环境
    fun switchToTest() {
        val context = MyApplication.getInstance()
        saveCurrentEnvironment(context, ENV_TEST)
        // 重置网络相关组件
        resetNetworkComponents()
    }

    // 切换到生产环境
    fun switchToProduction() {
        val context = MyApplication.getInstance()
        saveCurrentEnvironment(context, ENV_PRODUCTION)
        // 重置网络相关组件
        resetNetworkComponents()
    }

    // 通用重置方法
    private fun resetNetworkComponents(){
            SystemAPIUtils.restartApp()
    }


    // 获取 baseurl
     fun getBaseUrl(): String {
        // For example, a stored 1 gives the test base URL, while -1 or any other number gives
        // production.
        return BASE_URLS[getCurrentEnvironment(MyApplication.getInstance())] ?: BASE_URLS.getValue(ENV_PRODUCTION)
    }
    val webUrl: String
        get() = WEB_URLS[getCurrentEnvironment(MyApplication.getInstance())] ?: WEB_URLS.getValue(ENV_PRODUCTION)
}
