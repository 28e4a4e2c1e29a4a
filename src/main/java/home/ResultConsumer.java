/*
 * Accepts values from an RxJava stream and discards them, whatever the kind.
 */
package home;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements Consumer {
    public final int kind;

    /**
     * The Function1 argument is not stored, so it is never invoked.
     */
    public ResultConsumer(int kind, Function1 function1) {
        this.kind = kind;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // results and errors are deliberately ignored
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }
}
