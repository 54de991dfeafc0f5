/*
 * Checks local login on a Robolectric database. A saved user's stored password must differ from
 * the plain one given, logging in with the plain password returns that same user, and a wrong
 * password throws IllegalStateException. The DAO work runs on a worker thread whose get() rethrows
 * failures, and the DatabaseManager singleton is cleared before init and after close.
 */
package org.welnetra.genesis.common.domain.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.welnetra.genesis.common.domain.consts.ApplicationType;
import org.welnetra.genesis.common.domain.entities.User;
import org.welnetra.genesis.common.domain.entities.UserInfos;
import org.welnetra.genesis.common.domain.models.Datation;

@RunWith(RobolectricTestRunner.class)
public class UserDaoServiceLoginTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void localLoginComparesEncryptedPasswordsAndRefusesAWrongOne() throws Exception {
        DatabaseManager.instance = null;
        DatabaseManager.init("wallet-test.db", context, ApplicationType.KIOSKS);
        // Room refuses queries on the main thread, so the DAO calls run on another one.
        Executors.newSingleThreadExecutor().submit(() -> {
            User user = UserDaoService.save(context, new User(null, "kiosk1", "s3cret", new UserInfos(), new Datation()));
            // save returns the user with its password already transformed, so the stored value
            // cannot equal the plain text.
            assertNotEquals("s3cret", user.getPassword());

            assertEquals(user.getId(), UserDaoService.login(context, "kiosk1", "s3cret").getId());
            assertThrows(IllegalStateException.class, () -> UserDaoService.login(context, "kiosk1", "wrong"));
            return null;
        }).get();
        // Closed only after get() has returned, so the worker has finished with the database.
        DatabaseManager.instance.close();
        DatabaseManager.instance = null;
    }
}
