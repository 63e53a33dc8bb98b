/*
 * Lists the steps the how-it-works dialog can show, each tying one drawable to three string
 * resources that a cell built from the step reads through the getters.
 */
package com.quavinia.idpass.ui.components.modals;

import com.quavinia.idpass.R;

public enum HowToWorkStep {
    DEPOSE(R.drawable.depose_minute, R.string.ector_how_to_work_depose_bloc_1, R.string.ector_how_to_work_depose_bloc_2, R.string.ector_how_to_work_depose_bloc_3),
    SMS(R.drawable.sms, R.string.ector_how_to_work_sms_bloc_1, R.string.ector_how_to_work_sms_bloc_2, R.string.ector_how_to_work_sms_bloc_3),
    ANNULATION(R.drawable.annulation, R.string.ector_how_to_work_cancel_bloc_1, R.string.ector_how_to_work_cancel_bloc_2, R.string.ector_how_to_work_cancel_bloc_3);

    /**
     * These hold Android resource ids, not text or images, and only become content once resolved
     * through a Context.
     */
    private int image;
    private int textBloc1;
    private int textBloc2;
    private int textBloc3;

    HowToWorkStep(int image, int textBloc1, int textBloc2, int textBloc3) {
        this.image = image;
        this.textBloc1 = textBloc1;
        this.textBloc2 = textBloc2;
        this.textBloc3 = textBloc3;
    }

    public int getImage() {
        return image;
    }

    public int getTextBloc1() {
        return textBloc1;
    }

    public int getTextBloc2() {
        return textBloc2;
    }

    public int getTextBloc3() {
        return textBloc3;
    }
}
