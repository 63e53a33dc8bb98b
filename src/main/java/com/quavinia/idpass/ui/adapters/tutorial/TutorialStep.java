/*
 * Fixed catalogue of tutorial pages, each pairing a drawable id with a title string id and a
 * content string id. Declaration order is the page order that the list method hands out.
 */
package com.quavinia.idpass.ui.adapters.tutorial;

import com.quavinia.idpass.R;

import java.util.Arrays;
import java.util.List;

public enum TutorialStep {

    PAGE_1(R.drawable.illu_01, R.string.tutorial_first_step_title, R.string.tutorial_first_step_content),
    PAGE_2(R.drawable.illu_02, R.string.tutorial_second_step_title, R.string.tutorial_second_step_content),
    PAGE_3(R.drawable.illu_03, R.string.tutorial_third_step_title, R.string.tutorial_third_step_content),
    PAGE_4(R.drawable.illu_04, R.string.tutorial_fourth_step_title, R.string.tutorial_fourth_step_content);

    private int image;
    private int title;
    private int content;

    TutorialStep(int image, int title, int content) {
        this.image = image;
        this.title = title;
        this.content = content;
    }

    public int getImage() {
        return image;
    }

    public int getTitle() {
        return title;
    }

    public int getContent() {
        return content;
    }

    /**
     * values() yields a new array on each call, and Arrays.asList wraps it in a fixed-size list,
     * so callers cannot add or remove steps.
     */
    public static List<TutorialStep> getListTutorialItems() {
        return Arrays.asList(values());
    }
}
