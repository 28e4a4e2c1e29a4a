package app.thread

import android.os.Handler

/**
 * A handler to post work on, with the flag that says whether work already on its looper runs at
 * once; callers read only the handler.
 */
class EventInfo(@JvmField val handler: Handler, invokeImmediately: Boolean)
