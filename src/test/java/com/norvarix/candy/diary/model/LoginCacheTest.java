/*
 * Checks that the login saved in LoginRegisterManager's cache is restored into Server.I by
 * autoLoginByDB. It also checks that loginout clears both the session and the cached row, so a
 * later restore signs no one in.
 */
package com.norvarix.candy.diary.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.norvarix.candy.diary.model.domain.LoginDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The login kept in the greenDAO cache restores the session until logout. */
@RunWith(RobolectricTestRunner.class)
public class LoginCacheTest {

    @Test
    public void savedLoginRestoresSessionUntilLoginout() {
        LoginRegisterManager manager = new LoginRegisterManager(RuntimeEnvironment.getApplication());
        manager.saveUserInfo(new LoginDto("u1", "13800000000", "old", "Ann", "", false, 1, 0));
        // A second save with the same id replaces the first. The restore must therefore give "tok"
        // and 5 rather than "old" and 1.
        manager.saveUserInfo(new LoginDto("u1", "13800000000", "tok", "Ann", "http://img/a.png", false, 5, 0));
        // Clears the in-memory session, so the values asserted next can only come from the
        // database.
        Server.I.loginOut();

        new LoginRegisterManager(RuntimeEnvironment.getApplication()).autoLoginByDB();
        assertEquals("u1", Server.I.getId());
        assertEquals("tok", Server.I.getToken());
        assertEquals("Ann", Server.I.getNickName());
        assertEquals(5, Server.I.getUserPoint());

        manager.loginout();
        assertFalse(Server.I.isLogin());
        assertNull(manager.getUserInfoDtoByDb());
        // With the cached row gone, a fresh restore must leave the user signed out.
        new LoginRegisterManager(RuntimeEnvironment.getApplication()).autoLoginByDB();
        assertFalse(Server.I.isLogin());
    }
}
