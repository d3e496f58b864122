/*
 * Runs MainActivity under Robolectric on the bundled database and checks each screen through its
 * views: the category grid, a category's messages, the message page, and the favorites and saved
 * lists. Every UI helper ends in screen(), which idles the main looper so committed transactions
 * and posted work have run. It then returns the single view under android.R.id.content. The
 * controller is built for each test instance, so each test starts from the grid.
 */
package com.velriTro.jokes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives each job from the launcher activity through its views, on the bundled database.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setup runs create, start and resume, so onCreate has already committed the grid fragment.
     */
    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();

    /** The view of the screen now shown, once pending transactions and layout have run. */
    private ViewGroup screen() {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        // Exactly one child shows the previous fragment was replaced and not stacked on top.
        assertEquals(1, content.getChildCount());
        return (ViewGroup) content.getChildAt(0);
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * cell indexes the grid, where 0 is Animals and 2 is Work.
     */
    private ViewGroup openCategory(int cell) {
        screen().getChildAt(cell).performClick();
        return screen();
    }

    /** Pops the back stack as the platform's Back does; Robolectric's Back only finishes the activity. */
    private ViewGroup back() {
        controller.get().getFragmentManager().popBackStackImmediate();
        return screen();
    }

    private ViewGroup menu(int item) {
        // This goes through onOptionsItemSelected, where any item other than favorites opens the
        // special list, including R.id.saved.
        shadowOf(controller.get()).clickMenuItem(item);
        return screen();
    }

    @Test
    public void gridShowsEachCategoryWithItsCount() {
        GridView grid = (GridView) screen();
        assertEquals(2, grid.getNumColumns());
        // Three categories give three cells.
        assertEquals(3, grid.getChildCount());
        assertEquals("Animals\n3", ((TextView) grid.getChildAt(0)).getText().toString());
        assertEquals("Work\n2", ((TextView) grid.getChildAt(2)).getText().toString());
    }

    @Test
    public void turnedGridHasThreeColumnsAndIsNotStacked() {
        // configurationChange recreates the activity. Because onCreate adds the grid only without
        // saved state, a doubled grid would fail the single-child check in screen().
        RuntimeEnvironment.setQualifiers("+land");
        controller.configurationChange().visible();
        assertEquals(3, ((GridView) screen()).getNumColumns());
    }

    @Test
    public void categoryTapListsItsMessages() {
        ViewGroup list = openCategory(2);
        assertEquals(2, list.getChildCount());
        assertEquals("My desk is so tidy I cannot find anything on it.", text(list.getChildAt(0), R.id.sms_text));
        // Popping returns to the grid with its three cells.
        assertEquals(3, back().getChildCount());
    }

    @Test
    public void messageTapShowsToastAndPageWithoutAd() {
        openCategory(1).getChildAt(1).performClick();
        String message = "I studied all night for the test on sleep.";
        assertEquals("1 : " + message, ShadowToast.getTextOfLatestToast());
        // screen() runs pending work before the page is read.
        ViewGroup page = screen();
        assertEquals(message, text(page, R.id.msg_text));
        assertEquals(View.GONE, page.findViewById(R.id.NativeView).getVisibility());
        assertEquals(3, back().getChildCount());
    }

    @Test
    public void markedFavoriteIsListedAndUnmarkingRemovesIt() {
        // Child 2 of Animals is the fish message that the favorites list must show.
        openCategory(0).getChildAt(2).findViewById(R.id.favorite).performClick();
        back();
        ViewGroup favorites = menu(R.id.favorites);
        assertEquals(1, favorites.getChildCount());
        assertEquals("A fish that sings is just a tuna with talent.", text(favorites.getChildAt(0), R.id.sms_text));
        favorites.getChildAt(0).findViewById(R.id.favorite).performClick();
        // Unchecking in the favorites list removes the row at once, without reopening the screen.
        assertEquals(0, screen().getChildCount());
        // Reopening the list confirms the cleared flag reached the database.
        assertEquals(0, menu(R.id.favorites).getChildCount());
    }

    @Test
    public void savedListsSavedMessagesOnceInSavingOrder() {
        ViewGroup list = openCategory(0);
        // Saves rows 1, 0 and 1. The repeat is ignored, so the saved list holds row 1 and then row
        // 0.
        list.getChildAt(1).findViewById(R.id.save).performClick();
        list.getChildAt(0).findViewById(R.id.save).performClick();
        list.getChildAt(1).findViewById(R.id.save).performClick();
        ViewGroup saved = menu(R.id.saved);
        assertEquals(2, saved.getChildCount());
        assertEquals("The dog ate my alarm clock, so now he gets up late too.", text(saved.getChildAt(0), R.id.sms_text));
        assertEquals("My cat ignores me in two languages.", text(saved.getChildAt(1), R.id.sms_text));
    }

    @Test
    public void savedIsEmptyWithNothingSaved() {
        // With no stored ids, the saved list opens empty.
        assertEquals(0, menu(R.id.saved).getChildCount());
    }
}
