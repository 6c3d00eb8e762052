// XieYi: the agreement the app fetched (getxieyi), or the text passed in under a title.
package com.aldatra.newhome.activity;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.aldatra.newhome.R;
import com.aldatra.newhome.server.Store;
import com.aldatra.newhome.testing.AppStart;
import com.aldatra.newhome.testing.TestBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class XieYiTest extends TestBackend {

    private TextView open(Intent intent) {
        return (TextView) Robolectric.buildActivity(XieYi.class, intent).setup().get().findViewById(R.id.xieyi_content);
    }

    /** Register's own loadAgreement (its agent mode, the only caller) fetches and keeps the agreement. */
    @Test
    public void showsTheFetchedAgreement() throws Exception {
        server = AppStart.connect();
        final Register register = Robolectric.buildActivity(Register.class).setup().get();
        ReflectionHelpers.callInstanceMethod(register, "loadAgreement");
        TestBackend.until(new TestBackend.Condition() {
            @Override
            public boolean holds() {
                return PreferenceManager.getDefaultSharedPreferences(register).contains("xieyi");
            }
        });

        assertEquals(Store.text(server.store().find("texts", "Name", "xieyi"), "Text"),
                open(new Intent(RuntimeEnvironment.getApplication(), XieYi.class)).getText().toString());
    }

    /** Six titles show the text as it is; any other title indents it. */
    @Test
    public void withTitleShowsTheTextPassedIn() throws Exception {
        server = AppStart.prepare();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), XieYi.class);
        intent.putExtra("title", "结算周期");
        intent.putExtra("message_show", "每月10日结算");
        assertEquals("每月10日结算", open(intent).getText().toString());
        intent.putExtra("title", "佣金说明");
        assertEquals("　　每月10日结算", open(intent).getText().toString());
    }
}
