/*
 * Shows a full-screen back-camera preview in landscape with a RulerView overlay. onCreate wires
 * the back and start buttons to ProtractorCameraClickListener with codes 0 and 1. It starts the
 * camera at once only when camera permission is already granted; otherwise the camera waits for a
 * granted result under request code 100 in onRequestPermissionsResult. startCamera asks CameraX
 * for the process-wide provider asynchronously and binds the preview on the main thread once the
 * future resolves. The provider is kept in a field so onDestroy can unbind every use case.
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.ListenableFuture;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.view.RulerView;

import java.util.concurrent.ExecutionException;

import data.PermissionBanner;

import app.click.ProtractorCameraClickListener;

import ads.AdRegistry;

public class ProtractorCameraActivity extends AppCompatActivity {
    public PreviewView previewView;
    public RulerView rulerView;
    public ImageView ivBack;
    public Button btnStart;
    
    public ProcessCameraProvider cameraProvider;
    public ListenableFuture<ProcessCameraProvider> cameraProviderFuture;

    // 声明回调变量
    public PermissionBanner permissionBanner;
    /**
     * Code handed to the back button's listener; the start button's listener is given 1 instead.
     */
    public static final int DEFAULT_CODE = 0;
    /**
     * Only permission results carrying this code are handled; results with any other code fall
     * through untouched.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    /**
     * Builds a preview targeting 1280x720 from the back lens and binds it to this activity's
     * lifecycle, so CameraX starts and stops it with the activity; previewView must already be
     * looked up by onCreate.
     */
    public void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder()
                .setTargetResolution(new Size(1280, 720))
                .build();
                
        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(CameraSelector.LENS_FACING_BACK)
                .build();
                
        preview.setSurfaceProvider(previewView.getSurfaceProvider());
        
        cameraProvider.bindToLifecycle(this, cameraSelector, preview);
    }

    /**
     * Forces landscape and hides the start button before the provider is requested, so the button
     * is gone even while the future is still pending.
     */
    public void startCamera() {
        //强制横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 隐藏按钮
        if (btnStart != null) {
            btnStart.setVisibility(View.GONE);
        }
        
        cameraProviderFuture = ProcessCameraProvider.getInstance(this);
        // The listener runs on the main executor because bindToLifecycle and the view's surface
        // provider must be used on the main thread.
        cameraProviderFuture.addListener(() -> {
            try {
                //如果当前界面已经被销毁或者正在销毁，则不进行其他操作。

                cameraProvider = cameraProviderFuture.get();

                // The future can resolve after the user has left; the provider is already stored
                // so onDestroy can still unbind, but no new preview is bound to a finishing or
                // destroyed activity.
                if (isDestroyed() || isFinishing()) return;
                bindPreview(cameraProvider);
            } catch (InterruptedException | ExecutionException e) {
                // 获取相机失败时不绑定预览
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protractor_cameras);

        AdRegistry.showInteractionDefault(this, "detailOpenInsert");

        previewView = findViewById(R.id.previewView);
        rulerView = findViewById(R.id.protractorView);
        ivBack = findViewById(R.id.ivBack);
        btnStart = findViewById(R.id.btnStart);
        
        ivBack.setOnClickListener(new ProtractorCameraClickListener(this, DEFAULT_CODE));

        // 设置启动按钮点击监听器
        btnStart.setOnClickListener(new ProtractorCameraClickListener(this, 1));
        
        // 设置刻度尺长度变化监听
        rulerView.setOnLengthChangeListener(length -> {
        });
        
        // Without permission nothing starts here and the start button stays visible.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the provider future never resolved, for example when permission was
        // never granted.
        if (cameraProvider != null) {
            cameraProvider.unbindAll();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Both a grant and a live activity are needed to start the camera; in every outcome
            // for this request code the banner is dismissed if one is set.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                    && !isFinishing() && !isDestroyed()) {
              //成功了也触发回调
                if (permissionBanner != null) {
                    permissionBanner.dismiss();
                }
                startCamera();
            } else {
                if (permissionBanner != null) {
                    permissionBanner.dismiss();
                }
            }
        }
    }
}
