/*
 * Sets up the cost-entry screen. onCreate inflates the view binding, shows an interstitial ad,
 * darkens the status-bar icons and creates a CostRepository for this activity. It then hands every
 * click to listener objects built from the activity plus an integer code. The fields are public
 * and the listeners receive the activity itself, so they can read binding, repository,
 * selectedDate and defaultCostType; binding and repository are assigned only in onCreate.
 */
package com.brivenor.zbqstcps.feature;

import android.os.Bundle;
import android.text.InputFilter;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.brivenor.zbqstcps.databinding.ActivityAddCostBinding;
import com.brivenor.zbqstcps.model.CostRepository;

import app.ui.handlers.DecimalInputFilter;

import ads.AdRegistry;

import app.click.AddCostCategoryListener;
import app.click.AddCostClickListener;

/**
 * Screen for entering one cost record. selectedDate starts null; defaultCostType holds the
 * preset category text.
 */
public class AddCostActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;


    public String selectedDate;
    public String defaultCostType = "交通费";


    public ActivityAddCostBinding binding;
    public CostRepository repository;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. 绑定布局
        binding = ActivityAddCostBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AdRegistry.showInteractionDefault(this,"detailOpenInsert");
        ImmersionBar.with(this).statusBarDarkFont(true).init();

        // 2. 初始化数据层
        repository = new CostRepository(this);

        // 3. 设置点击事件（返回 + 类型选择）
        binding.imageBack.setOnClickListener(new AddCostCategoryListener(this, 0));
        // The five category rows pass codes 1 to 5 in order, and that number is the only thing
        // that tells the shared listener class which row was tapped.
        binding.relatSelect.setOnClickListener(new AddCostCategoryListener(this, 1));
        binding.relatSelect2.setOnClickListener(new AddCostCategoryListener(this, 2));
        binding.relatSelect3.setOnClickListener(new AddCostCategoryListener(this, 3));
        binding.relatSelect4.setOnClickListener(new AddCostCategoryListener(this, 4));
        binding.relatSelect5.setOnClickListener(new AddCostCategoryListener(this, 5));
        binding.imageBack.setOnClickListener(new AddCostCategoryListener(this, 6));

        // 4. 金额输入框：输入过滤与长度限制
        binding.edMoney.setFilters(new InputFilter[]{
                new DecimalInputFilter(),
                new InputFilter.LengthFilter(10)
        });

        // 5. 选择日期
        binding.tvDate.setOnClickListener(new AddCostClickListener(AddCostActivity.this, 0));
        // 6. 保存按钮
        binding.btnAddCost.setOnClickListener(new AddCostClickListener(AddCostActivity.this, 1));
    }


}
