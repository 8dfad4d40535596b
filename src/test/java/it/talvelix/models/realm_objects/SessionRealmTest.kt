/*
 * Checks EA_SessionRealm and the app's Migration against an on-disk Realm named "session-test" at
 * schema version 29. Realm.init runs before each test and the file is deleted after it, so each
 * test starts from an empty store. The tests cover an update by key, a delete, and reopening a
 * store written at version 28.
 */
package it.talvelix.models.realm_objects

import androidx.test.core.app.ApplicationProvider
import io.realm.Realm
import io.realm.RealmConfiguration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionRealmTest {
    /**
     * The same name is used by the version-28 configuration below, so both open the same file and
     * the version step runs Migration.
     */
    private val config = RealmConfiguration.Builder().name("session-test").schemaVersion(29L)
        .migration(Migration()).build()

    @Before
    fun setUp() {
        Realm.init(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() {
        Realm.deleteRealm(config)
    }

    @Test
    fun savingTheSessionTwiceKeepsOneRowWithTheLastValues() {
        val realm = Realm.getInstance(config)
        // The test expects the second copyToRealmOrUpdate to overwrite this row, not to add
        // another.
        realm.executeTransaction { it.copyToRealmOrUpdate(EA_SessionRealm().apply { token = "first" }) }
        realm.executeTransaction {
            it.copyToRealmOrUpdate(EA_SessionRealm().apply { token = "second"; lastCallGCMms = 42L })
        }

        val sessions = realm.where(EA_SessionRealm::class.java).findAll()
        assertEquals(1, sessions.size)
        assertEquals("second", sessions.first().token)
        assertEquals(42L, sessions.first().lastCallGCMms)
    }

    @Test
    fun deletingTheSessionLeavesTheStoreEmpty() {
        val realm = Realm.getInstance(config)
        realm.executeTransaction { it.copyToRealmOrUpdate(EA_SessionRealm()) }
        val session = realm.where(EA_SessionRealm::class.java).findAll().first()

        // The delete needs a write transaction, so it runs inside executeTransaction.
        realm.executeTransaction { session.deleteFromRealm() }

        assertTrue(realm.where(EA_SessionRealm::class.java).findAll().isEmpty())
    }

    @Test
    fun aStoreOfTheLastSchemaIsOpenedByTheMigrationUnchanged() {
        // Written without a migration at version 28. Opening it next with config raises it to 29,
        // and the UserRealm row must survive.
        val old = RealmConfiguration.Builder().name("session-test").schemaVersion(28L).build()
        Realm.getInstance(old).executeTransaction {
            it.copyToRealmOrUpdate(UserRealm().apply { set_id("u1") })
        }

        val realm = Realm.getInstance(config)

        assertEquals("u1", realm.where(UserRealm::class.java).findAll().first()._id)
    }
}
