/*
 * Shows a vertical list of messages whose source depends on the "SmsListType" argument.
 * "Sms_Type_special" uses ids saved in shared preferences, "Sms_Type_fav" uses database favorites,
 * and any other type uses a list passed under "SMS_Data". onCreateView reads the arguments, then
 * setupList loads the data through MessageDao, closes it and hands the list to SmsAdapter, with
 * this fragment receiving item clicks.
 */
package com.velriTro.jokes.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velriTro.jokes.R;
import com.velriTro.jokes.adapter.SmsAdapter;
import com.velriTro.jokes.coreData.sms;
import com.velriTro.jokes.favorite.MessageDao;

import java.util.ArrayList;
import java.util.Arrays;

public class fragment_sms_list extends Fragment implements SmsAdapter.ItemClickListener {

    Bundle arguments;
    String listType;
    private long categoryId;
    MessageDao messageDao;
    RecyclerView recyclerView;
    /**
     * isFavorites is set only for the favorites list and is passed on to SmsAdapter.
     */
    boolean isSpecial = false, isFavorites = false;
    ArrayList<sms> smsList = new ArrayList<>();

    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    ArrayList<Integer> messageIds = new ArrayList<>();

    private void setupList(RecyclerView recyclerView) {

        messageDao = new MessageDao(getActivity().getApplicationContext());

        messageDao.open();
        // Any type other than the two named ones, including "Sms_Type_By_ID", uses the list from
        // the arguments.
        if (listType.equals("Sms_Type_special")) {

            smsList = loadMessagesByIds();
            messageDao.close();

        } else if (listType.equals("Sms_Type_fav")) {
            messageDao.open();
            smsList = messageDao.getFavorites();
            messageDao.close();
            isFavorites = true;
        } else {
            smsList = arguments.getParcelableArrayList("SMS_Data");
            messageDao.close();
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        SmsAdapter smsAdapter = new SmsAdapter(getActivity(), smsList,
                isFavorites);
        smsAdapter.setOnItemClickListener(this);

        recyclerView.setAdapter(smsAdapter);
    }

    public ArrayList<sms> loadMessagesByIds() {
        prefs = getContext().getSharedPreferences("SAVE_SMS", Context.MODE_PRIVATE);
        editor = prefs.edit();
        Gson gson = new Gson();
        // The saved ids are a JSON array of integers. For example, "[3,7]" parses to {3, 7}, and
        // getMessagesByIds returns those messages in that order.
        String json = prefs.getString("SpiIDs", "");
        // Cleared first so that a reload does not append to ids left from an earlier call.
        messageIds.clear();
        Integer[] array = gson.fromJson(json,
                Integer[].class);

        // nothing saved yet yields no array
        if (array != null) {
            messageIds.addAll(Arrays.asList(array));
        }

        return messageDao.getMessagesByIds(messageIds);
    }

    @Override
    public void onItemClick(SmsAdapter.SmsViewHolder holder, int position) {
        // Shows a short toast with the tapped position and the message text from the holder.
        Toast.makeText(getActivity(), position + " : " + holder.getSmsText(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        recyclerView = (RecyclerView) inflater.inflate(
                R.layout.fragment_sms_list, container, false);

        arguments = getArguments();

        listType = arguments.getString("SmsListType");
        // Only the by-id type reads a "CategoryID" argument; a missing value becomes 0.
        if (listType.equals("Sms_Type_By_ID")) {
            categoryId = arguments.getLong("CategoryID", 0);
        }

        setupList(recyclerView);

        return recyclerView;
    }


}
