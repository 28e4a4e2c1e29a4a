/*
 * Empties a StringBuilder in place by setting its length to 0.
 */
package app.text

fun StringBuilder.clear() {
    setLength(0)
}
