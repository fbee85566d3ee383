/*
 * Fills a grid with one cell per integer in its list, loading each as a resource image through
 * Glide. getCount follows the list size. getView recycles a passed view or inflates grid_layout,
 * finds grid_image and loads that position's entry into it.
 */
package com.roger.CreateLogo.poster.Flyer.Adslab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class CustomAdapter2 extends BaseAdapter {
    private Context mContext;
    /**
     * Stored as given, with no copy; later edits need notifyDataSetChanged.
     */
    private final ArrayList<Integer> gridViewImageId2;
    LayoutInflater inflater;
    /**
     * Shared across calls, so it only references the most recently bound cell.
     */
    ImageView icon;

    public CustomAdapter2(Context context, ArrayList<Integer> gridViewImageId2) {
        mContext = context;
        this.gridViewImageId2 = gridViewImageId2;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return gridViewImageId2.size();
    }

    @Override
    public Object getItem(int i) {
        return gridViewImageId2.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup parent) {
        if (view == null) {
            // No parent is passed, so the root's layout params from XML are dropped.
            view = inflater.inflate(R.layout.grid_layout, null);
        }
        icon = view.findViewById(R.id.grid_image);
        Glide.with(mContext).load(gridViewImageId2.get(i)).into(icon);
        return view;
    }
}
