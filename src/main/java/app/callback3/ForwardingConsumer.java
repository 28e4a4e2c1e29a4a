/*
 * Lets a Kotlin Function1 be used wherever an RxJava Consumer is expected, by passing each
 * accepted value straight to it.
 */
package app.callback3;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class ForwardingConsumer implements Consumer {
    /**
     * kind is stored but has no effect on accept: every case, as well as any value outside 0 to
     * 16, makes the same call.
     */
    public final int kind;
    public final Function1 function;

    /**
     * The same Function1 instance is held for the life of the consumer and is called once per
     * accepted value.
     */
    public ForwardingConsumer(int kind, Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Each value reaches function unchanged, and the Function1 result is dropped because
        // accept returns void; an exception thrown by function propagates out of accept.
        switch (this.kind) {
            case 0:
                this.function.invoke(obj);
                return;
            case 1:
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            default:
                this.function.invoke(obj);
                return;
        }
    }
}
