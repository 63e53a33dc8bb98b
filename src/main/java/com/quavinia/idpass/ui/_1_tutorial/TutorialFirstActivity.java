/*
 * Runs the first-run tutorial as a swipeable pager with a circle indicator. Each page selection is
 * tracked, and on the fourth page the skip link is hidden and the bottom go button appears.
 * Skipping completes the tutorial at once. The go button first asks for location permission and
 * completes whatever the outcome. Completing opens the next tutorial screen and clears
 * FIRST_RUN_TUTORIAL, which SplashScreenActivity reads to decide which tutorial to show.
 */
package com.quavinia.idpass.ui._1_tutorial;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavinia.idpass.IdPassApplication;
import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.analytics.ScreenPage;
import com.quavinia.idpass.interactor.PermissionRequester;
import com.quavinia.idpass.ui.adapters.tutorial.TutorialPagerAdapter;
import com.quavinia.idpass.ui.adapters.tutorial.TutorialStep;
import com.quavinia.idpass.ui.components.BaseActivity;
import com.quavinia.idpass.utils.PreferenceFlag;

import io.reactivex.android.schedulers.AndroidSchedulers;

import me.relex.circleindicator.CircleIndicator;

public class TutorialFirstActivity extends BaseActivity {

    private static final String TAG = TutorialFirstActivity.class.getSimpleName();

    @BindView(R.id.tutorial_pager)
    protected ViewPager tutorialPager;

    @BindView(R.id.indicator)
    protected CircleIndicator indicator;

    @BindView(R.id.bottom_container)
    protected LinearLayout bottomButton;

    @BindView(R.id.ignore_btn)
    protected TextView ignoreButton;

    /**
     * Assigned by TutorialFirstActivity_MembersInjector during the inject call in onCreate.
     */
    protected PermissionRequester permissionService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((IdPassApplication) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_tutorial_first_connection);
        // Binding must come after setContentView and before setupPager, which uses the bound pager
        // and indicator.
        ButterKnife.bind(this);
        setupPager();
    }

    private void setupPager() {
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(this);
        adapter.setItems(TutorialStep.getListTutorialItems());
        tutorialPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, so it has pages to count.
        indicator.setViewPager(tutorialPager);
        addPageChangeListener();
    }

    private void addPageChangeListener() {
        tutorialPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                //Do nothing
            }

            @Override
            public void onPageSelected(int position) {
                trackPageSelected(position);
                // Position 3 is the fourth page; only there can the user reach the go button, and
                // on every other page only skip is offered.
                if (position == 3) {
                    ignoreButton.setVisibility(View.GONE);
                    bottomButton.setVisibility(View.VISIBLE);
                } else {
                    ignoreButton.setVisibility(View.VISIBLE);
                    // INVISIBLE hides the button but keeps its space in the layout, while the skip
                    // link uses GONE.
                    bottomButton.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                //Do nothing
            }
        });
    }

    private void trackPageSelected(int position) {
        // The navigation event is logged on every selection, and a screen view only for positions
        // 0 to 3; other positions log the event alone.
        trackEvent(AnalyticsEvent.NAVIGATE_TUTORIEL);
        switch (position) {
            case 0:
                trackScreen(ScreenPage.TUTORIEL_1);
                break;
            case 1:
                trackScreen(ScreenPage.TUTORIEL_2);
                break;
            case 2:
                trackScreen(ScreenPage.TUTORIEL_3);
                break;
            case 3:
                trackScreen(ScreenPage.TUTORIEL_4);
                break;
            default:
                break;
        }
    }

    private void completeTutorial() {
        //Navigate to tutorial
        navigateToTutorial();
        // The flag is cleared even if the user skipped, so this tutorial appears at most until it
        // is completed once.
        PreferenceFlag.FIRST_RUN_TUTORIAL.saveBoolean(this, false);
    }

    @OnClick(R.id.ignore_btn)
    public void onIgnoreClick() {
        trackEvent(AnalyticsEvent.SKIP_TUTORIEL);
        completeTutorial();
    }

    @OnClick(R.id.bottom_container)
    public void onGoTutorialClick() {
        trackEvent(AnalyticsEvent.TUTORIEL_GO);
        // Results are observed on the main thread because completeTutorial navigates; a denial, a
        // grant and an error all end the tutorial.
        permissionService.requestLocationPermission(this)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(granted -> {
                    //Complete tutorial if permission granted or not
                    completeTutorial();
                }, error -> {
                    Log.e(TAG, "permission location error", error);
                    completeTutorial();
                });

    }

    @Override
    protected ScreenPage getScreenInfo() {
        // The first step is reported as the screen; onPageSelected does not fire for the initial
        // page, so page 0 is tracked again only when the user swipes back to it.
        return ScreenPage.TUTORIEL_1;
    }
}
