package com.ui.view.gallery;

import androidx.recyclerview.widget.RecyclerView;

import com.dl.module_topic.card_gallery.CardLinearSnapHelper;

/**
 * Makes a horizontal list a card gallery: a fling settles with one card in the middle.
 */
public class CardGalleryHelper {

    /**
     * One snap helper per instance, so it serves one list at a time.
     */
    public CardLinearSnapHelper snapHelper = new CardLinearSnapHelper();

    public void attachToRecyclerView(RecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
    }
}
