// iFlytek parameter list (c.a): "k=v,k2=v2" text in, keys renamed by a key map, text out.
package com.iflytek.cloud.c;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ParamsTest {

    @Test
    public void parsesRenamesAndWritesBackAsText() {
        a params = new a("engine_type=cloud,voice_name=xiaoyan,speed=50,bad,=x,text=a=b",
                new String[][]{{"voice_name", "vcn", "voice"}, {"speed"}});
        Map<String, String> expected = new HashMap<String, String>();
        expected.put("engine_type", "cloud");
        expected.put("vcn", "xiaoyan");
        expected.put("voice", "xiaoyan");
        expected.put("text", "a=b");
        assertEquals(expected, params.c());

        params.a("title", "hello world, again");
        expected.put("title", "hello|world||again");
        assertEquals(expected, new a(params.toString(), null).c());
    }
}
