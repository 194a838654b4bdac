/*
 * Fires three report calls from the sign-in screen's BasePassportFragment and two from a
 * BasePayFragment. It waits until the account routes' stats log holds five events, then checks
 * each event's fixed fields and its event/payload pair. The pairs are collected in a TreeMap, so
 * the order in which events arrive does not matter.
 */
package com.lormebex.sdk.ui.base;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;

import com.lormebex.sdk.SdkTestBase;
import com.lormebex.sdk.standin.PlatformStandIn;
import com.lormebex.sdk.util.DeviceUtil;
import com.lormebex.sdk.util.ResourceUtil;

import org.junit.Test;

import java.util.Map;
import java.util.TreeMap;

/** The stats events of the sign-in screens and of the game's pay fragment. */
public class StatsTest extends SdkTestBase {

    @Test
    public void eachReportSendsItsEventWithAppDeviceAndPayload() throws Exception {
        accounts.getStatsEvents().clear();
        FragmentActivity a = openLogin();
        BasePassportFragment screen = (BasePassportFragment) rootFragment(a).getChildFragmentManager()
                .findFragmentById(ResourceUtil.getId(a, "container"));
        screen.reportPageView("sign_choice");
        screen.reportSubmit("login");
        screen.reportSubmitSuccess("login");
        BasePayFragment pay = PayResultTest.openPay();
        pay.reportPageView("pay_gates");
        pay.reportPayGateSubmit("google");
        waitFor(() -> accounts.getStatsEvents().size() == 5);

        Map<String, String> got = new TreeMap<String, String>();
        for (Map<String, String> e : accounts.getStatsEvents()) {
            assertEquals("sdk/sce", e.get("app") + "/" + e.get("stream"));
            assertEquals("sdk-10017", e.get("sdk_app_id"));
            assertEquals(DeviceUtil.getDeviceId(a), e.get("device_id"));
            assertEquals("android", e.get("os"));
            // Only sdk_ver depends on the source: the passport events carry 4.0.0 and the pay
            // events carry none, so their map value is null.
            got.put(e.get("event") + " " + e.get("payload"), e.get("sdk_ver"));
        }
        Map<String, String> want = new TreeMap<String, String>();
        want.put("page_view {\"pageId\":\"sign_choice\",\"module\":\"passport\"}", "4.0.0");
        want.put("submit {\"module\":\"login\"}", "4.0.0");
        want.put("submit_success {\"module\":\"login\"}", "4.0.0");
        want.put("page_view {\"pageId\":\"pay_gates\",\"module\":\"pay\"}", null);
        want.put("submit_pay {\"paygateId\":\"google\"}", null);
        assertEquals(want, got);
        // Every request logged in this test must carry the stats host, so any other request sent
        // here fails the test.
        for (PlatformStandIn.Request r : standIn.getRequests()) {
            assertEquals("pb.stats.vendor.example", r.headers.get("Host").get(0));
        }
    }
}
