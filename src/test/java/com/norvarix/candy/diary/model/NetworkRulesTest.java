/*
 * Tests the Retrofit stack that LoginRegisterManager builds, pointed at a MockWebServer that
 * answers calls with its queued replies in order. The error transformers must give the data when
 * code is 0. Otherwise they must fail with the server's msg, or with the fallback text when the
 * reply has no body. ApiErrorInterceptor must call the login-again listener for expiry replies and
 * still hand the body on unread.
 */
package com.norvarix.candy.diary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.norvarix.candy.diary.model.body.CellPhoneBody;
import com.norvarix.candy.diary.model.body.LoginBody;
import com.norvarix.candy.diary.model.domain.LoginDto;
import com.norvarix.candy.diary.model.domain.ProductListDto;
import com.norvarix.candy.diary.model.interceptor.ApiErrorInterceptor;
import com.norvarix.candy.diary.model.repository.IHttpService;
import com.tomtaw.model.base.response.base.trans.ApiDataErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiErrorTrans;
import com.tomtaw.model.base.response.base.trans.ApiPageListErrorTrans;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import rx.Observable;

/** The reply rules of the Retrofit stack, against a MockWebServer. */
@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {
    /**
     * As a JUnit rule, the server is started before each test and shut down after it.
     */
    @Rule
    public MockWebServer server = new MockWebServer();
    private IHttpService api;

    @Before
    public void setUp() {
        // The base URL is the mock server's root, so every IHttpService call is answered from the
        // queue.
        api = new LoginRegisterManager(RuntimeEnvironment.getApplication())
                .retrofit(server.url("/").toString()).create(IHttpService.class);
    }

    private void reply(String json) {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json").setBody(json));
    }

    /**
     * Blocks on the call and returns the message of the RuntimeException it ends with. If the call
     * succeeds, the test fails.
     */
    private static String error(Observable<?> call) {
        try {
            call.toBlocking().single();
        } catch (RuntimeException e) {
            return e.getMessage();
        }
        throw new AssertionError("no error");
    }

    @Test
    public void transformersGiveDataOnCodeZeroAndOtherwiseTheServersMessage() {
        reply("{\"code\":0,\"msg\":\"ok\",\"data\":{\"id\":\"u7\",\"access_token\":\"tk\",\"userPoint\":3}}");
        reply("{\"code\":902001,\"msg\":\"验证码错误\"}");
        // A reply with no body. The third login call below must then fail with the fallback text,
        // not a server message.
        server.enqueue(new MockResponse());
        LoginBody body = LoginBody.LoginBodyBuilder.aLoginBody().withLoginName("13800000000").build();
        // The first queued reply has code 0, so the transformer emits its data mapped to a
        // LoginDto.
        LoginDto dto = api.login(body).compose(new ApiDataErrorTrans<>("网络连接失败")).toBlocking().single();
        assertEquals("u7", dto.getId());
        assertEquals(3, dto.getUserPoint());
        // The second reply's code is not 0, so its msg becomes the error message.
        assertEquals("验证码错误", error(api.login(body).compose(new ApiDataErrorTrans<>("网络连接失败"))));
        assertEquals("网络连接失败", error(api.login(body).compose(new ApiDataErrorTrans<>("网络连接失败"))));

        reply("{\"code\":0,\"data\":{\"count\":1,\"list\":[{\"id\":3,\"productName\":\"VIP\"}]}}");
        // ApiPageListErrorTrans unwraps data.list: a count of 1 with one item gives a one-element
        // list.
        List<ProductListDto> list = api.productList(new Object())
                .compose(new ApiPageListErrorTrans<>("网络连接失败")).toBlocking().single();
        assertEquals(1, list.size());
        assertEquals("VIP", list.get(0).getProductName());

        reply("{\"code\":0,\"msg\":\"sent\"}");
        reply("{\"code\":902002,\"msg\":\"发送失败\"}");
        CellPhoneBody phone = CellPhoneBody.CellPhoneBodyBuilder.aCellPhoneBody().withCellphone("13800000000").build();
        // ApiErrorTrans emits true for code 0 even though the reply carries no data.
        assertTrue(api.sms(phone).compose(new ApiErrorTrans("网络连接失败")).toBlocking().single());
        assertEquals("发送失败", error(api.sms(phone).compose(new ApiErrorTrans("网络连接失败"))));
    }

    @Test
    public void apiErrorInterceptorAsksForLoginAgainOnExpiryCodes() throws Exception {
        int[] calls = {0};
        // The counter is an array, so the lambda can change it. The listener is static and is
        // reset at the end of the test.
        InitNetWorkConfig.setLoginAgainListener(() -> calls[0]++);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiErrorInterceptor()).build();
        String[] bodies = {
                "{\"code\":902014,\"msg\":\"Code expired\"}",
                "{\"code\":907005,\"msg\":\"Code expired\"}",
                "{\"code\":902001,\"msg\":\"Code wrong\"}",
                "{\"code\":902014,\"msg\":\"expired\"}",
                "{\"Code\":902014,\"msg\":\"请重新登录\"}"};
        // The running listener count after each reply. The first two codes each add one and 902001
        // adds none. 902014 with msg "expired" adds none, so the code alone does not decide. The
        // body keyed "Code" with msg "请重新登录" adds one, giving 3.
        int[] expected = {1, 2, 2, 2, 3};
        for (int i = 0; i < bodies.length; i++) {
            reply(bodies[i]);
            try (Response response = client.newCall(new Request.Builder().url(server.url("/x")).build()).execute()) {
                // The body must still reach the caller intact after the interceptor has inspected
                // it.
                assertEquals(bodies[i], response.body().string());
            }
            assertEquals(expected[i], calls[0]);
        }
        // Removes the static listener, so later tests do not count into this one's array.
        InitNetWorkConfig.setLoginAgainListener(null);
    }
}
