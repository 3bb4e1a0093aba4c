/*
 * Binds the history screen's tabbed layout and sets one text. mapBindings fills a 13-slot array,
 * and the constructor passes seven views to AbstractTabsBinding and clears the tags on tvSecond
 * and the root. invalidateAll() sets bit 1 and requests a rebind. executeBindings() copies and
 * zeroes the flags under the lock. If bit 1 was set, it then passes the "ttl_history" key and
 * tvSecond to RemoteTextHelper.setRemoteText. Nothing else is bound, and setVariable() accepts any
 * id without storing it.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorsano.payment.R;

public final class HistoryBinding extends AbstractTabsBinding {

    public static final android.util.SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        // Ids map to slots 2 through 12; slots 0 and 1 have no entry here.
        viewIds = new android.util.SparseIntArray();
        viewIds.put(R.id.rlBranding, 2);
        viewIds.put(R.id.ivScanAndPay, 3);
        viewIds.put(R.id.ivNotification, 4);
        viewIds.put(R.id.tab_indicator, 5);
        viewIds.put(R.id.llFilter, 6);
        viewIds.put(R.id.llStatus, 7);
        viewIds.put(R.id.tvFilter, 8);
        viewIds.put(R.id.tvStatus, 9);
        viewIds.put(R.id.llDate, 10);
        viewIds.put(R.id.tvDuration, 11);
        viewIds.put(R.id.viewPager, 12);
    }

    public HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIds));
    }

    private HistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] args) {
        // Slots map to fields as follows: ivFirst=4 (ivNotification), ivSecond=3 (ivScanAndPay),
        // tabLayout=5 (tab_indicator), tvFirst=11 (tvDuration), tvSecond=1, tvThird=9 (tvStatus)
        // and viewPager=12.
        super(bindingComponent, root, (androidx.appcompat.widget.AppCompatImageView) args[4]
                , (androidx.appcompat.widget.AppCompatImageView) args[3]
                , (com.google.android.material.tabs.TabLayout) args[5]
                , (androidx.appcompat.widget.AppCompatTextView) args[11]
                , (androidx.appcompat.widget.AppCompatTextView) args[1]
                , (androidx.appcompat.widget.AppCompatTextView) args[9]
                , (androidx.viewpager.widget.ViewPager) args[12]
        );

        this.dirtyFlags = -1L;

        // views without a field are still type-checked
        android.widget.LinearLayout llDate = (android.widget.LinearLayout) args[10];
        // llFilter is cast to RelativeLayout, not LinearLayout, so a layout view of any other type
        // makes construction throw.
        android.widget.RelativeLayout llFilter = (android.widget.RelativeLayout) args[6];
        android.widget.LinearLayout llStatus = (android.widget.LinearLayout) args[7];
        android.widget.RelativeLayout rlBranding = (android.widget.RelativeLayout) args[2];
        androidx.appcompat.widget.AppCompatTextView tvFilter = (androidx.appcompat.widget.AppCompatTextView) args[8];

        ((android.widget.RelativeLayout) args[0]).setTag(null);
        // tvSecond is the one view that gets text and the only field slot outside viewIds; its tag
        // is cleared like the root's.
        tvSecond.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }



    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Because the copy and the reset happen together under the lock, an invalidateAll()
            // that runs during setRemoteText is not lost. It leaves bit 1 set for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only invalidateAll() sets bit 1. If the bit changes there, it must change here too.
        if ((dirtyFlags & (1L << 1L)) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_history", tvSecond);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flags. With only bit 1 in use, the result is the same
            // either way.
            dirtyFlags = (1L << 1L);
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
