/*
 * Binds a list of ModelMovie to item_movie rows, setting the name text and handing the poster URL
 * to ImageLoader. Row taps go to the listener inherited from BaseRecyclerAdapter, which the host
 * sets after construction.
 */
package com.elrinex.bestmovies.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.awmovies.app.R;
import com.elrinex.bestmovies.custom.adapter.BaseRecyclerAdapter;
import com.elrinex.bestmovies.model.ModelMovie;
import com.elrinex.bestmovies.utils.ImageLoader;

import java.util.ArrayList;

/**
 * Rows of poster and name. A tap reports the row's position to the click listener.
 */
public class MovieListAdapter extends BaseRecyclerAdapter<MovieListAdapter.MovieHolder> {
    private final Context context;
    private final ArrayList<ModelMovie> movies;

    public MovieListAdapter(Context context, ArrayList<ModelMovie> movies) {
        this.context = context;
        // The list is held by reference, not copied, so outside changes must be followed by a
        // notify call on the adapter.
        this.movies = movies;
    }

    @Override
    public MovieHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_movie, parent, false);
        return new MovieHolder(view);
    }

    @Override
    public void onBindViewHolder(final MovieHolder holder, int position) {
        ModelMovie movie = movies.get(position);
        holder.nameText.setText(movie.name);
        ImageLoader.load(movie.poster, holder.posterImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays right after rows move. During a layout change it can be
                    // RecyclerView.NO_POSITION, which is -1.
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return movies.size();
    }

    /**
     * Finds the poster and name views once per inflated row, so binding does no lookups.
     */
    static class MovieHolder extends RecyclerView.ViewHolder {
        ImageView posterImage;
        TextView nameText;

        MovieHolder(View view) {
            super(view);
            posterImage = view.findViewById(R.id.imagePoster);
            nameText = view.findViewById(R.id.textName);
        }
    }
}
