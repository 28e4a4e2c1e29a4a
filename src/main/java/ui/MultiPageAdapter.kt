/*
 * Feeds a ViewPager2 with pages chosen by pageType: 0 serves prebuilt fragments from the main
 * screen's view model, 1 builds an image preview page for each URL, and any other value builds an
 * order-status list page for each tab. The host is stored untyped and cast on every call, so its
 * type must match pageType.
 */
package ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.order2.ImagePreviewFragment
import app.order2.OrderListFragment
import app.order2.OrderListStatusFragment
import com.brivenor.zbqstcps.ui.main.MainActivity
import com.brivenor.zbqstcps.ui.order.ImagePreviewActivity

class MultiPageAdapter : FragmentStateAdapter {
    val activity: Any?
    val pageType: Int

    /**
     * Fixes pageType to 2 so the else branches apply, and uses the fragment as both lifecycle
     * owner and data host.
     */
    constructor(fragment: OrderListFragment) : super(fragment) {
        this.pageType = 2
        this.activity = fragment
    }

    /**
     * The data host vmActivity may differ from the lifecycle owner; a null host makes the later
     * casts with !! throw.
     */
    constructor(vmActivity: AppCompatActivity?, activity: AppCompatActivity, pageType: Int) : super(activity) {
        this.pageType=pageType
        this.activity=vmActivity;
    }



    override fun createFragment(position: Int): Fragment {
        when(pageType){
            0-> return (activity as MainActivity?)!!.mViewModel.fragments[position]
            1-> {
                val url: String
                val images = (activity as ImagePreviewActivity?)!!.images
                url = images[position]
                val fragment: ImagePreviewFragment =ImagePreviewFragment()
                val bundle = Bundle()
                bundle.putString("imageUrl", url)
                fragment.setArguments(bundle)
                return fragment
            }
            else->{
                val status:Int
                val types = (activity as OrderListFragment?)!!.tabTypes
                status = types[position]
                val fragment = OrderListStatusFragment()
                val bundle = Bundle()
                bundle.putInt("status", status)
                fragment.setArguments(bundle)
                return fragment
            }
        }
    }

    /**
     * For order lists the count comes from tabTitles while pages read tabTypes, so tabTypes needs
     * at least as many entries.
     */
    override fun getItemCount(): Int {
        return when(pageType){
            0-> (activity as MainActivity?)!!.mViewModel.fragments.size
            1-> {
                val images = (activity as ImagePreviewActivity?)!!.images
                return images.size
            }
            else-> (activity as OrderListFragment?)!!.tabTitles.size
        }
    }
}
