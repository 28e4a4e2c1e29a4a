/*
 * Creates Handlers that post asynchronous messages, which are not held back by sync barriers. On
 * API 28 and above it calls Handler.createAsync by reflection. Below that, it uses the hidden
 * (Looper, Callback, boolean) constructor with async set to true. If that constructor is absent,
 * it falls back to a plain Handler. The init block builds a main-looper instance when the object
 * loads.
 */
package app.thread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object HandlerFactory {

    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-looper handler context up front; a failure is swallowed.
        runCatching {
            EventInfo(createHandler(Looper.getMainLooper()), false)
        }.getOrNull()
    }

    fun createHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Handler::class.java.getDeclaredMethod(
                "createAsync",
                Looper::class.java
            ).invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.java
            )
        } catch (e: NoSuchMethodException) {
            // This fallback handler is synchronous; its messages wait behind sync barriers.
            return Handler(looper)
        }
        // The arguments are the looper, a null callback, and true for the async flag.
        return constructor.newInstance(looper, null, true)
    }
}
