/*
 * Binds the large home layout, with 56 view slots. Ids fill slots 15 to 55, and slots 0 to 14 come
 * from the views' binding tags. The constructor passes most views to the superclass in its
 * parameter order and keeps nine more labels as its own fields. It then clears the binding tags,
 * registers itself on the root view and marks bit 2 dirty. Each later executeBindings pass with
 * bit 2 set sends fourteen text views, each paired with a string key, to
 * RemoteTextHelper.setRemoteText. All flag reads and writes hold the instance lock, so
 * invalidation and execution can run on different threads.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.payment.R;
import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;

public final class HomeBindingImpl extends ServicesScreenBinding {

    /**
     * Maps layout ids to array slots from 15 to 55. Slots 0 to 14 are not listed here; mapBindings
     * finds those views through their binding tags.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.rlHomeToolbar, 15);
        viewIds.put(R.id.ivBlinkBranding, 16);
        viewIds.put(R.id.frameNameInitials, 17);
        viewIds.put(R.id.ivProfile, 18);
        viewIds.put(R.id.rlMenu, 19);
        viewIds.put(R.id.ivMenu, 20);
        viewIds.put(R.id.ivNotification, 21);
        viewIds.put(R.id.frameCount, 22);
        viewIds.put(R.id.tvCount, 23);
        viewIds.put(R.id.nestedScrollView, 24);
        viewIds.put(R.id.linearMain, 25);
        viewIds.put(R.id.tvProfileName, 26);
        viewIds.put(R.id.linearContainer, 27);
        viewIds.put(R.id.tvFrame, 28);
        viewIds.put(R.id.llSendMoneyOptions, 29);
        viewIds.put(R.id.ivToContact, 30);
        viewIds.put(R.id.ivPayBills, 31);
        viewIds.put(R.id.ivScanAndPay, 32);
        viewIds.put(R.id.constraintNewRequest, 33);
        viewIds.put(R.id.appCompatImageView, 34);
        viewIds.put(R.id.tvNewPaymentRequest, 35);
        viewIds.put(R.id.rlNewRequest, 36);
        viewIds.put(R.id.rlAmount, 37);
        viewIds.put(R.id.tvAmount, 38);
        viewIds.put(R.id.tvFrom, 39);
        viewIds.put(R.id.tvPeach, 40);
        viewIds.put(R.id.linearLayout, 41);
        viewIds.put(R.id.llOptions, 42);
        viewIds.put(R.id.llHighlight, 43);
        viewIds.put(R.id.llPayeeList, 44);
        viewIds.put(R.id.framePayees, 45);
        viewIds.put(R.id.llInterBankTransfer, 46);
        viewIds.put(R.id.llMyAccount, 47);
        viewIds.put(R.id.frameMyAccount, 48);
        viewIds.put(R.id.llRecharge, 49);
        viewIds.put(R.id.frameRecharge, 50);
        viewIds.put(R.id.ivRecharge, 51);
        viewIds.put(R.id.rlLatestNews, 52);
        viewIds.put(R.id.rvLatestNews, 53);
        viewIds.put(R.id.llOffers, 54);
        viewIds.put(R.id.rvDeals, 55);
    }

    /**
     * Starts at -1 so that bit 2 reads as dirty (-1 & 2 = 2) even before invalidateAll sets it to
     * exactly 2.
     */
    public long dirtyFlags = -1L;

    // Texts section
    public final AppCompatTextView menuLabel;
    /**
     * These labels come from tag-located slots (1, 2, 3, 4, 9, 10, 11, 12 and 14) and receive
     * their text in executeBindings.
     */
    public final AppCompatTextView interBankTransferLabel;
    public final AppCompatTextView myAccountLabel;
    public final AppCompatTextView rechargesLabel;
    public final AppCompatTextView greatDealsLabel;
    public final AppCompatTextView toContactLabel;
    public final AppCompatTextView payBillsLabel;
    public final AppCompatTextView scanAndPayTitle;
    public final AppCompatTextView payeeTitle;

    public HomeBindingImpl(DataBindingComponent component, View root) {
        // The 56 is the array length, so any index from 0 to 55 can be read; a larger index would
        // throw.
        this(component, root, ViewDataBinding.mapBindings(component, root, 56, null, viewIds));
    }

    /**
     * The arguments must follow the superclass constructor's parameter order. Several are the same
     * type, so a swap would still compile and would silently bind the wrong view to a field.
     */
    private HomeBindingImpl(DataBindingComponent component, View root, Object[] views) {
        super(component, root,
                ((RelativeLayout) views[33]),
                ((FrameLayout) views[22]),
                ((FrameLayout) views[50]),
                ((AppCompatImageView) views[20]),
                ((AppCompatImageView) views[21]),
                ((AppCompatImageView) views[31]),
                ((PorterShapeImageView) views[18]),
                ((AppCompatImageView) views[32]),
                ((AppCompatImageView) views[30]),
                ((ConstraintLayout) views[27]),
                ((LinearLayout) views[43]),
                ((LinearLayout) views[46]),
                ((LinearLayout) views[0]),
                ((LinearLayout) views[47]),
                ((LinearLayout) views[54]),
                ((LinearLayout) views[44]),
                ((LinearLayout) views[49]),
                ((LinearLayout) views[29]),
                ((NestedScrollView) views[24]),
                ((RelativeLayout) views[52]),
                ((RelativeLayout) views[36]),
                ((RecyclerView) views[55]),
                ((RecyclerView) views[53]),
                ((AppCompatTextView) views[38]),
                ((AppCompatTextView) views[23]),
                ((AppCompatTextView) views[5]),
                ((AppCompatTextView) views[39]),
                ((AppCompatTextView) views[7]),
                ((AppCompatTextView) views[13]),
                ((AppCompatTextView) views[35]),
                ((AppCompatTextView) views[6]),
                ((AppCompatTextView) views[40]),
                ((AppCompatTextView) views[26]),
                ((AppCompatTextView) views[8]));

        AppCompatImageView appCompatImageView = ((AppCompatImageView) views[34]);
        AppCompatImageView ivBlinkBranding = ((AppCompatImageView) views[16]);
        FrameLayout frameMyAccount = ((FrameLayout) views[48]);
        FrameLayout frameNameInitials = ((FrameLayout) views[17]);
        FrameLayout framePayees = ((FrameLayout) views[45]);
        AppCompatImageView ivRecharge = ((AppCompatImageView) views[51]);
        LinearLayout linearLayout = ((LinearLayout) views[41]);
        LinearLayout linearMain = ((LinearLayout) views[25]);
        LinearLayout llOptions = ((LinearLayout) views[42]);
        RelativeLayout rlAmount = ((RelativeLayout) views[37]);
        RelativeLayout rlHomeToolbar = ((RelativeLayout) views[15]);
        RelativeLayout rlMenu = ((RelativeLayout) views[19]);
        AppCompatTextView tvFrame = ((AppCompatTextView) views[28]);

        // Clearing each binding tag after mapping stops the tag from being read again as a binding
        // marker. The fields cleared here without being assigned in this class were set by the
        // superclass constructor from the arguments above.
        sectionTwoLayout.setTag(null);
        // Each final field is assigned before its tag is cleared; reversing the two steps would
        // dereference a null field.
        menuLabel = ((AppCompatTextView) views[1]);
        menuLabel.setTag(null);
        interBankTransferLabel = ((AppCompatTextView) views[10]);
        interBankTransferLabel.setTag(null);
        myAccountLabel = ((AppCompatTextView) views[11]);
        myAccountLabel.setTag(null);
        rechargesLabel = ((AppCompatTextView) views[12]);
        rechargesLabel.setTag(null);
        greatDealsLabel = ((AppCompatTextView) views[14]);
        greatDealsLabel.setTag(null);
        toContactLabel = ((AppCompatTextView) views[2]);
        toContactLabel.setTag(null);
        payBillsLabel = ((AppCompatTextView) views[3]);
        payBillsLabel.setTag(null);
        scanAndPayTitle = ((AppCompatTextView) views[4]);
        scanAndPayTitle.setTag(null);
        payeeTitle = ((AppCompatTextView) views[9]);
        payeeTitle.setTag(null);
        descriptionText.setTag(null);
        statusText.setTag(null);
        countText.setTag(null);
        footerText.setTag(null);
        summaryText.setTag(null);

        // Lets DataBindingUtil.getBinding(root) return this binding. This must come after all
        // fields are set, because invalidateAll can lead to executeBindings, which reads them.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 2 so that the first pass applies all fourteen remote texts.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirty;
        // The flags are copied and reset in one locked step. If invalidateAll runs during this
        // pass, it sets 2 again and schedules a new pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: dirty = 2 gives 2 & 2 = 2, so all fourteen calls run. dirty = 0 skips them all.
        // Bit 1 alone (1 & 2 = 0) also skips them.
        if ((dirty & 2L) != 0L) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_menu", menuLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_inter_bank_transfer", interBankTransferLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_myaccount", myAccountLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_recharges", rechargesLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_great_deals", greatDealsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_tocontact", toContactLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_pay_bills", payBillsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_scan_and_pay", scanAndPayTitle);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_payee", payeeTitle);
            // Inherited text fields take keys in the same way as the labels above; each call takes
            // one key and one view.
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_rupee", descriptionText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_later", statusText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_latest_news", countText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("btn_pay", footerText);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_see_all", summaryText);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Returns true for any nonzero flags, including the initial -1 before the constructor
        // finishes.
        synchronized (this) {
            if (dirtyFlags != 0L) return true;
            else return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Overwrites rather than ORs, which is enough because 2 is the only bit this class reads.
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because the binding observes no fields and so has nothing to react
        // to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports every variable id as set without storing it.
        boolean variableSet = true;
        return variableSet;
    }
}
