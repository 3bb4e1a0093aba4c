/*
 * Opens RequestMoneyMpinFragment in MainActivity under Robolectric and checks what the MPIN box
 * displays, as opposed to what it holds: before the eye toggle, while it shows the digits, and
 * after it masks them again.
 */
package com.lorsano.sendandrequestmoney;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Looper;
import app.main.UiHelper;
import com.lorsano.payment.MainActivity;
import com.lorsano.payment.R;
import com.mukesh.OtpView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** The MPIN of a money request stays masked; the eye shows it for three seconds. */
@RunWith(RobolectricTestRunner.class)
public class MpinVisibilityTest {

    /**
     * Returns the text as drawn: the output of the transformation method when one is set, such as
     * a mask, and the raw text otherwise.
     */
    private static String shown(OtpView view) {
        return view.getTransformationMethod() == null ? view.getText().toString()
                : view.getTransformationMethod().getTransformation(view.getText(), view).toString();
    }

    @Test
    public void eyeShowsTheMpinForThreeSeconds() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RequestMoneyMpinFragment fragment = new RequestMoneyMpinFragment();
        UiHelper.getInstance().addFragment(activity, fragment, "RequestMoneyMpinFragment", new Bundle(), R.id.fragment_container, true);
        // Idling the main looper commits the fragment transaction, so the binding exists before it
        // is used.
        shadowOf(Looper.getMainLooper()).idle();

        OtpView mpin = fragment.binding.mpinOtpView;
        mpin.setText("4821");
        assertEquals("4821", mpin.getText().toString());
        assertEquals("\u25CF\u25CF\u25CF\u25CF", shown(mpin));

        fragment.binding.visibilityToggle.performClick();
        assertEquals("4821", shown(mpin));

        // Advancing the clock three seconds runs the delayed work that masks the MPIN again.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS);
        assertEquals("\u25CF\u25CF\u25CF\u25CF", shown(mpin));
    }
}
