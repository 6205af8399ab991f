/*
 * Checks that the feedback text box asks the keyboard for multi-line plain text, by reading the
 * EditorInfo its input connection fills in.
 */
package com.raldetor.luping.ui.activity;

import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.raldetor.luping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest {
    @Test
    public void theKeyboardIsAskedForMultiLineText() {
        EditText content = Robolectric.setupActivity(FeedBackActivity.class).findViewById(R.id.edtContent);
        EditorInfo keyboard = new EditorInfo();
        assertNotNull(content.onCreateInputConnection(keyboard));
        // Masking isolates the class bits, and the multi-line flag is tested on its own, so other
        // flags on the field do not affect either check.
        assertEquals(InputType.TYPE_CLASS_TEXT, keyboard.inputType & InputType.TYPE_MASK_CLASS);
        assertEquals(InputType.TYPE_TEXT_FLAG_MULTI_LINE, keyboard.inputType & InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }
}
