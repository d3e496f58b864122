/*
 * Lists messages as rows and wires three actions on each row. A tap goes to the listener and then
 * opens the message page. The checkbox writes the favorite flag to the database. The save control
 * appends the message id to a JSON array in shared preferences. One MessageDao, opened in the
 * constructor, serves every favorite change. setOnItemClickListener must be called before any row
 * is tapped, because openMessage calls the listener unconditionally, and the activity must be a
 * MainActivity.
 */
package com.velriTro.jokes.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.velriTro.jokes.MainActivity;
import com.velriTro.jokes.R;
import com.velriTro.jokes.coreData.sms;
import com.velriTro.jokes.favorite.MessageDao;
import com.velriTro.jokes.fragments.fragment_massage_pager_item;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * One row a message, with a favorite toggle and a save control; a tap on the row is handed to the
 * listener and opens the message page.
 */
public class SmsAdapter extends RecyclerView.Adapter<SmsAdapter.SmsViewHolder> {
    private final Activity activity;
    private final ArrayList<sms> smsList;
    private final boolean isFavorites;
    /**
     * Opened once in the constructor and shared by the favorite changes of every row.
     */
    private final MessageDao messageDao;
    private ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(SmsViewHolder holder, int position);
    }

    /**
     * Keeps the text and checkbox lookups. The save control is looked up only once, when the row
     * is created.
     */
    public static class SmsViewHolder extends RecyclerView.ViewHolder {
        final TextView smsText;
        final CheckBox favorite;

        SmsViewHolder(View itemView) {
            super(itemView);
            smsText = itemView.findViewById(R.id.sms_text);
            favorite = itemView.findViewById(R.id.favorite);
        }

        /**
         * Gives a listener the bound text of the row it receives, without reaching into the list.
         */
        public String getSmsText() {
            return smsText.getText().toString();
        }
    }

    public SmsAdapter(Activity activity, ArrayList<sms> smsList, boolean isFavorites) {
        this.activity = activity;
        this.smsList = smsList;
        this.isFavorites = isFavorites;
        messageDao = new MessageDao(activity);
    }

    public void setOnItemClickListener(ItemClickListener listener) {
        this.listener = listener;
    }

    private void openMessage(SmsViewHolder holder, int position) {
        // The listener is told before the page replaces the list.
        listener.onItemClick(holder, position);
        Bundle bundle = new Bundle();
        // The page receives only the category name and the text, not the message id.
        bundle.putString("MSG_Cat", smsList.get(position).getCategoryName());
        bundle.putString("MSG_Txt", smsList.get(position).getMessage());
        ((MainActivity) activity).show(new fragment_massage_pager_item(), bundle);
    }

    /**
     * In the favorites list an un-marked message also leaves the list.
     */
    private void setFavorite(int position, boolean checked) {
        sms item = smsList.get(position);
        // Checked maps to 1 and unchecked to 0, matching the == 1 test in onBindViewHolder.
        item.setFavorite(checked ? 1 : 0);
        messageDao.updateFavorite(item.getId(), item.getFavorite());
        // For example, unchecking the only row of a favorites list empties it, while in a category
        // list the row stays and only its flag changes.
        if (isFavorites && !checked) {
            smsList.remove(position);
        }
        // A full refresh is used because a removal shifts every later position.
        notifyDataSetChanged();
    }

    /**
     * Adds the id once, in saving order, to the JSON array that fragment_sms_list.loadMessagesByIds
     * reads.
     */
    private void save(sms item) {
        SharedPreferences prefs = activity.getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        ArrayList<Integer> ids = new ArrayList<>();
        // When fromJson yields null, saving starts from an empty list.
        Integer[] array = gson.fromJson(prefs.getString("SpiIDs", ""), Integer[].class);
        if (array != null) {
            ids.addAll(Arrays.asList(array));
        }
        // Both contains and add use the int value, so the boxed Integer matches those read back
        // from JSON. For example, saving rows 1, 0, 1 stores two ids, and the repeat keeps its
        // first place.
        if (!ids.contains((int) item.getId())) {
            ids.add((int) item.getId());
        }
        // apply writes in the background, but the in-memory preferences already hold the new array
        // for the next read.
        prefs.edit().putString("SpiIDs", gson.toJson(ids)).apply();
    }

    @Override
    public SmsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SmsViewHolder holder = new SmsViewHolder(
                activity.getLayoutInflater().inflate(R.layout.item_sms, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time because the holder is rebound as rows are
                // reused.
                openMessage(holder, holder.getAdapterPosition());
            }
        });
        holder.favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A CheckBox toggles before its click listener runs, so isChecked already holds
                // the new state.
                setFavorite(holder.getAdapterPosition(), holder.favorite.isChecked());
            }
        });
        holder.itemView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save(smsList.get(holder.getAdapterPosition()));
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SmsViewHolder holder, int position) {
        holder.smsText.setText(smsList.get(position).getMessage());
        // The check is set on every bind so a reused row does not keep the previous message's
        // state.
        holder.favorite.setChecked(smsList.get(position).getFavorite() == 1);
    }

    @Override
    public int getItemCount() {
        return smsList.size();
    }
}
