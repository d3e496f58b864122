/*
 * Shows the categories passed in as fragment arguments in a grid, with each cell bound through
 * CategoryAdapter.
 */
package com.velriTro.jokes.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velriTro.jokes.R;
import com.velriTro.jokes.adapter.CategoryAdapter;
import com.velriTro.jokes.coreData.category;

import java.util.ArrayList;

public class fragment_category_list extends Fragment {
    ArrayList<category> categories;

    private void setupRecycler(RecyclerView recycler) {
        // Portrait gets two columns; any other orientation gets three. Because this runs in every
        // onCreateView, a recreated view takes the column count for the current orientation.
        if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 2));

        } else {
            recycler.setLayoutManager(new GridLayoutManager(recycler.getContext(), 3));
        }
        recycler.setAdapter(new CategoryAdapter(getActivity(), categories));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        RecyclerView rootView = (RecyclerView) inflater.inflate(
                R.layout.fragment_category_list, container, false);

        Bundle bundle = getArguments();
        // The creator must put the list under "Cat_Data". getArguments returns null when no
        // arguments were set, and the call would then throw here.
        categories = bundle.getParcelableArrayList("Cat_Data");

        setupRecycler(rootView);
        return rootView;
    }

}
