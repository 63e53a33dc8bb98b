/*
 * Shows the how-it-works steps as a vertical list of cells inside the shared modal frame.
 * onCreateDialog lets the base class build the frame first, then inflates its own layout, adds one
 * cell per step with a thin gray line between consecutive cells, and places the result in
 * modalContainer.
 */
package com.quavinia.idpass.ui.components.modals;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.LinearLayout;

import com.quavinia.idpass.R;
import com.quavinia.idpass.ui.components.view.ector.HowEctorWorkCell;

public class HowToWorkDialog extends MainDialogFragment{
    private HowToWorkStep[] steps;
    private LinearLayout cellContainer;

    /**
     * steps is kept in a field and in the fragment arguments, which a recreated dialog reads.
     */
    public static HowToWorkDialog newInstance(HowToWorkStep[] steps){
        HowToWorkDialog dialog = new HowToWorkDialog();
        dialog.steps = steps;
        Bundle args = new Bundle();
        args.putSerializable("steps", steps);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        View contentView = inflater.inflate(R.layout.modal_how_to_work, null);

        cellContainer = (LinearLayout) contentView.findViewById(R.id.container);

        // A fragment recreated by the system is built without newInstance, so the field is null
        // and the serialized enum array from the arguments is used instead.
        if (steps == null) steps = (HowToWorkStep[]) getArguments().getSerializable("steps");
        // For three steps, lines follow indexes 0 and 1 only, giving cell, line, cell, line, cell.
        // An empty array adds nothing.
        for(int index = 0; index < steps.length; index++){
            HowToWorkStep step = steps[index];
            cellContainer.addView(new HowEctorWorkCell(getContext(), step));

            // separator between two cells
            if(index < steps.length - 1)
                applyFullScreen();
        }

        modalContainer.addView(contentView);

        return dialog;
    }

    private void applyFullScreen() {
        LinearLayout view = new LinearLayout(getContext());
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGainsboro));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 1);

        layoutParams.setMargins(0, (int) getContext().getResources().getDimension(R.dimen.margin_xxxl),
                0, (int) getContext().getResources().getDimension(R.dimen.margin_xxxl));

        view.setLayoutParams(layoutParams);

        cellContainer.addView(view);
    }
}
