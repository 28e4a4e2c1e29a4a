/*
 * Shows a landscape back-camera preview under a ProtractorView layout, with the back and start
 * buttons routed to ProtractorCamera2ClickListener using codes 0 and 1. If camera permission is
 * already held, onCreate starts the camera directly; otherwise the camera waits for a grant in
 * onRequestPermissionsResult. startCamera resolves the CameraX provider asynchronously and hands
 * it to bindPreview on the main thread, where the preview is tied to this activity's lifecycle. On
 * any non-grant result it stores the current time in MmkvStore and shows a toast.
 */
package com.brivenor.zbqstcps.feature;

import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Size;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.view.ProtractorView;

import java.util.concurrent.ExecutionException;

import data.PermissionBanner;

import app.click.ProtractorCamera2ClickListener;

import app.core.MmkvStore;

import ads.AdRegistry;

public class ProtractorCameraActivity2 extends AppCompatActivity {
    public PreviewView previewView;
    public Button btnStart;
    
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    // 声明回调变量
    public PermissionBanner permissionBanner;
    /**
     * Code handed to the back button's listener; the start button's listener is given 1.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * The permission result is treated as a grant only when it carries this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * The destroyed and finishing check lives here rather than in the listener, so every caller of
     * bindPreview is guarded, not only startCamera.
     */
    public void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        if (isDestroyed() || isFinishing()) return;
        
        Preview preview = new Preview.Builder()
                .setTargetResolution(new Size(1280, 720))
                .build();
                
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
                
        // previewView comes from onCreate, so bindPreview must not run before the layout is set.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        
        cameraProvider.bindToLifecycle(this, cameraSelector, preview);
    }

    public void startCamera() {

        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 隐藏按钮
        if (btnStart != null) {
            btnStart.setVisibility(View.GONE);
        }
        
        // The provider is held only in a local inside the listener; the lifecycle binding is what
        // ties the camera to the activity.
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        cameraProviderFuture.addListener(() -> {
            try {
                //如果当前界面已经被销毁或者正在销毁，则不进行其他操作。

                ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                bindPreview(cameraProvider);
            } catch (InterruptedException | ExecutionException e) {
                // 获取相机失败时不绑定预览
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor_camera);
        
        previewView = findViewById(R.id.previewView);
        ProtractorView protractorView = findViewById(R.id.protractorView);
        ImageView ivBack = findViewById(R.id.ivBack);
        btnStart = findViewById(R.id.btnStart);
        
        ivBack.setOnClickListener(new ProtractorCamera2ClickListener(this, DEFAULT_CODE));

        // 设置启动按钮点击监听器
        btnStart.setOnClickListener(new ProtractorCamera2ClickListener(this, 1));
        
        // Called after the listeners are set, so the buttons already work when the ad call
        // returns.
        AdRegistry.showInteractionDefault(this, "detailOpenInsert");

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant also needs a non-empty result array; a cancelled request returns an empty one
        // and goes to the else branch.
        if (requestCode == PERMISSION_REQUEST_CODE
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
              //成功了也触发回调
                if (permissionBanner != null) {
                    permissionBanner.dismiss();
                }
                startCamera();
        } else {
                // Everything that is not a grant for code 100 lands here, including results for
                // other request codes, and records the moment in epoch milliseconds under
                // cameraPermissionShowTime.
                MmkvStore.put("cameraPermissionShowTime", System.currentTimeMillis());
                Toast.makeText(this, "相机权限被拒绝", Toast.LENGTH_SHORT).show();
                if (permissionBanner != null) {
                    permissionBanner.dismiss();
                }
        }
    }

}
