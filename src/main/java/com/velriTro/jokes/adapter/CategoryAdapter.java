/*
 * Feeds the category grid from a list held by reference, where each cell is one TextView showing a
 * name and a count. A tap reads that cell's category, loads its messages through a short-lived
 * MessageDao and asks MainActivity to replace the grid with the message list. The activity passed
 * in must be a MainActivity, since showMessages casts it to reach show. getItemCount reads the
 * list's current size, so the grid always matches what the list holds.
 */
package com.velriTro.jokes.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velriTro.jokes.MainActivity;
import com.velriTro.jokes.R;
import com.velriTro.jokes.coreData.category;
import com.velriTro.jokes.favorite.MessageDao;
import com.velriTro.jokes.fragments.fragment_sms_list;

import java.util.ArrayList;

/**
 * One grid cell a category, with its name and message count; a tap lists its messages.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final ArrayList<category> categories;

    public CategoryAdapter(Activity activity, ArrayList<category> categories) {
        this.activity = activity;
        this.categories = categories;
    }

    /**
     * Sends the list type, the category id and the already-fetched messages as arguments. The DAO
     * is opened for this one query and closed before the fragment transaction runs.
     */
    private void showMessages(category cat) {
        Bundle bundle = new Bundle();
        bundle.putString("SmsListType", "Sms_Type_By_ID");
        bundle.putLong("CategoryID", cat.getId());
        MessageDao messageDao = new MessageDao(activity);
        bundle.putParcelableArrayList("SMS_Data", messageDao.getMessagesByCategory(cat.getId()));
        messageDao.close();
        ((MainActivity) activity).show(new fragment_sms_list(), bundle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The empty anonymous body is needed because ViewHolder is abstract. onBindViewHolder
        // casts the inflated root to TextView, so item_category's root must be one.
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(
                activity.getLayoutInflater().inflate(R.layout.item_category, parent, false)) {
        };
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured here, because a reused
                // holder is bound to other rows later.
                showMessages(categories.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For example, a category named Animals with count 3 shows as two lines, Animals and then
        // 3.
        category cat = categories.get(position);
        ((TextView) holder.itemView).setText(cat.getName() + "\n" + cat.getCount());
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }
}
