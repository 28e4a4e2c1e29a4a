/*
 * Shows a bottom sheet grid of twelve fixed item categories and records which one the user taps.
 * onViewCreated wires everything after inflation: it builds a GoodsTypeAdapter over the categories
 * list, lays it out four columns wide and installs a tap listener. Each tap stores the position
 * and item in selectedIndex and selectedItem and passes the position to the adapter's
 * selectedPosition. The confirm text view sends its clicks to a ClickWrapperListener built with
 * code 16 and this fragment.
 */
package app.ui.dialog

import adapter.GoodsTypeAdapter
import adapter.GoodsTypeListener
import adapter.GoodsTypeItem
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dispatch.ClickWrapperListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivenor.zbqstcps.R
import home.GridSpaceDecoration
import home.MediaPickCallback

/**
 * 物品类别选择底部弹窗，列表交互由 [RecyclerView] 负责。
 */
class CategoryPickerDialog : BottomSheetDialogFragment() {

    /**
     * The order is fixed, and a tapped position indexes into this list, so reordering it changes
     * which index means which category.
     */
    val categories = listOf(
        GoodsTypeItem("食品", R.mipmap.ic_type_sp),
        GoodsTypeItem("文件", R.mipmap.ic_type_wj),
        GoodsTypeItem("日用品", R.mipmap.ic_type_ryp),
        GoodsTypeItem("服饰", R.mipmap.ic_type_fs),
        GoodsTypeItem("数码", R.mipmap.ic_type_sm),
        GoodsTypeItem("生鲜", R.mipmap.ic_type_sx),
        GoodsTypeItem("蛋糕", R.mipmap.ic_type_dg),
        GoodsTypeItem("鲜花", R.mipmap.ic_type_xh),
        GoodsTypeItem("快递", R.mipmap.ic_type_kd),
        GoodsTypeItem("钥匙", R.mipmap.ic_type_ys),
        GoodsTypeItem("药品", R.mipmap.ic_type_yp),
        GoodsTypeItem("其他", R.mipmap.ic_type_qt),
    )

    lateinit var recyclerView: RecyclerView
    lateinit var tvSure: TextView
    lateinit var adapter: GoodsTypeAdapter
    /**
     * Stays -1, with selectedItem null, until the first tap.
     */
    var selectedIndex: Int = -1
    var selectedItem: GoodsTypeItem? = null
    var callback: MediaPickCallback? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Half-dims the screen behind the sheet.
        dialog.window?.setDimAmount(0.5f)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.dialog_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups are asserted non-null, so a layout missing either id throws here rather
        // than later.
        recyclerView = view.findViewById<RecyclerView>(R.id.recyclerview)!!
        tvSure = view.findViewById<TextView>(R.id.tv_sure)!!
        adapter = GoodsTypeAdapter(categories)
        // Four columns, so the twelve categories fill three rows.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        recyclerView.addItemDecoration(GridSpaceDecoration(this))
        recyclerView.adapter = adapter
        adapter.updateItems(categories)
        adapter.listener = object : GoodsTypeListener {
            override fun onGoodsTypeClick(item: GoodsTypeItem, position: Int) {
                selectedIndex = position
                selectedItem = item
                // Only the adapter's highlighted position is set here; how the grid redraws is up
                // to GoodsTypeAdapter.
                adapter.selectedPosition = position
            }
        }
        recyclerView.adapter = adapter
        tvSure.setOnClickListener(ClickWrapperListener(16, this))
    }
}
