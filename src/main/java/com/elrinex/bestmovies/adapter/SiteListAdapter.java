/*
 * Shows a list of URL strings in item_site rows and reports taps to one SiteClickListener. A tap
 * on the link text and a tap on the open button are separate callbacks, and both carry the row's
 * URL. The listener may be set at any time or not at all, since each click checks it when it
 * happens.
 */
package com.elrinex.bestmovies.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.awmovies.app.R;

import java.util.ArrayList;

/**
 * One row for each site url: the link text and an open button.
 */
public class SiteListAdapter extends RecyclerView.Adapter<SiteListAdapter.SiteHolder> {

    /**
     * Lets the host handle the two taps differently; the adapter itself opens nothing.
     */
    public interface SiteClickListener {
        void onLinkClick(String url);

        void onButtonClick(String url);
    }

    private final Context context;
    private final ArrayList<String> urls;
    private SiteClickListener siteClickListener;

    public SiteListAdapter(Context context, ArrayList<String> urls) {
        this.context = context;
        this.urls = urls;
    }

    public void setSiteClickListener(SiteClickListener listener) {
        siteClickListener = listener;
    }

    @Override
    public SiteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_site, parent, false);
        return new SiteHolder(view);
    }

    @Override
    public void onBindViewHolder(SiteHolder holder, int position) {
        // The URL is captured at bind time, and each rebind installs fresh listeners for the row's
        // current entry.
        final String url = urls.get(position);
        holder.linkText.setText(url);
        holder.linkText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still receives taps;
                // with none set, a tap does nothing.
                if (siteClickListener != null) {
                    siteClickListener.onLinkClick(url);
                }
            }
        });
        holder.openButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (siteClickListener != null) {
                    siteClickListener.onButtonClick(url);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return urls.size();
    }

    static class SiteHolder extends RecyclerView.ViewHolder {
        TextView linkText;
        Button openButton;

        SiteHolder(View view) {
            super(view);
            linkText = view.findViewById(R.id.textLink);
            openButton = view.findViewById(R.id.buttonOpen);
        }
    }
}
