/*
 * Vertical, centered tooltip box with a title above a message, drawn as an anti-aliased rounded
 * rectangle behind both text views. The constructor builds the children and the paint. onDraw
 * records the view's screen position in location and fills the padded area. No colour is set on
 * paint here.
 */
package tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorsano.utils.R;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

public final class TooltipView extends LinearLayout {
    public int[] location = new int[2];
    public final Paint paint;
    public final RectF rectF;
    public final TextView messageView;
    public final TextView titleView;

    public TooltipView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // LinearLayout skips onDraw unless this is cleared, and the rounded background is drawn
        // there.
        setWillNotDraw(false);
        setOrientation(1);
        setGravity(17);
        this.rectF = new RectF();
        Paint paint = new Paint(1);
        this.paint = paint;
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Converts 10dp and 5dp to pixels, truncating; at density 2.75 they become 27 and 13 px.
        int largePadding = (int) (10 * density);
        int smallPadding = (int) (5 * density);
        TextView textView = new TextView(context);
        this.titleView = textView;
        // The title has small bottom padding and the message has small top padding, so the gap
        // between them is two small paddings.
        textView.setPadding(largePadding, largePadding, largePadding, smallPadding);
        textView.setGravity(17);
        textView.setTextSize(1, 18.0f);
        textView.setTextColor(-1);
        addView(textView, new LinearLayout.LayoutParams(-2, -2));
        TextView textView2 = new TextView(context);
        this.messageView = textView2;
        textView2.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView2.setTypeface(ResourcesCompat.getFont(context, R.font.ap_bold));
        textView2.setTextSize(1, 18.0f);
        textView2.setPadding(largePadding, smallPadding, largePadding, largePadding);
        textView2.setGravity(17);
        addView(textView2, new LinearLayout.LayoutParams(-2, -2));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getLocationOnScreen(this.location);
        // The box stops at the padding edges; at density 2.75 the radius is 2 times 5, giving 10
        // px corners.
        this.rectF.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        // The density is truncated to a whole number before scaling the corner radius
        float radius = (int) getResources().getDisplayMetrics().density * 5;
        canvas.drawRoundRect(this.rectF, radius, radius, this.paint);
    }
}
