/*
 * Holds the data-binding side of the activity_base_head layout. A static table tells the binding
 * base class which views to capture by id, and a dirty-flag word tracks whether a rebind is
 * pending. invalidateAll marks the flag and asks the framework for a rebind; executeBindings later
 * clears the flags. Both methods lock on this instance, so flag writes from different threads are
 * seen consistently.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import com.brivenor.zbqstcps.R;
import com.fentetix.common.databinding.ActivityBaseHeadBinding;

/**
 * Generated binding of activity_base_head, built by com.fentetix.common.DataBinderMapperImpl. The
 * layout binds no variables, so a rebind only clears the dirty flags.
 */
public class ActivityBaseHeadBindingImpl extends ActivityBaseHeadBinding {
  /**
   * Resource id to slot of the array that mapBindings fills; slot 0 is the root.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each id gets its own slot from 1 to 5; mapBindings captures only ids listed in this table,
    // so a view whose id is missing here is never captured.
    sViewsWithIds.put(R.id.rl_title, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.iv_right, 4);
    sViewsWithIds.put(R.id.fl_content, 5);
  }

  /**
   * All 64 bits start set, which marks the binding as fully dirty before its first bind.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityBaseHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      int localFieldCount, FrameLayout flContent, AppCompatImageView ivBack, AppCompatImageView ivRight,
      RelativeLayout rlTitle, TextView tvTitle) {
    super(bindingComponent, root, localFieldCount, flContent, ivBack, ivRight, rlTitle, tvTitle);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The layout has no variables, so only bit 0 is used; setting it, rather than clearing it,
      // is what marks the binding as needing work.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
