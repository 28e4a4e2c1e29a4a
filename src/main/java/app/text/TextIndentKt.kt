/*
 * Strips shared leading whitespace or a "|" margin from multi-line strings, dropping a blank first
 * or last line and joining the rest with "\n".
 */
package app.text

fun String.trimIndent(): String {
    val lines = lineSequence().toList()
    // Smallest indent over non-blank lines, or 0 if there are none; for example, "  a" and "    b"
    // give 2, producing "a" and "  b".
    val minCommonIndent = lines
        .filter { !it.isBlank() }
        .map { line ->
            val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
            if (firstNonWhitespaceIndex == -1) line.length else firstNonWhitespaceIndex
        }
        .minOrNull() ?: 0
    val lastIndex = lines.lastIndex
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) null else line.drop(minCommonIndent)
    }.joinTo(StringBuilder(length), "\n").toString()
}

fun String.trimMargin(): String {
    val marginPrefix = "|"
    require(marginPrefix.isNotBlank()) { "marginPrefix must be non-blank string." }
    val lines = lineSequence().toList()
    val lastIndex = lines.lastIndex
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) {
            null
        } else {
            val firstNonWhitespaceIndex = line.indexOfFirst { !it.isWhitespace() }
            // A "|" counts only as the first non-whitespace character, so "  |x" becomes "x" while
            // "a|b" stays whole.
            val trimmed = if (firstNonWhitespaceIndex != -1 && line.startsWith(marginPrefix, firstNonWhitespaceIndex)) {
                line.substring(firstNonWhitespaceIndex + marginPrefix.length)
            } else {
                null
            }
            trimmed ?: line
        }
    }.joinTo(StringBuilder(length), "\n").toString()
}
