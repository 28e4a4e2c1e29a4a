/*
 * Groups stateless static helpers that release resources, build strings through StringBuilder,
 * compute small arithmetic and hash values, and raise a saved-state lookup error. The object holds
 * no fields, so the helpers share no state and need no call order. Several helpers append into a
 * caller-supplied builder and return its whole contents, so that builder keeps growing across
 * calls. Every helper is @JvmStatic, so Java code can call it as a plain static method on
 * VideoUtils.
 */
package androidx.camera.video

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import errors.NotFoundValue
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit

object VideoUtils {

    @JvmStatic
    fun closeQuietly(closeable: AutoCloseable) {
        when (closeable) {
            is AutoCloseable -> closeable.close()
            is ExecutorService -> {
                // The shared common pool is never shut down.
                if (closeable !== ForkJoinPool.commonPool() && !closeable.isTerminated) {
                    // The branch stops new tasks, then waits in one-day slices until the executor
                    // reports terminated. The first interrupt escalates to shutdownNow, later
                    // interrupts are absorbed, and the loop still keeps waiting.
                    closeable.shutdown()
                    var interrupted = false
                    while (true) {
                        try {
                            if (closeable.awaitTermination(1, TimeUnit.DAYS)) {
                                break
                            }
                        } catch (e: InterruptedException) {
                            if (!interrupted) {
                                closeable.shutdownNow()
                                interrupted = true
                            }
                        }
                    }
                    // Catching InterruptedException cleared the thread's interrupt flag, so it is
                    // set again here for callers further up the stack.
                    if (interrupted) {
                        Thread.currentThread().interrupt()
                    }
                }
            }
            is TypedArray -> closeable.recycle()
            is MediaMetadataRetriever -> closeable.release()
            is MediaDrm -> closeable.release()
            else -> throw IllegalArgumentException()
        }
    }

    @JvmStatic
    fun appendThree(builder: StringBuilder, first: String?, second: String?, third: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
    }

    @JvmStatic
    fun appendFour(builder: StringBuilder, first: String?, second: String?, third: String?, fourth: String?) {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
    }

    @JvmStatic
    fun currentStackTrace(): Array<StackTraceElement> {
        // The Throwable is created inside this method, so the returned trace begins with this
        // method's own frame.
        return Throwable().stackTrace
    }

    @JvmStatic
    fun charFromEnd(offset: Int, text: String): Char {
        // Counts back from the end: for "abc", offset 1 reads index 2, 'c'. Offset 0, or any
        // offset larger than the length, falls outside the string and throws
        // StringIndexOutOfBoundsException.
        return text[text.length - offset]
    }

    @JvmStatic
    fun rescale(value: Double, origin: Double, scale: Double, offset: Double): Double {
        // value 5, origin 1, scale 2 and offset 3 give (5 − 1) × 2 + 3 = 11.
        return (value - origin) * scale + offset
    }

