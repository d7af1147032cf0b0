/*
 * Handles a tap on a keyboard letter. The letter is written into the selected gap, which takes the
 * filled colours and bounces, and the selection moves to the next gap in reading order only if
 * that gap is empty. When nothing is left selected, the whole answer map is checked. A full
 * correct answer marks the question finished in the object, the database and the preferences, then
 * hands over to the fragment's answered state; a full wrong answer turns the tiles red, pulses
 * them and posts a reset. The selection and the tile maps are shared with the fragment.
 */
package com.evnotor.evnotor;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.view.HapticFeedbackConstants;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class TileClickListener implements View.OnClickListener
{
    /**
     * The keyboard tile this listener belongs to; its current text is the letter copied into the
     * gap.
     */
    final TextView tile;
    final QuestionFragment fragment;

    TileClickListener(QuestionFragment fragment, TextView tile)
    {
        this.fragment = fragment;
        this.tile = tile;
    }

    @Override
    public void onClick(View v)
    {
        //On joue un son et on déclenche un bruit de mobile
        ((QuestionPage) fragment.getActivity()).playSound(1);
        tile.performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
        //On place la lettre du clavier dans la case sélectionnée
        if (fragment.selectedTile != null)
        {
            fragment.selectedTile.setText(tile.getText());
            GradientDrawable drawable = (GradientDrawable) fragment.selectedTile.getBackground().getCurrent();
            drawable.setColor(ContextCompat.getColor(fragment.getContext(), R.color.keyboardTile));
            drawable.setStroke(fragment.getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(fragment.getContext(), R.color.keyboardStrokeTile));

            //On exécute une ANIMATION
            TextView filledTile = fragment.selectedTile;
            ValueAnimator animationUp = ValueAnimator.ofFloat(1f, 1.2f);

            animationUp.setDuration(100);
            animationUp.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    filledTile.setScaleX((float) animation.getAnimatedValue());
                    filledTile.setScaleY((float) animation.getAnimatedValue());
                }
            });
            animationUp.addListener(new TileBounceListener(this, filledTile));
            animationUp.start();
            // gapTiles keeps insertion order, which is reading order, so the next index is the
            // following gap; hint tiles were removed from it and are skipped. If the next gap
            // already holds a letter, or this was the last gap, the selection becomes null: keys
            // A, B, C with B selected and C filled leave nothing selected.
            List<TextView> keys = new ArrayList<>(fragment.gapTiles.keySet());
            int currentIndex = keys.indexOf(fragment.selectedTile);
            int nextIndex = currentIndex + 1;
            fragment.selectedTile = null;
            if (nextIndex < keys.size())
            {
                final TextView key = keys.get(nextIndex);
                if (key.getText().equals(""))
                {
                    fragment.selectedTile = key;
                    drawable = (GradientDrawable) fragment.selectedTile.getBackground().getCurrent();
                    drawable.setStroke(fragment.getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(fragment.getContext(), R.color.selectedStrokeTile));
                    drawable.setColor(ContextCompat.getColor(fragment.getContext(), R.color.selectedTile));
                }
            }
            // The check runs over answerTiles, which still holds the hint tiles, so the whole
            // answer is compared. An empty tile clears both flags, and a wrong letter clears only
            // correct. Checking happens only once no gap is selected; if a tile is still empty,
            // neither branch runs, and the user must tap a gap.
            boolean correct = true;
            boolean finished = true;
            for (Map.Entry<TextView, Character> entry : fragment.answerTiles.entrySet())
            {
                if (entry.getKey().getText().equals(""))
                {
                    correct = false;
                    finished = false;
                }
                else if (entry.getKey().getText().charAt(0) != entry.getValue())
                    correct = false;
            }
            //S'il n'y a plus de case à remplir ensuite, on vérifie la réponse
            if (fragment.selectedTile == null)
            {
                //On regarde si la réponse est correcte afin de montrer un feedback à l'utilisateur
                if (correct)
                {
                    //On change la question en tant que réussi
                    if(!fragment.question.getFinished())
                    {
                        // Only the first correct solve writes the finished state. An already
                        // finished question is being replayed with hideAnswer on, so only the
                        // reveal runs, with firstTime false.
                        fragment.question.setFinished(true);
                        AppDatabase.getInstance(fragment.getActivity()).getQuestionDao().setFinished(fragment.question.getId());
                        fragment.prefs.edit().putInt(String.valueOf(fragment.question.getId()), fragment.question.getIndice()).apply();
                        fragment.showAnsweredState(true);
                    }
                    else
                        fragment.showAnsweredState(false);
                    fragment.indiceTooltip.setVisibility(View.INVISIBLE);
                }
                else if(finished)
                {
                    //On joue un son vérifiant que la réponse est incorrect et on l'affiche dans l'interface
                    ((QuestionPage) fragment.getActivity()).playSound(6);
                    for (Map.Entry<TextView, Character> entry : fragment.answerTiles.entrySet())
                    {
                        GradientDrawable d = (GradientDrawable) entry.getKey().getBackground().getCurrent();
                        d.setStroke(fragment.getResources().getDimensionPixelSize(R.dimen.paddingBox), ContextCompat.getColor(fragment.getContext(), R.color.selectedStrokeTile));
                        d.setColor(ContextCompat.getColor(fragment.getContext(), R.color.wrongTile));
                    }
                    GradientDrawable frameBackground = (GradientDrawable) fragment.answerFrame.getBackground();
                    frameBackground.setColor(ContextCompat.getColor(fragment.getContext(), R.color.transparent));
                    frameBackground.setStroke(fragment.getResources().getDimensionPixelSize(R.dimen.paddingBox_list), ContextCompat.getColor(fragment.getContext(), R.color.wrongTile));

                    //On lance une ANIMATION
                    ValueAnimator animation = ValueAnimator.ofFloat(1f, 1.2f);
                    animation.setDuration(200);
                    animation.addUpdateListener(new WrongAnswerUpdateListener(this));
                    animation.addListener(new WrongAnswerEndListener(this));
                    animation.start();
                    // The reset is posted 400 ms out, matching the 200 ms grow plus the 200 ms
                    // shrink, so the red stays visible for the whole pulse.
                    Handler handler = new Handler();
                    handler.postDelayed(new ResetTilesRunnable(this), 400);
                    fragment.indiceTooltip.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
