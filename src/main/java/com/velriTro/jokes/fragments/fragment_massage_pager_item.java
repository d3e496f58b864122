/*
 * Displays one message and its category label from the fragment arguments. It then requests a
 * native ad that is shown only once it loads and hidden if loading fails.
 */
package com.velriTro.jokes.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.NativeExpressAdView;
import com.velriTro.jokes.R;

public class fragment_massage_pager_item extends Fragment {
    View rootView;

    /**
     * Needs rootView to be set by onCreateView, so it is called at the end of that method.
     */
    public void setupAd() {
        final NativeExpressAdView adView = rootView.findViewById(R.id.NativeView);
        adView.loadAd(new AdRequest.Builder().build());
        // The callbacks toggle visibility so that a failed request leaves no empty ad space; GONE
        // also removes the ad view's layout space.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_message_pager_item, container, false);
        Bundle bundle = getArguments();
        // Whoever creates this fragment must set "MSG_Cat" and "MSG_Txt". A missing key yields
        // null, which setText shows as empty text.
        String title = bundle.getString("MSG_Cat");
        String message = bundle.getString("MSG_Txt");

        TextView msgText = rootView.findViewById(R.id.msg_text);
        TextView catText = rootView.findViewById(R.id.msg_text);
        catText.setText(title);
        msgText.setText(message);
        setupAd();


        return rootView;
    }
}
