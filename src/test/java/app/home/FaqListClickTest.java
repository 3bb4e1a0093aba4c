package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import androidx.fragment.app.Fragment;
import app.main.UiHelper;
import app.model4.FaqCategory;
import com.google.gson.Gson;
import com.lorsano.payment.MainActivity;
import com.lorsano.payment.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

/** A tap on an FAQ topic reaches FaqListFragment through BillerEventListener and opens its details. */
@RunWith(RobolectricTestRunner.class)
public class FaqListClickTest {

    @Test
    public void tappedTopicOpensItsDetails() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        FaqListFragment list = new FaqListFragment();
        UiHelper.getInstance().addFragment(activity, list, "FaqListFragment", new Bundle(), R.id.fragment_container, true);
        shadowOf(Looper.getMainLooper()).idle();

        // the topics as the GetFAQCategory reply brings them
        list.topics.add(new Gson().fromJson("{\"category\":\"Payments\",\"faqCatagoryId\":3}", FaqCategory.class));
        list.showTopics(list.topics);
        list.binding.faqList.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.binding.faqList.layout(0, 0, 1080, 1920);
        list.binding.faqList.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(shown instanceof FaqDetailsFragment);
        FaqCategory topic = shown.getArguments().getParcelable("faqDetailsModel");
        assertEquals("Payments", topic.getCategory());
    }
}
