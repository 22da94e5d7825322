package com.talsavan.daily.baitao.show;

import static org.junit.Assert.assertTrue;

import com.talsavan.daily.baitao.BackendTest;
import com.talsavan.daily.baitao.http.ApiClient;
import com.talsavan.daily.baitao.http.ApiResponse;

import java.util.List;
import java.util.Map;

/** The backend tests' base with a share order, as the app's edit-share screen sends it. */
public abstract class BackendScreenTest extends BackendTest {

    /** A share order of a completed order of this user, as the app's edit-share screen sends it. */
    protected void shareOrder(long productId, String remark) throws Exception {
        long order = server.addOrder(me, productId, 1, 5);
        ApiResponse<String> r = ApiClient.service().addShare(ApiClient.toBody(Map.of("orderId", order, "remark", remark,
                "photos", List.of(server.baseUrl() + "img/p1.png", server.baseUrl() + "img/p2.png")))).execute().body();
        assertTrue(r.isSuccess());
    }
}
