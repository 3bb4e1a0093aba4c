package app.ui.listeners;

import android.widget.CompoundButton;

import com.lorsano.onboarding.CitizenFormFragment;

/**
 * One checked-change listener. The kind tells it how to cast the target.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public CheckedChangeListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    // The kind selects which target this listener was created for
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            // Kind 0 needs a CitizenFormFragment target. Any other type throws ClassCastException
            // here.
            case 0:
                CitizenFormFragment citizenFormFragment = (CitizenFormFragment) this.target;
                int defaultIndex = CitizenFormFragment.defaultIndex;
                citizenFormFragment.updateProceedButton();
                return;
        }
    }
}
