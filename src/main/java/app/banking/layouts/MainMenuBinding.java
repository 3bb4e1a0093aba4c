/*
 * Concrete binding for the main screen: a static table maps 41 view slots, one of them an included
 * toolbar layout, and the constructor pulls the views from the array filled by mapBindings and
 * passes them to the base. Text for thirteen labels plus the empty-list message is applied in
 * executeBindings, each view passed to RemoteTextHelper.setRemoteText with a string key. The
 * nested toolbar binding is tied in as a contained binding, so invalidateAll, hasPendingBindings
 * and executeBindings each also act on it.
 */
package app.banking.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsano.corelayer.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;

public final class MainMenuBinding extends MainMenuBaseBinding {
    /**
     * Describes which layouts are included and where their bindings land in the slot array;
     * mapBindings reads it in the public constructor.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * All bits set at first; the constructor's invalidateAll replaces the word with 4, the only
     * bit executeBindings tests.
     */
    public long dirtyFlags = -1;
    public final AppCompatTextView contactUsLabel;
    public final AppCompatTextView faqsLabel;
    public final AppCompatTextView findUsLabel;
    public final AppCompatTextView locateUsLabel;
    public final AppCompatTextView logoutLabel;
    public final AppCompatTextView merchantsLabel;
    public final AppCompatTextView microloanLabel;
    public final AppCompatTextView profileLabel;
    public final AppCompatTextView rateUsLabel;
    public final AppCompatTextView recentTransactionsLabel;
    public final AppCompatTextView referLabel;
    public final AppCompatTextView rewardsLabel;
    public final AppCompatTextView termsLabel;

    static {
        // Sized for 41 slots, matching the count passed to mapBindings: slots 0 to 15 are tagged
        // views, 16 is the include and 17 to 40 are views found by id.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(41);
        INCLUDES = includedLayouts;
        // The include sits inside slot 1, the content RelativeLayout, and the binding for
        // toolbar_common is stored at slot 16.
        includedLayouts.setIncludes(1, new String[]{"toolbar_common"}, new int[]{16}, new int[]{R.layout.toolbar_common});
        SparseIntArray viewsWithIds = new SparseIntArray();
        VIEWS_WITH_IDS = viewsWithIds;
        viewsWithIds.put(R.id.ivBlinkBranding, 17);
        VIEWS_WITH_IDS.put(R.id.fragment_container, 18);
        VIEWS_WITH_IDS.put(R.id.bg, 19);
        VIEWS_WITH_IDS.put(R.id.centralBottomSheet, 20);
        VIEWS_WITH_IDS.put(R.id.rvRecentTransactions, 21);
        VIEWS_WITH_IDS.put(R.id.ivFloatingGFormButton, 22);
        VIEWS_WITH_IDS.put(R.id.nvBottomNavigationMenu, 23);
        VIEWS_WITH_IDS.put(R.id.navView, 24);
        VIEWS_WITH_IDS.put(R.id.llMerchants, 25);
        VIEWS_WITH_IDS.put(R.id.llRewards, 26);
        VIEWS_WITH_IDS.put(R.id.llFAQs, 27);
        VIEWS_WITH_IDS.put(R.id.llContactUs, 28);
        VIEWS_WITH_IDS.put(R.id.llLocateUs, 29);
        VIEWS_WITH_IDS.put(R.id.llProfile, 30);
        VIEWS_WITH_IDS.put(R.id.llMicroloan, 31);
        VIEWS_WITH_IDS.put(R.id.llRateUs, 32);
        VIEWS_WITH_IDS.put(R.id.viewRefer, 33);
        VIEWS_WITH_IDS.put(R.id.llRefer, 34);
        VIEWS_WITH_IDS.put(R.id.llLogout, 35);
        VIEWS_WITH_IDS.put(R.id.llTermsAndCondition, 36);
        VIEWS_WITH_IDS.put(R.id.ivInstagram, 37);
        VIEWS_WITH_IDS.put(R.id.ivFacebook, 38);
        VIEWS_WITH_IDS.put(R.id.ivLinkedIn, 39);
        VIEWS_WITH_IDS.put(R.id.ivYoutube, 40);
    }

