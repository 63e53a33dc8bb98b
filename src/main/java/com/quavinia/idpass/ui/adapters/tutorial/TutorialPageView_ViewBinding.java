/*
 * Generated ButterKnife binding that assigns TutorialPageView's three view fields from a source
 * view and clears them again on unbind.
 */
package com.quavinia.idpass.ui.adapters.tutorial;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quavinia.idpass.R;

public class TutorialPageView_ViewBinding<T extends TutorialPageView> implements Unbinder {

    protected T target;

    public TutorialPageView_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. The quoted
        // field name appears in that error message.
        target.tutorialImage = Utils.findRequiredViewAsType(source, R.id.tutorial_step_image, "field 'tutorialImage'", ImageView.class);
        target.tutorialTitleText = Utils.findRequiredViewAsType(source, R.id.tutorial_step_title, "field 'tutorialTitleText'", TextView.class);
        target.tutorialContentText = Utils.findRequiredViewAsType(source, R.id.tutorial_step_content, "field 'tutorialContentText'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call to unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.tutorialImage = null;
        target.tutorialTitleText = null;
        target.tutorialContentText = null;

        this.target = null;
    }
}
