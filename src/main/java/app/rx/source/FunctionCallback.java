/*
 * CallbackBase that only stores the Kotlin Function1 given at construction.
 */
package app.rx.source;

import kotlin.jvm.functions.Function1;

public final class FunctionCallback extends CallbackBase {

	public final Function1 callback;

	public FunctionCallback(Function1 function1) {
		this.callback = function1;
	}
}
