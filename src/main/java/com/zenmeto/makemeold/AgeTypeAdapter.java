/*
 * Supplies EditScreen's strip of age-type thumbnails, decoding each one from the app's assets when
 * it is bound and sending clicks back to the screen's startFilter. The screen owns the inflater,
 * the assets and the filter.
 */
package com.zenmeto.makemeold;

import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One item per image in assets/agetype; a tap on item p applies age type p + 1.
 */
class AgeTypeAdapter extends RecyclerView.Adapter<AgeTypeAdapter.Holder>
{
    final EditScreen screen;
    /**
     * Asset file names inside the agetype folder, in display order; the array may be null.
     */
    final String[] ageTypes;

    AgeTypeAdapter(EditScreen editScreen, String[] ageTypes)
    {
        this.screen = editScreen;
        this.ageTypes = ageTypes;
    }

    @Override
    public int getItemCount()
    {
        // A null list shows as an empty strip instead of failing.
        return ageTypes == null ? 0 : ageTypes.length;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // The item layout's root must be an ImageView, since it is cast directly; attachToRoot is
        // false because RecyclerView adds the view itself.
        return new Holder((ImageView) screen.getLayoutInflater().inflate(R.layout.agetype_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position)
    {
        try (InputStream in = screen.getAssets().open("agetype/" + ageTypes[position])) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    class Holder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        final ImageView image;

        Holder(ImageView imageView)
        {
            super(imageView);
            this.image = imageView;
            imageView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v)
        {
            screen.startFilter(getAdapterPosition() + 1);
        }
    }
}
