/*
 * Robolectric smoke run that starts BrowserHomeActivity and drains the main looper, so work posted
 * there can finish. It then prints each attached row's view type and every text found in the row.
 * It asserts nothing.
 */
package com.ralnevo.privateme;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevo.privateme.browser.component.BrowserHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric: `mvn -B test -Dtest=StartApp` prints the browser home's rows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BrowserHomeActivity activity = Robolectric.buildActivity(BrowserHomeActivity.class)
                .setup().get();
        // Rows whose data arrives through posted work appear only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        // The content view is the RecyclerView itself, so it is the first child of the content
        // frame.
        RecyclerView list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content))
                .getChildAt(0);
        // Only the rows laid out as children are printed, which may be fewer than the adapter's
        // items.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            StringBuilder texts = new StringBuilder();
            collectTexts(row, texts);
            System.out.println("row " + i + " type " + list.getChildViewHolder(row).getItemViewType()
                    + ":" + texts);
        }
    }

    /**
     * Walks the tree depth first. Each TextView, including its subclasses, adds " [text]", and
     * other leaf views add nothing.
     */
    static void collectTexts(View view, StringBuilder texts) {
        if (view instanceof TextView) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
