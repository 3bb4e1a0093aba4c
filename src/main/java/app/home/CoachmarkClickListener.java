/*
 * Picks the next coach-mark step from the id of the view whose coach mark the user just tapped,
 * then shows it. Each matched branch writes text and a target into the fragment's shared
 * coachMarkBuilder and stores a newly built overlay in fragment.coachMark, which the common tail
 * then shows; unmatched ids return before that. The steps after llRecharge, nvBottomNavigationMenu
 * and rlLatestNews depend on the fragment's hasPendingRequest, isLoading, isSearching and
 * selectedIndex, and these branches also change them.
 */
package app.home;

import android.view.View;

import com.lorsano.payment.MainActivity;
import com.lorsano.payment.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import tooltip.OnTargetClickListener;

/**
 * Coach-mark target click listener for HomeFragment.
 * Builds and shows the next coach-mark overlay of the guided tour depending on the clicked target.
 */
public final class CoachmarkClickListener implements OnTargetClickListener {
  /**
   * Holds the builder, binding, measured views and tour flags that every branch reads and writes.
   */
  public final HomeFragment fragment;

  /**
   * Text for the bottom-navigation steps centred on myMoneyView; it comes from the creator, not
   * from Remote Config.
   */
  public final String tooltipText;

  public CoachmarkClickListener(HomeFragment fragment, String tooltipText) {
    super();
    this.fragment = fragment;
    this.tooltipText = tooltipText;
  }

