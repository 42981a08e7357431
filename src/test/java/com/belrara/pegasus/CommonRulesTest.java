package com.belrara.pegasus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;

import com.belrara.common.entities.MarketResponse;
import com.belrara.common.utils.CheckFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Issue 4: the market socket's reading (MarketResponse) and the format checks (CheckFormat).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonRulesTest {

    @Test
    public void marketReadHoldsSeveralCommandsAndSkipsBadLines() {
        StringBuilder book = new StringBuilder("[4,\"00700\",[");
        for (int i = 0; i < 20; i++) {
            book.append(i == 0 ? "" : ",").append("[").append(360 + i * 0.2).append(",").append(100 * (i + 1)).append("]");
        }
        String read = "[1,\"1\"]\n[3,\"00700\",352.4,350.0]\n[3,\"00700\"]\nnot json\n"
                + book + "]]\n[6,\"00005\",63.2,61.9,1234567,62.35,62.8,77500000.5,1700000000000]\n"
                + "[7,\"00941\",\"中国移动\",500]";
        List<MarketResponse.Command> commands = new MarketResponse(read).getCommends();
        assertEquals(5, commands.size());

        assertEquals(1, commands.get(0).getCommand());
        assertEquals("1", commands.get(0).getCode());
        MarketResponse.Command price = commands.get(1);
        assertEquals("00700", price.getCode());
        assertEquals(352.4, price.getNewPrice(), 0);
        assertEquals(350.0, price.getClosePirce(), 0);
        List<MarketResponse.Stall> stalls = commands.get(2).getStalls();
        assertEquals(20, stalls.size());
        assertEquals(362.0, stalls.get(10).getPrice(), 1e-9);
        assertEquals(1100, stalls.get(10).getNum());
        MarketResponse.Command detail = commands.get(3);
        assertEquals("00005", detail.getCode());
        assertEquals(63.2, detail.getMaxPrice(), 0);
        assertEquals(61.9, detail.getMinPrice(), 0);
        assertEquals(1234567, detail.getVolume());
        assertEquals(62.35, detail.getClosePirce(), 0);
        assertEquals(62.8, detail.getNewPrice(), 0);
        assertEquals(77500000.5, detail.getAmount(), 0);
        assertEquals(1700000000000L, detail.getTime());
        MarketResponse.Command info = commands.get(4);
        assertEquals("中国移动", info.getName());
        assertEquals(500, info.getHand());
    }

    @Test
    public void phoneNumberIsElevenDigitsFromOne() {
        assertTrue(CheckFormat.isPhoneNum("13800000000"));
        assertFalse(CheckFormat.isPhoneNum("23800000000"));
        assertFalse(CheckFormat.isPhoneNum("1380000000"));
        assertFalse(CheckFormat.isPhoneNum("138000000000"));
        assertFalse(CheckFormat.isPhoneNum("1380000000a"));
        assertFalse(CheckFormat.isPhoneNum(null));
    }

    @Test
    public void numberSpanCoversTheWholeNumber() {
        TextAppearanceSpan span = new TextAppearanceSpan(RuntimeEnvironment.getApplication(), R.style.stockmark_multiple_text);
        SpannableString leverage = CheckFormat.getNumberSpannable("5.0倍", span);
        assertEquals(0, leverage.getSpanStart(span));
        assertEquals(3, leverage.getSpanEnd(span));
        SpannableString inside = CheckFormat.getNumberSpannable("杠杆12.5倍", span);
        assertEquals(2, inside.getSpanStart(span));
        assertEquals(6, inside.getSpanEnd(span));
    }
}
