/*
 * Holds whether something was judged a proxy, plus the reasons.
 */
package app.core

data class ProxyResult(val isProxy: Boolean, val reasons: List<String>)
