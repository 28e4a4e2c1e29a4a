/*
 * Runnable that defers one of two static calls, each taking an executor, a completer and a long
 * timeout. Each constructor fixes kind: the CameraX form sets 0 and the AsyncResult form sets 1,
 * so the type of target always matches the branch run takes.
 */
package androidx.camera.core;

import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import futures.AsyncResult;

import java.util.concurrent.Executor;

public final class d
        implements Runnable {
    public final int kind;
    public final Object target;
    public final Executor executor;
    public final long timeout;
    public final CallbackToFutureAdapter.Completer completer;

    public d(CameraX cameraX, Executor executor, long timeoutNs, CallbackToFutureAdapter.Completer completer2) {
        this.kind = 0;
        this.target = cameraX;
        this.executor = executor;
        this.timeout = timeoutNs;
        this.completer = completer2;
    }

    public d(Executor executor, AsyncResult future, CallbackToFutureAdapter.Completer callback, long timeout) {
        this.kind = 1;
        this.executor = executor;
        this.target = future;
        this.completer = callback;
        this.timeout = timeout;
    }

    @Override
    public final void run() {
        switch (kind) {
            default: {
                // Reached for kind 1. This helper takes timeout last, while CameraX.e takes it
                // before the completer, so the argument order differs between the branches.
                DeferrableSurfaces.b(executor, (AsyncResult)target, completer, timeout);
                break;
            }
            case 0: {
                CameraX.e((CameraX)target, executor, timeout, completer);
            }
        }
    }
}
