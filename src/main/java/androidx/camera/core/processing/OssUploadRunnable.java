/*
 * Copies the image behind a content uri into memory, uploads it to an OSS bucket under the given
 * object key with the activity's ossClient, and reports the outcome through the activity's
 * handler. Success posts DispatchRunnable 13 with the object's URL, and any caught failure posts
 * DispatchRunnable 14 with the exception. The read and the upload block, so run must be called off
 * the main thread.
 */
package androidx.camera.core.processing;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;

import androidx.camera.video.internal.DispatchRunnable;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.brivenor.zbqstcps.feature.SelfInfoActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runnable that uploads a picked image of SelfInfoActivity to OSS (the camera and room kinds of
 * this merged class were library internals and are gone). The argument types must match, or it
 * fails with ClassCastException only when run.
 */
public final class OssUploadRunnable implements Runnable {
    public final int kind;
    public final Object objectKey;
    public final Object activity;
    public final Object uri;

    @Override // java.lang.Runnable
    public final void run() {
        // Reads the picked file into memory, uploads it to OSS and reports the result through the activity's handler
        SelfInfoActivity activity = (SelfInfoActivity) this.activity;
        Uri uri = (Uri) this.uri;
        String objectKey = (String) this.objectKey;
        Handler handler = activity.handler;
        InputStream inputStream = null;
        try {
            try {
                inputStream = activity.getContentResolver().openInputStream(uri);
                // A null stream is turned into an IOException so that the catch below
                // reports it as a failed upload.
                if (inputStream == null) {
                    throw new IOException("无法获取文件流");
                }
                // The whole file is held in memory before the upload. An empty file gives
                // a zero-length array and is still uploaded.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // Reads in 1 KB chunks: a 2500-byte image takes reads of 1024, 1024 and 452 bytes
                // before -1 ends the loop.
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = inputStream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArrayOutputStream.close();
                PutObjectRequest putObjectRequest = new PutObjectRequest("example-bucket", objectKey, byteArray);
                // putObject blocks until the upload is done and throws on client or service
                // errors, which the catch below reports.
                String eTag = activity.ossClient.putObject(putObjectRequest).getETag();
                // The public URL of the object as the client is configured (endpoint from the ossEndpoint setting).
                String url = activity.ossClient.presignPublicObjectURL("example-bucket", objectKey);
                Log.d("SelfInfoActivity", activity.logPrefix() + "OSS上传成功：" + url + "，ETag：" + eTag);
                // This runnable never touches views; the outcome reaches the activity only through
                // the handler.
                handler.post(new DispatchRunnable(13, activity, url));
            } catch (Exception e) {
                Log.e("SelfInfoActivity", activity.logPrefix() + "OSS上传失败", e);
                handler.post(new DispatchRunnable(14, activity, e));
            }
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e2) {
                    Log.e("SelfInfoActivity", "关闭流失败", e2);
                }
            }
        }
    }

    /**
     * Arguments are stored as activity, uri, objectKey in that order, and run reads them back the
     * same way, so the two must stay in step.
     */
    public OssUploadRunnable(int kind, Object activity, Object uri, Object objectKey) {
        this.kind = kind;
        this.activity = activity;
        this.uri = uri;
        this.objectKey = objectKey;
    }
}