    public MainMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 41, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view type at its slot or a ClassCastException is thrown here;
        // for example slot 0 is the DrawerLayout root, slot 16 the toolbar binding and slot 3 the
        // empty-transactions text.
        super(bindingComponent, view, (View) bindings[19], (LinearLayout) bindings[20], (ToolbarBaseBinding) bindings[16], (AppCompatImageView) bindings[17], (ImageView) bindings[38], (FloatingActionButton) bindings[22], (ImageView) bindings[37], (ImageView) bindings[39], (ImageView) bindings[40], (LinearLayout) bindings[28], (LinearLayout) bindings[27], (LinearLayout) bindings[29], (LinearLayout) bindings[35], (LinearLayout) bindings[25], (LinearLayout) bindings[31], (LinearLayout) bindings[30], (LinearLayout) bindings[32], (LinearLayout) bindings[34], (LinearLayout) bindings[26], (LinearLayout) bindings[36], (DrawerLayout) bindings[0], (BottomNavigationView) bindings[23], (RelativeLayout) bindings[1], (RecyclerView) bindings[21], (AppCompatTextView) bindings[3]);
        FrameLayout fragmentContainer = (FrameLayout) bindings[18];
        NavigationView navView = (NavigationView) bindings[24];
        View referView = (View) bindings[33];
        ToolbarBaseBinding toolbarBinding = this.toolbarBinding;
        // Registering the toolbar as a contained binding links it to this binding, so
        // executeBindingsOn below can run it as part of this one's rebind.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        this.microloanLabel = (AppCompatTextView) bindings[10];
        // Clearing removes the binding tag the layout put on the view once it has been mapped; the
        // same holds for each setTag(null) below.
        this.microloanLabel.setTag(null);
        this.rateUsLabel = (AppCompatTextView) bindings[11];
        this.rateUsLabel.setTag(null);
        this.referLabel = (AppCompatTextView) bindings[12];
        this.referLabel.setTag(null);
        this.logoutLabel = (AppCompatTextView) bindings[13];
        this.logoutLabel.setTag(null);
        this.termsLabel = (AppCompatTextView) bindings[14];
        this.termsLabel.setTag(null);
        this.findUsLabel = (AppCompatTextView) bindings[15];
        this.findUsLabel.setTag(null);
        this.recentTransactionsLabel = (AppCompatTextView) bindings[2];
        this.recentTransactionsLabel.setTag(null);
        this.merchantsLabel = (AppCompatTextView) bindings[4];
        this.merchantsLabel.setTag(null);
        this.rewardsLabel = (AppCompatTextView) bindings[5];
        this.rewardsLabel.setTag(null);
        this.faqsLabel = (AppCompatTextView) bindings[6];
        this.faqsLabel.setTag(null);
        this.contactUsLabel = (AppCompatTextView) bindings[7];
        this.contactUsLabel.setTag(null);
        this.locateUsLabel = (AppCompatTextView) bindings[8];
        this.locateUsLabel.setTag(null);
        this.profileLabel = (AppCompatTextView) bindings[9];
        this.profileLabel.setTag(null);
        this.drawerLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.emptyTransactionsText.setTag(null);
        // Storing this under the dataBinding id lets the binding be looked up again from the root
        // view.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks all labels dirty and schedules the first rebind, so text is set without any caller
        // action.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is checked outside the lock, after this binding's own flags are found clean,
        // so pending toolbar work alone also makes this return true.
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the only flag this binding uses; the write replaces the whole word rather
            // than adding to it.
            this.dirtyFlags = 4;
        }
        // Invalidating the child as well means a full rebind refreshes the toolbar, not just this
        // layout's labels.
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Copy and clear under the lock, then apply outside it; an invalidation arriving
            // during the work sets the bit again and schedules another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Worked case: after construction flags is 4, 4 & 4 is nonzero and every label is set; a
        // second call with nothing invalidated reads 0 and skips all of them.
        if ((flags & 4) != 0) {
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_microloan", this.microloanLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_rate_us", this.rateUsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_refer_a_friend", this.referLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_logout", this.logoutLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_terms_and_conditions", this.termsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_find_us_on", this.findUsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_recent_transactions", this.recentTransactionsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_merchants", this.merchantsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_myrewards", this.rewardsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_faqs", this.faqsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_contactus", this.contactUsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("ttl_locate_us", this.locateUsLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("lbl_my_profile", this.profileLabel);
            app.sendmoney.otp.RemoteTextHelper.setRemoteText("err_no_transaction_found", this.emptyTransactionsText);
        }
        // Runs regardless of this binding's flags, so toolbar changes apply even when no label was
        // invalidated.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change schedules a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }
}
