/*
 * Displays one tutorial page. The constructor inflates the page layout into this LinearLayout and
 * binds its image and two text views. setTutorialItem then fills those views from a TutorialStep's
 * resource ids, and the adapter builds one of these per page.
 */
package com.quavinia.idpass.ui.adapters.tutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.R;

public class TutorialPageView extends LinearLayout {

    @BindView(R.id.tutorial_step_image)
    protected ImageView tutorialImage;

    @BindView(R.id.tutorial_step_title)
    protected TextView tutorialTitleText;

    @BindView(R.id.tutorial_step_content)
    protected TextView tutorialContentText;

    public TutorialPageView(Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.tutorial_page, this, true);
        // Binding has to come after the inflate, because the binding looks up the three ids among
        // the children that were just attached. Called earlier, the lookups would throw.
        ButterKnife.bind(this);
    }

    public void setTutorialItem(TutorialStep tutorialStep) {
        tutorialImage.setImageResource(tutorialStep.getImage());
        tutorialTitleText.setText(tutorialStep.getTitle());
        tutorialContentText.setText(tutorialStep.getContent());
    }
}
