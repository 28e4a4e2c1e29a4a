/*
 * Courier-query screen. onCreate shows an ad, then builds a PopupWindow whose RecyclerView lists
 * classList through a KdcxPopupAdapter and sizes it from dp to pixels. It wires the back icon, the
 * popup trigger and the next button, then requests the class list over the network. The reply is
 * delivered on the main thread to KdcxClassObserver, which receives this activity and so can reach
 * its public lists, popup and bindings.
 */
package com.brivenor.zbqstcps.feature;

import app.ui.dispatch.ClickWrapperListener;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.R;
import com.brivenor.zbqstcps.databinding.ActivityKdcxBinding;
import com.brivenor.zbqstcps.databinding.PopupPercentage2Binding;
import com.brivenor.zbqstcps.net.RequestClient;

import app.ui.handlers.GridDividerDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import ads.AdRegistry;

import adapter.KdcxPopupAdapter;

import app.click.KdcxClassObserver;
import app.click.KdcxQueryClickListener;
import app.click.KdcxActivityHolder;

public class KdcxActivity extends AppCompatActivity {

    public String sortType = "auto";
    public PopupWindow popupWindow;

    public ActivityKdcxBinding binding;

    // popup_percentage2.xml 对应的 ViewBinding
    public PopupPercentage2Binding popupBinding;
    /**
     * This list is handed by reference to the popup adapter below, so entries added to it show in
     * the popup once the adapter is notified.
     */
    public final ArrayList classList = new ArrayList<>();
    public final ArrayList serviceList = new ArrayList<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKdcxBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot()); // 使用 root 设置内容视图

        // 插屏广告
        AdRegistry.showInteractionDefault(this,"detailOpenInsert");

        ImmersionBar.with(this).statusBarDarkFont(true).init();
        binding.imageBack.setOnClickListener(new KdcxQueryClickListener(KdcxActivity.this, 0));
        popupBinding = PopupPercentage2Binding.inflate(LayoutInflater.from(this));
        LinearLayout popupView = popupBinding.getRoot();


        popupBinding.myRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        KdcxPopupAdapter kdcxPopupAdapter = new KdcxPopupAdapter();
        kdcxPopupAdapter.context = KdcxActivity.this;
        kdcxPopupAdapter.items = classList;
        kdcxPopupAdapter.presenter = new KdcxActivityHolder(KdcxActivity.this);
        // This spacing decoration goes on the main screen's list, not on the popup's list.
        binding.myRecyclerview.addItemDecoration(new GridDividerDecoration(this, 12, R.color.transparent));

        popupBinding.myRecyclerview.setAdapter(kdcxPopupAdapter);

// 2️⃣ 设置宽高（dp → px）
        int widthDp = 200;
        int heightDp = 300;
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: at density 1.5, 200 dp gives
        // 300.5 and becomes 300 px, and 300 dp gives 450.5 and becomes 450 px.
        int widthPx = (int) (widthDp * density + 0.5f);
        int heightPx = (int) (heightDp * density + 0.5f);

// 3️⃣ 创建 PopupWindow
        popupWindow = new PopupWindow(popupView, widthPx, heightPx);

// 4️⃣ 基本交互设置
        popupWindow.setFocusable(true);         // 点击外部可关闭
        popupWindow.setOutsideTouchable(true);  // 点击外部时触发关闭
        // A background drawable is set because on older Android versions a PopupWindow without one
        // does not dismiss on outside touches.
        popupWindow.setBackgroundDrawable(
                getResources().getDrawable(R.drawable.background_s_r12_white)
        );

        // 点击 relat_pop1 弹出 PopupWindow
        binding.relatPop1.setOnClickListener(new ClickWrapperListener(12, KdcxActivity.this));
        binding.tvNext.setOnClickListener(new KdcxQueryClickListener(KdcxActivity.this, 1));

        // The request is sent on every onCreate on the io scheduler, and observeOn(mainThread)
        // makes KdcxClassObserver's callbacks run on the UI thread, where they may touch views.
        RequestClient.INSTANCE.getServiceApi2().getKdcxClass("YOUR_APP_KEY")
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new KdcxClassObserver(KdcxActivity.this));
    }

}
