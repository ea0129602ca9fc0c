package com.example.turntable;

import static org.junit.Assert.assertEquals;

import com.example.turntable.Handle.HandleData;

import java.util.List;
import java.util.Map;

import org.junit.Test;

/** The parsing and sums the bill flow rests on, on a two-person bill, and a wheel's slices. */
public class HandleDataTest {
    @Test
    public void twoPersonBill() {
        // Copay: names typed with both commas; Copay_Bill: Map.toString() of the shares, the prices
        assertEquals(List.of("张三", "李四", "王五"), HandleData.StringToList2("张三，李四,王五"));
        assertEquals("2.50", HandleData.DoubleToTwo(5.0 / 2));
        List<Map<String, String>> rows = HandleData.StringToList3("{A=0.00+2.50, B=0.00+2.50}");
        assertEquals(List.of(Map.of("A", "0.00+2.50"), Map.of("B", "0.00+2.50")), rows);
        assertEquals("2.50", HandleData.StringToResult("0.00+2.50"));
        assertEquals("8.00", HandleData.StringToResult("+5+3"));
        // a saved wheel's slices
        assertEquals(List.of(Map.of("name", "外卖", "value", "1"), Map.of("name", "b", "value", "2")),
                HandleData.StringToList("[{name=外卖, value=1}, {value=2, name=b}]"));
    }
}
