/*
 * Exercises MessageDao directly on the bundled database under Robolectric. It covers lookups by an
 * id list, favorite updates and how they read back, and a first open after the database file is
 * deleted. Each test gets a fresh dao from the field.
 */
package com.velriTro.jokes;

import static org.junit.Assert.assertEquals;

import android.database.sqlite.SQLiteCompatibilityWalFlags;

import com.velriTro.jokes.coreData.sms;
import com.velriTro.jokes.favorite.MessageDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MessageDaoTest {
    private final MessageDao dao = new MessageDao(RuntimeEnvironment.getApplication());

    @Test
    public void messagesByIdsFollowTheIdsAndDropMissingOnes() {
        // The order follows the requested ids, 5 then 2, and the absent id 99 is skipped.
        ArrayList<sms> list = dao.getMessagesByIds(new ArrayList<>(Arrays.asList(5, 99, 2)));
        assertEquals(2, list.size());
        assertEquals(5, list.get(0).getId());
        assertEquals("School", list.get(0).getCategoryName());
        assertEquals(2, list.get(1).getId());
    }

    @Test
    public void favoritesFollowUpdateFavorite() {
        // No bundled message starts as a favorite.
        assertEquals(0, dao.getFavorites().size());
        dao.updateFavorite(7, 1);
        dao.updateFavorite(3, 1);
        ArrayList<sms> favorites = dao.getFavorites();
        assertEquals(2, favorites.size());
        assertEquals(1, favorites.get(0).getFavorite());
        assertEquals("Work", favorites.get(1).getCategoryName());
        dao.updateFavorite(7, 0);
        assertEquals(1, dao.getFavorites().size());
        // Only message 3 is still a favorite, and it is the third message of category 1.
        assertEquals(1, dao.getMessagesByCategory(1).get(2).getFavorite());
    }

    /** Many devices open databases in compatibility WAL mode; the first start must still read the copied file. */
    @Test
    public void firstStartInCompatibilityWalModeReadsTheCopiedFile() {
        // Closing first lets the file be deleted, so the next MessageDao opens as on a first
        // start.
        dao.close();
        RuntimeEnvironment.getApplication().deleteDatabase("correct.mp3");
        SQLiteCompatibilityWalFlags.init("legacy_compatibility_wal_enabled=true");
        try {
            assertEquals(3, new MessageDao(RuntimeEnvironment.getApplication()).getCategories().size());
        } finally {
            // Resetting in finally keeps the WAL flag from reaching later tests.
            SQLiteCompatibilityWalFlags.reset();
        }
    }
}
