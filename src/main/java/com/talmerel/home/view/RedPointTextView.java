/*
 * Draws a small red dot under a calendar day number when that day of the shown month appears in an
 * alarm map held in the in-memory cache. Each text change checks the dot again: the view expects
 * to sit in a CalendarCellView three levels below a MonthView, reads that month's title by
 * reflection, and looks up the day list stored under that title in the map cached as alarmDayMap.
 * onDraw then paints the dot from the resulting flag.
 */
package com.talmerel.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.savvi.rangedatepicker.CalendarCellView;
import com.savvi.rangedatepicker.MonthView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RedPointTextView extends AppCompatTextView {

    /**
     * Set only by the text listener and read in onDraw; it starts false, so a cell shows no dot
     * until its text has been checked.
     */
    private boolean showRedPoint = false;
    private final Paint paint = new Paint();
    public RedPointTextView(Context context) {
        super(context);
        this.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                CalendarCellView calendarCellView = (CalendarCellView) RedPointTextView.this.getParent();
                // Cleared before any check, so a reused cell whose new day has no alarm does not
                // keep the dot; cells outside the current month return with the flag false.
                RedPointTextView.this.showRedPoint = false;
                if (!calendarCellView.isCurrentMonth()) {
                    return;
                }

                // Keys are month title strings, and each value lists the day numbers that get a
                // dot.
                Map<String, List<Integer>> alarmDayMap = (Map<String, List<Integer>>) CacheMemoryUtils.getInstance().get("alarmDayMap");

                // 单元格 -> 行 -> 网格 -> MonthView
                MonthView monthView = (MonthView) calendarCellView.getParent().getParent().getParent();
                try {
                    // Reads the private title field of MonthView; any failure here, such as a
                    // missing field, a missing map or day text that is not a number, is swallowed
                    // and leaves the flag false.
                    Field titleField = MonthView.class.getDeclaredField("title");
                    titleField.setAccessible(true);
                    TextView titleTextView = (TextView) titleField.get(monthView);
                    String title = titleTextView.getText().toString();

                    List<Integer> list = alarmDayMap.get(title);
                    // For example, with [3, 17] stored under the current title, the text "17" sets
                    // the flag and asks for a redraw, while "5" leaves the flag false.
                    if (CollectionUtils.isNotEmpty(list) && StringUtils.isNotEmpty(s) && list.contains(Integer.parseInt(s.toString()))) {
                        RedPointTextView.this.showRedPoint = true;
                        RedPointTextView.this.postInvalidate();
                    }
                } catch (Exception e) {
                    // ignore
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (showRedPoint) {
            paint.setColor(Color.RED);
            int radius = SizeUtils.dp2px(3.5f);
            // The dot has a 3.5dp radius and sits 13.5dp above the bottom edge; it is centred
            // horizontally with integer division, so a 101px width puts it at x 50.
            canvas.drawCircle(this.getWidth() / 2, this.getHeight() - SizeUtils.dp2px(13.5f), radius, paint);
        }
    }
}
