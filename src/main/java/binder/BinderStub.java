package binder;

import android.os.Binder;
import android.os.IInterface;

/**
 * Abstract Binder base; subclasses must supply the IInterface methods themselves.
 */
public abstract class BinderStub extends Binder implements IInterface {
    public static final int defaultCode = 0;
}