  @Override
  public final void onTargetClicked(View view) {
    // Does nothing when the fragment is detached, since requireActivity would otherwise throw
    // IllegalStateException.
    if (this.fragment.isAdded()) {
      switch (view.getId()) {
        case R.id.constraintNewRequest:
          // Remote Config texts mark line breaks with "##", and replaceAll turns each one into a
          // newline, so "A##B" shows as two lines.
          this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_manage_payee").replaceAll("##", "\n");
          this.fragment.coachMarkBuilder.target = this.fragment.binding.headerLayout;
          // Layout targets get 0,0 here; bottom-navigation steps pass one centre value twice and
          // the sectionFourLayout step passes its bottom.
          this.fragment.coachMark = this.fragment.coachMarkBuilder.build(0.0F, 0.0F);
          break;
        case R.id.linearContainer:
          this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_payment_alert");
          this.fragment.coachMarkBuilder.target = this.fragment.binding.rootLayout;
          this.fragment.coachMark = this.fragment.coachMarkBuilder.build(0.0F, 0.0F);
          break;
        case R.id.llHighlight:
          this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_recharge").replaceAll("##", "\n");
          this.fragment.coachMarkBuilder.target = this.fragment.binding.sectionSixLayout;
          this.fragment.coachMark = this.fragment.coachMarkBuilder.build(0.0F, 0.0F);
          break;
        case R.id.llOffers:
          this.fragment.coachMarkBuilder.text = this.tooltipText;
          // getWidth()/2 is integer division before it is added to the float x, so x=100 and width
          // 81 give 100+40=140.0.
          this.fragment.chargeAmount = this.fragment.myMoneyView.getX() + this.fragment.myMoneyView.getWidth() / 2;
          this.fragment.coachMarkBuilder.target = ((MainActivity)this.fragment.requireActivity()).binding.bottomNav;
          this.fragment.coachMark = this.fragment.coachMarkBuilder.build(this.fragment.chargeAmount, this.fragment.chargeAmount);
          break;
        case R.id.llRecharge:
          // The pending-request banner comes first, then the bottom-navigation step when nothing
          // is loading, otherwise the blink-offer step.
          if (this.fragment.hasPendingRequest) {
            this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_latest_news").replaceAll("##", "\n");
            // Scrolls before building so the target layout is in view when the overlay is placed
            // around it.
            this.fragment.binding.scrollView.scrollTo(0, this.fragment.binding.bannerLayout.getBottom());
            this.fragment.coachMarkBuilder.target = this.fragment.binding.bannerLayout;
            this.fragment.coachMark = this.fragment.coachMarkBuilder.build(0.0F, 0.0F);
          }
          else if (!this.fragment.isLoading) {
            this.fragment.coachMarkBuilder.text = this.tooltipText;
            this.fragment.chargeAmount = this.fragment.myMoneyView.getX() + this.fragment.myMoneyView.getWidth() / 2;
            this.fragment.coachMarkBuilder.target = ((MainActivity)this.fragment.requireActivity()).binding.bottomNav;
            this.fragment.coachMark = this.fragment.coachMarkBuilder.build(this.fragment.chargeAmount, this.fragment.chargeAmount);
          }
          else {
            // Records that the blink-offer step was shown, so a later rlLatestNews tap moves on to
            // the bottom-navigation step instead.
            this.fragment.isSearching = true;
            this.fragment.binding.scrollView.scrollTo(0, this.fragment.binding.sectionFourLayout.getBottom());
            this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_blink_offer");
            this.fragment.coachMarkBuilder.target = this.fragment.binding.sectionFourLayout;
            this.fragment.coachMark = this.fragment.coachMarkBuilder.build(0.0F, (float)this.fragment.binding.sectionFourLayout.getBottom());
          }
          break;
        case R.id.nvBottomNavigationMenu:
          // selectedIndex counts bottom-navigation steps: 0 leads to recent transactions and
          // becomes 1, 1 leads to rewards and becomes 2, and any other value ends without showing
          // anything.
          if (this.fragment.selectedIndex == 0) {
            this.fragment.selectedIndex++;
            this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_latest_transactions").replaceAll("##", "\n");
            this.fragment.chargeAmount = this.fragment.recentTransactionsView.getX() + this.fragment.recentTransactionsView.getWidth() / 2;
            this.fragment.coachMarkBuilder.target = ((MainActivity)this.fragment.requireActivity()).binding.bottomNav;
            this.fragment.coachMark = this.fragment.coachMarkBuilder.build(this.fragment.chargeAmount, this.fragment.chargeAmount);
          }
          else {
            if (this.fragment.selectedIndex != 1) {
              return;
            }

            this.fragment.selectedIndex++;
            this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_rewards").replaceAll("##", "\n");
            this.fragment.chargeAmount = this.fragment.offersView.getX() + this.fragment.offersView.getWidth() / 2;
            this.fragment.coachMarkBuilder.target = ((MainActivity)this.fragment.requireActivity()).binding.bottomNav;
            this.fragment.coachMark = this.fragment.coachMarkBuilder.build(this.fragment.chargeAmount, this.fragment.chargeAmount);
          }
          break;
        case R.id.rlLatestNews:
          // Shows the blink-offer step only while loading, and only if the llRecharge branch has
          // not already set isSearching.
          if (this.fragment.isLoading && !this.fragment.isSearching) {
            this.fragment.binding.scrollView.scrollTo(0, this.fragment.binding.sectionFourLayout.getBottom());
            this.fragment.coachMarkBuilder.text = FirebaseRemoteConfig.getInstance().getString("coachmark_blink_offer");
            this.fragment.coachMarkBuilder.target = this.fragment.binding.sectionFourLayout;
            this.fragment.coachMark = this.fragment.coachMarkBuilder.build(0.0F, (float)this.fragment.binding.sectionFourLayout.getBottom());
          }
          else {
            this.fragment.coachMarkBuilder.text = this.tooltipText;
            this.fragment.chargeAmount = this.fragment.myMoneyView.getX() + this.fragment.myMoneyView.getWidth() / 2;
            this.fragment.coachMarkBuilder.target = ((MainActivity)this.fragment.requireActivity()).binding.bottomNav;
            this.fragment.coachMark = this.fragment.coachMarkBuilder.build(this.fragment.chargeAmount, this.fragment.chargeAmount);
          }
          break;
        // Ids outside the tour return here, so the previously built coachMark is not shown again.
        default:
          return;
      }

      // The overlay shown is the one built by the matching branch above.
      this.fragment.coachMark.show();
    }

  }
}
