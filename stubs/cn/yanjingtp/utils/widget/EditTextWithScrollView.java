// Stands in for EditTextWithScrollView of the personal utility library cn.yanjingtp.utils (no registry
// serves it): an EditText inside a scroll view that scrolls its own text before the scroll view moves.
package cn.yanjingtp.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class EditTextWithScrollView extends AppCompatEditText {

    public EditTextWithScrollView(Context context) {
        super(context);
    }

    public EditTextWithScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the text can scroll, the parents may not take the gesture until the finger lifts.
        if (getParent() != null && (canScrollVertically(1) || canScrollVertically(-1))) {
            int action = event.getActionMasked();
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
