/*
 * Bubble level driven by the gravity sensor. onCreate finds the views and the gravity sensor.
 * onResume registers this activity as the listener and onPause unregisters it, so readings arrive
 * only while the screen is in front. Each reading is turned into two tilt angles, which set the
 * bubble position on LevelView before it is redrawn, and both angles are printed with one decimal.
 */
package com.brivenor.zbqstcps.feature;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.dispatch.ClickWrapperListener;
import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.view.LevelView;

import java.util.Locale;

import ads.AdRegistry;

public class LevelActivity extends AppCompatActivity implements SensorEventListener {

    public LevelView levelView;
    public ImageView backImage;
    public TextView xAngleText, yAngleText;
    public SensorManager sensorManager;
    public Sensor gravitySensor;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);

        // 绑定视图
        levelView = findViewById(R.id.level_view);
        xAngleText = findViewById(R.id.tv_x_angle);
        yAngleText = findViewById(R.id.tv_y_angle);
        backImage = findViewById(R.id.image_back);

        // 初始化传感器
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            // This is null on devices without a gravity sensor; then onResume registers nothing
            // and the bubble never moves.
            gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        }

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        backImage.setOnClickListener(new ClickWrapperListener(14, LevelActivity.this));
        AdRegistry.showInteractionDefault(this,"detailOpenInsert");


    }

    @Override
    public final void onResume() {
        super.onResume();
        if (sensorManager != null && gravitySensor != null) {
            // 注册重力传感器监听
            sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (sensorManager != null) {
            // 注销传感器监听
            sensorManager.unregisterListener(this);
        }
    }




    @Override
    public final void onSensorChanged(SensorEvent event) {
        // Only gravity events are used, and this listener is registered only for that sensor.
        if (event.sensor.getType() == Sensor.TYPE_GRAVITY) {
            // 获取重力传感器数据
            float gravityX = event.values[0]; // X轴重力加速度（左右倾斜）
            float gravityY = event.values[1]; // Y轴重力加速度（前后倾斜）
            double gravityZ = event.values[2]; // Z轴重力加速度

            // 计算角度（弧度转角度）
            double xAngle = Math.atan2(gravityY, gravityZ) * 180 / Math.PI;
            double yAngle = Math.atan2(gravityX, gravityZ) * 180 / Math.PI;


            // 更新气泡位置（角度转位移，带限制）
            float maxOffset = levelView.radius - levelView.bubbleRadius; // 气泡最大可移动范围（不出圆）
            // sin keeps the offset between -maxOffset and +maxOffset. With radius 200 and
            // bubbleRadius 20, maxOffset is 180 and 30 degrees moves the bubble 90 units; at 180
            // degrees sin is 0 and the bubble returns to the centre.
            float xOffset = (float) Math.sin(Math.toRadians((float) xAngle)) * maxOffset; // 前后倾斜
            float yOffset = (float) Math.sin(Math.toRadians((float) yAngle)) * maxOffset; // 左右倾斜

            // 确保气泡不离开水平仪圆形
            levelView.bubbleX = levelView.centerX + Math.max(-maxOffset, Math.min(maxOffset, yOffset));
            levelView.bubbleY = levelView.centerY + Math.max(-maxOffset, Math.min(maxOffset, xOffset));

// 刷新绘制
            levelView.invalidate();

            // 更新角度显示
            xAngleText.setText(String.format(Locale.getDefault(), "X: %.1f°", xAngle));
            yAngleText.setText(String.format(Locale.getDefault(), "Y: %.1f°", yAngle));
        }
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        // 传感器精度变化回调（无需处理）
    }
}
