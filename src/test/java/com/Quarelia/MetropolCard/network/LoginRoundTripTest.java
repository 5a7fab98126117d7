/*
 * Sends login requests through the real ApiService to the StubServer and checks the replies for
 * four cases: the right password by card number and by phone number, a wrong password, and a
 * suspended account. The calls use execute, which blocks until the reply arrives, so no looper
 * handling is needed.
 */
package com.Quarelia.MetropolCard.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.Quarelia.MetropolCard.StubBackend;
import com.Quarelia.MetropolCard.model.LoginResponse;
import com.Quarelia.MetropolCard.model.UsingInfo;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class LoginRoundTripTest {

    @Rule
    public StubBackend backend = new StubBackend();

    private ApiService api;

    @Before
    public void createService() {
        api = ApiClient.getClient().create(ApiService.class);
    }

    @Test
    public void cardOrPhoneWithTheRightPasswordGetsATokenAndTheCardId() throws Exception {
        // The third argument is "1" with a card number here and "2" with a phone number below;
        // both logins use the same password and reach card 1001.
        Response<LoginResponse> byCard = api.login(new UsingInfo("6501000011112222", "1234", "1", null)).execute();
        // Error code 0 marks success.
        assertEquals(Integer.valueOf(0), byCard.body().getErrorcode());
        assertEquals(Integer.valueOf(1001), byCard.body().getCardId());
        assertFalse(byCard.body().getToken().isEmpty());

        Response<LoginResponse> byPhone = api.login(new UsingInfo("5321234567", "1234", "2", null)).execute();
        assertEquals(Integer.valueOf(1001), byPhone.body().getCardId());
    }

    @Test
    public void wrongPasswordGetsTheServersMessage() throws Exception {
        LoginResponse refused = api.login(new UsingInfo("6501000011112222", "0000", "1", null)).execute().body();
        // A refused login still gets a body, with card id 0 and the server's message, rather than
        // an error status.
        assertEquals(Integer.valueOf(0), refused.getCardId());
        assertEquals("Kart/telefon numarası veya şifre hatalı.", refused.getErrorMessage());
    }

    @Test
    public void suspendedAccountAnswers22050() throws Exception {
        LoginResponse suspended = api.login(new UsingInfo("6501000033334444", "5678", "1", null)).execute().body();
        // A suspended account still gets its card id, 1002, alongside error code 22050.
        assertEquals(Integer.valueOf(22050), suspended.getErrorcode());
        assertEquals(Integer.valueOf(1002), suspended.getCardId());
    }
}
