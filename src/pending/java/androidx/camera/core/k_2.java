/*
 * Completer resolver for CallbackToFutureAdapter: attachCompleter hands the completer, with target
 * and argument, to a static helper chosen by kind and returns that helper's result. Kind 0 needs
 * an ImageCapture and a capture request, kind 1 a CameraX and a Context, and any other kind a
 * SurfaceRequest with an AtomicReference.
 */
package androidx.camera.core;

import android.content.Context;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2
        implements CallbackToFutureAdapter.Resolver {
    public final int kind;
    public final Object target;
    public final Object argument;

    public k_2(int option, Object target, Object argument) {
        this.kind = option;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            default: {
                return SurfaceRequest.g((SurfaceRequest)target, (AtomicReference)argument, completer);
            }
            case 1: {
                return CameraX.c((CameraX)target, (Context)argument, completer);
            }
            case 0: {
                return ImageCapture.b((ImageCapture)target, (ImageCapture.ImageCaptureRequest)argument, completer);
            }
        }
    }
}
