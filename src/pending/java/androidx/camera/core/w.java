/*
 * Runnable that delivers one transformation info to one listener through a static SurfaceRequest
 * helper: kind 0 uses SurfaceRequest.i and any other kind uses SurfaceRequest.a. Both values are
 * fixed at construction.
 */
package androidx.camera.core;

public final class w
        implements Runnable {
    public final int kind;
    public final SurfaceRequest.TransformationInfoListener listener;
    public final SurfaceRequest.TransformationInfo info;

    public w(SurfaceRequest.TransformationInfoListener listener, SurfaceRequest.TransformationInfo info, int kind) {
        this.kind = kind;
        this.listener = listener;
        this.info = info;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                SurfaceRequest.i(listener, info);
                break;
            }
            default: {
                SurfaceRequest.a(listener, info);
            }
        }
    }
}
