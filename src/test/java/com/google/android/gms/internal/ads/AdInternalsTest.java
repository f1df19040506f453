package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {

    @Test
    public void l11ParsesValidJsonAndGivesNullForInvalid() throws Exception {
        Object parsed = new l11((k51) () -> new rz2("{\"k\":\"v\"}")).b();
        assertEquals("v", ((JSONObject) parsed).getString("k"));
        assertNull(new l11((k51) () -> new rz2("not json")).b());
    }

    @Test
    public void oo0MakesTheBoxTypeEachNameMapsTo() {
        assertTrue(oo0.c.b("moov", new byte[0], null) instanceof pi);
        assertTrue(oo0.c.b("mvhd", new byte[0], null) instanceof qi);
        ni other = oo0.c.b("trak", new byte[0], "moov");
        assertTrue(other instanceof ri);
        assertEquals("trak", ((ri) other).type);
    }
}
