package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Looper;
import android.view.View;

import com.belrara.model.entities.AccountInfo;
import com.belrara.pegasus.views.widget.DailyEarningView;
import com.belrara.pegasus.views.widget.PieChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The charts of the account screen: the asset pies and the daily earnings line, drawn as a device
 * draws them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileRulesTest {

    private final Activity mActivity = Robolectric.setupActivity(Activity.class);

    @Test
    public void earningLineDrawsItsLatestDataAcrossTheChartWithDatesUnderTheirPoints() {
        DailyEarningView chart = new DailyEarningView(mActivity);
        // Given before the first layout, the points are placed by it: 1000 wide gives a chart from
        // 150 to 916.7 and from 120 to 540.
        chart.setDatas(earnings(0, 10, 5, 8));
        layOut(chart, 1000);
        RectF bounds = new RectF();
        ReflectionHelpers.<Path>getField(chart, "mCurrLinePath").computeBounds(bounds, true);
        assertEquals(150, bounds.left, 1);
        assertEquals(916.7, bounds.right, 1);

        // New data replaces the line: one contour, from the new first value at the top.
        chart.setDatas(earnings(10, 0, 5, 8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        PathMeasure line = new PathMeasure(ReflectionHelpers.getField(chart, "mCurrLinePath"), false);
        float[] start = new float[2];
        line.getPosTan(0, start, null);
        assertEquals(120, start[1], 1);
        assertFalse(line.nextContour());

        // Of four dates, the second is drawn under the second point, a third of the way along.
        assertEquals(150 + 766.7f / 3, drawnTexts(chart).get("d1"), 1);
    }

    @Test
    public void pieWithoutTitlesDrawsItsValues() {
        PieChartView pie = new PieChartView(mActivity);
        pie.setValue(30, 10);
        layOut(pie, 400);
        assertEquals(2, drawnTexts(pie).keySet().stream().filter(t -> t.endsWith(".00")).count());
    }

    private static List<AccountInfo> earnings(float... incomes) {
        List<AccountInfo> list = new ArrayList<>();
        for (int i = 0; i < incomes.length; i++) {
            AccountInfo info = new AccountInfo();
            info.setStat_date("d" + i);
            info.setIncome(incomes[i]);
            list.add(info);
        }
        return list;
    }

    /** Lays the view out at this width, as tall as it asks, and runs its animation to the end. */
    private static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Draws the view and returns each text it draws with its x. */
    private static Map<String, Float> drawnTexts(View view) {
        Map<String, Float> texts = new HashMap<>();
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.put(text, x);
                super.drawText(text, x, y, paint);
            }
        });
        return texts;
    }
}
