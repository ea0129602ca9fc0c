package com.example.turntable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {
    /** Each id in the committed R.java whose resource exists names that same resource in the compiled table. */
    @Test
    public void committedIdsNameTheirResources() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        int matched = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            if (type == R.styleable.class) continue;
            for (Field f : type.getDeclaredFields()) {
                String name = f.getName();
                int id = res.getIdentifier(name, type.getSimpleName(), "com.example.turntable");
                if (id == 0) continue;
                assertEquals(type.getSimpleName() + "/" + name, f.getInt(null), id);
                assertEquals(name, res.getResourceEntryName(id).replace('.', '_'));
                matched++;
            }
        }
        // the 23 layouts, 117 ids and the rest the code and manifest use
        assertTrue("matched " + matched, matched >= 180);
    }
}
