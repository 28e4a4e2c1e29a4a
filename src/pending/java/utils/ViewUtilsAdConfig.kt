/*
 * Holds a nullable ResultHandler and starts a ConfigLoadTask on ConfigReader's result for an empty
 * key. The task's listener is an AdFlags made from 19 and the callback, and it is set before
 * execute.
 */
package utils

import ad.bridge.AdFlags
import app.calralin.ConfigLoadTask
import callbacks.ConfigCallback
import config.ConfigReader

/**
 * The ad layer's members of the first commit's utils.ViewUtils companion (config loading); they
 * need classes that no file holds and nothing calls them, so they wait here, out of the build.
 */
object ViewUtilsAdConfig {
        var inflater: ResultHandler? = null
        fun loadConfigAsync(callback: ConfigCallback?) {
             ConfigLoadTask().apply {
                listener = AdFlags(19, callback)
            }.execute(ConfigReader.read(""))
        }
}
