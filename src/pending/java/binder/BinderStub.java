package binder;

import android.os.Binder;

/**
 * Abstract Binder base; subclasses must supply the BinderInterface methods themselves.
 */
public abstract class BinderStub extends Binder implements BinderInterface {
    public static final int defaultCode = 0;
}
