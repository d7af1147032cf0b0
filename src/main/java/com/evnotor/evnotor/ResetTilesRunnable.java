/*
 * Runs after a wrong answer's pulse to take the red off: every answer tile, hint tiles included,
 * gets the keyboard fill and stroke again, and the answer frame's stroke goes back to the selected
 * colour. Letters stay in place; tapping a tile clears it. The tiles and frame are reached through
 * the fragment held by the click listener.
 */
package com.evnotor.evnotor;

import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.Map;

class ResetTilesRunnable implements Runnable
{
    final TileClickListener clickListener;

    ResetTilesRunnable(TileClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    @Override
    public void run()
    {
        for (Map.Entry<TextView, Character> entry : clickListener.fragment.answerTiles.entrySet())
        {
            GradientDrawable d = (GradientDrawable) entry.getKey().getBackground().getCurrent();
            d.setColor(ContextCompat.getColor(clickListener.fragment.getContext(), R.color.keyboardTile));
            d.setStroke(clickListener.fragment.getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(clickListener.fragment.getContext(), R.color.keyboardStrokeTile));
        }
        GradientDrawable frameBackground = (GradientDrawable) clickListener.fragment.answerFrame.getBackground();
        frameBackground.setColor(ContextCompat.getColor(clickListener.fragment.getContext(), R.color.transparent));
        frameBackground.setStroke(clickListener.fragment.getResources().getDimensionPixelSize(R.dimen.paddingBox_list), ContextCompat.getColor(clickListener.fragment.getContext(), R.color.selectedStrokeTile));
    }
}
