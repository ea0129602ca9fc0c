package com.example.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import com.example.turntable.Enity.Turntable_Item;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {
    private static Turntable_Item wheel(String name) {
        Turntable_Item item = new Turntable_Item();
        item.setAlias_name(name);
        item.setData("[{name=a, value=1}, {name=b, value=1}]");
        item.setData01("1");
        item.setLevel("1");
        item.setType("全部");
        return item;
    }

    /** Saving a wheel as default makes it the only level "1" row; the id comes back into the object. */
    @Test
    public void newDefaultWheelDemotesTheOthers() {
        TurnTableApplication app = TurnTableApplication.getInstance();
        Turntable_Item first = wheel("first"), second = wheel("second");
        app.insertData(first);
        app.insertData(second);
        assertNotNull(second.getId());
        assertSame(second, app.Query_Default());
        assertEquals("0", first.getLevel());
        assertEquals(2, app.Query_text("全部").size());
        // saving the same object again updates its row instead of adding one
        second.setAlias_name("renamed");
        app.insertData(second);
        assertEquals(2, app.queryAll().size());
    }
}
