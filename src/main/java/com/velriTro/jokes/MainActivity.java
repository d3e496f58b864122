package com.velriTro.jokes;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.velriTro.jokes.favorite.MessageDao;
import com.velriTro.jokes.fragments.fragment_category_list;
import com.velriTro.jokes.fragments.fragment_sms_list;

/**
 * Starts with the category grid; the adapters and the options menu show the other screens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            Bundle bundle = new Bundle();
            // The categories are read before the DAO is closed, and the grid gets them only
            // through its arguments.
            MessageDao messageDao = new MessageDao(this);
            bundle.putParcelableArrayList("Cat_Data", messageDao.getCategories());
            messageDao.close();
            Fragment fragment = new fragment_category_list();
            fragment.setArguments(bundle);
            // The grid is added without the back stack, so Back from the grid leaves the activity.
            getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    /**
     * Shows the fragment with its arguments in place of the current screen; back returns to it.
     */
    public void show(Fragment fragment, Bundle bundle) {
        // Arguments are set before the transaction because the platform refuses new arguments on a
        // fragment that is already active.
        fragment.setArguments(bundle);
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment)
                .addToBackStack(null).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Bundle bundle = new Bundle();
        // Every item except favorites, including the saved item, asks for the Sms_Type_special
        // list.
        bundle.putString("SmsListType", item.getItemId() == R.id.favorites ? "Sms_Type_fav" : "Sms_Type_special");
        show(new fragment_sms_list(), bundle);
        return true;
    }
}
