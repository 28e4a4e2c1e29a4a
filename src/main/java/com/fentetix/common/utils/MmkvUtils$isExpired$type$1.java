/*
 * Captures a type argument, here Object, that Gson reads at runtime.
 */
package com.fentetix.common.utils;

import com.google.gson.reflect.TypeToken;

public final class MmkvUtils$isExpired$type$1 extends TypeToken<Object> {
}
