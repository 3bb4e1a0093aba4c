/*
 * Abstract data-binding base for a main screen layout, holding final references to its drawer,
 * navigation views, list, social icons and an included toolbar binding. A concrete subclass
 * resolves every view from its bindings array and hands them to the constructor, which only stores
 * them.
 */
package app.banking.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class MainMenuBaseBinding extends ViewDataBinding {
    public final ImageView youtubeIcon;
    public final FloatingActionButton gFormFab;
    public final LinearLayout headerLayout;
    public final AppCompatImageView logoImage;
    public final RelativeLayout contentLayout;
    /**
     * List view for the transaction rows; emptyTransactionsText is the separate view that receives
     * the no-transaction message.
     */
    public final RecyclerView transactionsList;
    public final BottomNavigationView bottomNav;
    public final AppCompatTextView emptyTransactionsText;
    public final LinearLayout contactUsLayout;
    public final LinearLayout faqsLayout;
    public final LinearLayout locateUsLayout;
    public final LinearLayout logoutLayout;
    public final LinearLayout merchantsLayout;
    public final LinearLayout microloanLayout;
    public final LinearLayout profileLayout;
    public final LinearLayout rateUsLayout;
    public final LinearLayout referLayout;
    public final LinearLayout rewardsLayout;
    public final LinearLayout termsLayout;
    /**
     * Root of the layout; the subclass takes it from slot 0.
     */
    public final DrawerLayout drawerLayout;
    public final ImageView facebookIcon;
    public final ImageView instagramIcon;
    public final ImageView linkedInIcon;
    /**
     * Nested binding for the included toolbar layout; the subclass registers it as a contained
     * binding and drives its invalidation and execution.
     */
    public final ToolbarBaseBinding toolbarBinding;
    public final View backgroundView;

    /**
     * Parameters come in a different order from the field declarations, so a subclass must pass
     * each view at its exact position; views of the same type, such as the many LinearLayouts,
     * would be swapped with no error if the call were misordered.
     */
    public MainMenuBaseBinding(Object obj, View view, View backgroundView, LinearLayout headerLayout, ToolbarBaseBinding toolbarBinding, AppCompatImageView logoImage, ImageView facebookIcon, FloatingActionButton gFormFab, ImageView instagramIcon, ImageView linkedInIcon, ImageView youtubeIcon, LinearLayout contactUsLayout, LinearLayout faqsLayout, LinearLayout locateUsLayout, LinearLayout logoutLayout, LinearLayout merchantsLayout, LinearLayout microloanLayout, LinearLayout profileLayout, LinearLayout rateUsLayout, LinearLayout referLayout, LinearLayout rewardsLayout, LinearLayout termsLayout, DrawerLayout drawerLayout, BottomNavigationView bottomNav, RelativeLayout contentLayout, RecyclerView transactionsList, AppCompatTextView emptyTransactionsText) {
        // Passes one as the local observable-field count, where the other base bindings pass zero;
        // the concrete subclass's onFieldChange returns false for every field.
        super(obj, view, 1);
        this.backgroundView = backgroundView;
        this.headerLayout = headerLayout;
        this.toolbarBinding = toolbarBinding;
        this.logoImage = logoImage;
        this.facebookIcon = facebookIcon;
        this.gFormFab = gFormFab;
        this.instagramIcon = instagramIcon;
        this.linkedInIcon = linkedInIcon;
        this.youtubeIcon = youtubeIcon;
        this.contactUsLayout = contactUsLayout;
        this.faqsLayout = faqsLayout;
        this.locateUsLayout = locateUsLayout;
        this.logoutLayout = logoutLayout;
        this.merchantsLayout = merchantsLayout;
        this.microloanLayout = microloanLayout;
        this.profileLayout = profileLayout;
        this.rateUsLayout = rateUsLayout;
        this.referLayout = referLayout;
        this.rewardsLayout = rewardsLayout;
        this.termsLayout = termsLayout;
        this.drawerLayout = drawerLayout;
        this.bottomNav = bottomNav;
        this.contentLayout = contentLayout;
        this.transactionsList = transactionsList;
        this.emptyTransactionsText = emptyTransactionsText;
    }
}