    @JvmStatic
    fun combineIntHash(value: Int, addend: Int, multiplier: Int): Int {
        // Int.hashCode() returns the value itself, so value 3, addend 1 and multiplier 31 yield (3
        // + 1) × 31 = 124. The sum and the product wrap on overflow instead of failing.
        return (value.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun combineStringHash(text: String, addend: Int, multiplier: Int): Int {
        // String.hashCode() depends only on the characters, so equal strings give equal results
        // for the same addend and multiplier.
        return (text.hashCode() + addend) * multiplier
    }

    @JvmStatic
    fun keyNotFound(key: String): NotFoundValue {
        // Always throws, with the key quoted in the message, so a caller never receives a
        // NotFoundValue.
        throw IllegalArgumentException("No valid saved state was found for the key '$key'.")
        return NotFoundValue()
    }

    @JvmStatic
    fun joinInts(first: Int, second: Int, prefix: String, separator: String?): String {
        // prefix "p", 1, 2 and separator "," give "p1,2". A null separator is appended as the text
        // "null".
        return StringBuilder(prefix).append(first).append(separator).append(second).toString()
    }

    @JvmStatic
    fun appendDifference(minuend: Int, subtrahend: Int, builder: StringBuilder): String {
        // The difference is appended as decimal text, and the whole builder is returned, not just
        // the new part. For example, 7 and 10 append "-3".
        builder.append(minuend - subtrahend)
        return builder.toString()
    }

    @JvmStatic
    fun intConcat(value: Int, suffix: String?): String {
        return value.toString() + suffix
    }

    @JvmStatic
    fun appendExceptionLabel(view: RecyclerView, builder: StringBuilder): String {
        // Each part is rendered with toString(), so an unset adapter or layout manager shows as
        // "null".
        builder.append(" ").append(view).append(", adapter:").append(view.adapter).append(", layout:").append(view.layoutManager).append(", context:").append(view.context)
        return builder.toString()
    }

    @JvmStatic
    fun prefixClass(type: Class<*>?, prefix: String): String {
        // A null type is appended as "null", so the result always starts with prefix.
        return StringBuilder(prefix).append(type).toString()
    }

    @JvmStatic
    fun prefixObject(value: Any?, prefix: String): String {
        return StringBuilder(prefix).append(value).toString()
    }

    @JvmStatic
    fun trimEnds(text: String, endCount: Int, startIndex: Int): String {
        // Drops startIndex characters from the front and endCount from the back: "abcdef" with
        // endCount 1 and startIndex 2 gives "cde". It throws when startIndex is negative or
        // exceeds length − endCount.
        return text.substring(startIndex, text.length - endCount)
    }

    @JvmStatic
    fun wrapFragment(prefix: String, fragment: Fragment?, suffix: String?): String {
        return StringBuilder(prefix).append(fragment).append(suffix).toString()
    }

    @JvmStatic
    fun wrapClass(prefix: String, type: Class<*>?, suffix: String?): String {
        return StringBuilder(prefix).append(type).append(suffix).toString()
    }

    @JvmStatic
    fun concatFour(first: String?, second: String?, third: String?, fourth: String?): String {
        // The string template renders each null argument as "null", so four nulls give
        // "nullnullnullnull".
        return "$first$second$third$fourth"
    }

    @JvmStatic
    fun appendCharToString(builder: StringBuilder, value: Char, expression: String): String {
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun appendStringAndChar(builder: StringBuilder, text: String?, value: Char): String {
        builder.append(text)
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun appendThreeToString(builder: StringBuilder, first: String?, second: String?, third: String?): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        return builder.toString()
    }

    @JvmStatic
    fun appendFourToString(
        builder: StringBuilder,
        first: String?,
        second: String?,
        third: String?,
        fourth: String?
    ): String {
        builder.append(first)
        builder.append(second)
        builder.append(third)
        builder.append(fourth)
        return builder.toString()
    }

    @JvmStatic
    fun appendBooleanAndChar(builder: StringBuilder, flag: Boolean, value: Char): String {
        // flag is appended as "true" or "false", followed by the character.
        builder.append(flag)
        builder.append(value)
        return builder.toString()
    }

    @JvmStatic
    fun builderAfterChecks(
        sequence: CharSequence,
        sequenceName: String,
        other: CharSequence,
        otherName: String,
        start: CharSequence?
    ): StringBuilder {
        // Returns a fresh builder that holds only start. A null start becomes "null".
        return StringBuilder().append(start)
    }

    @JvmStatic
    fun builderAfterTransformCheck(
        sequence: CharSequence,
        sequenceName: String,
        transform: Function1<*, *>,
        transformName: String,
        start: CharSequence?
    ): StringBuilder {
        return StringBuilder().append(start)
    }

    @JvmStatic
    fun builderAfterIndexedTransformCheck(
        sequence: CharSequence,
        sequenceName: String,
        transform: Function2<*, *, *>,
        transformName: String,
        start: CharSequence?
    ): StringBuilder {
        return StringBuilder().append(start)
    }

    @JvmStatic
    fun builderOf(text: String?): StringBuilder {
        return StringBuilder().append(text)
    }

    @JvmStatic
    fun synchronizedHashMap(): MutableMap<Any?, Any?> {
        // Each single call through the returned wrapper locks on the wrapper. Iterating its keys,
        // values or entries still requires the caller to synchronize on the returned map.
        return Collections.synchronizedMap(HashMap<Any?, Any?>())
    }

    @JvmStatic
    fun invokeWithSum(first: Int, second: Int, function: (Int) -> Any?) {
        // The sum wraps on overflow, and whatever the function returns is discarded.
        function(first + second)
    }
}
