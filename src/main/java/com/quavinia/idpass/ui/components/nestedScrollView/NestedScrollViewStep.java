/*
 * Turns a NestedScrollView into a timeline sheet that snaps between TOP, MIDDLE and BOTTOM
 * positions and reports each move through an RxJava subject. setupScrollHandling must be called
 * with the surrounding toolbar, header and app bar views; it stores the arrival view's left margin
 * and installs a layout-change listener and a touch listener. On each touch event the listener
 * refreshes the header through updateLayoutVisibility and records DOWN and MOVE actions. On
 * release it either advances the timeline (a tap) or calls updatePositionFromScroll, which picks a
 * position from the view's Y and hands it to moveToPosition. When the timeline is marked empty,
 * presses and releases instead toggle between MIDDLE and BOTTOM, with skipNextRelease guarding the
 * release that follows a toggle.
 */
package com.quavinia.idpass.ui.components.nestedScrollView;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import com.quavinia.idpass.R;
import com.quavinia.idpass.analytics.AnalyticsEvent;
import com.quavinia.idpass.ui._3_home.HomeActivity;
import com.quavinia.idpass.ui._3_home._0_map.MapFragment;
import com.quavinia.idpass.ui.components.BaseActivity;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;

public class NestedScrollViewStep extends NestedScrollView {

    /**
     * Context given at construction; touch handling casts it to BaseActivity and HomeActivity, so
     * taps on a non-empty timeline need a HomeActivity host.
     */
    private Context hostContext;

    //Subject to notify when the up or down position is updated
    private Subject<ScrollPosition> positionSubject = PublishSubject.create();

    //Active segment (TOP, MIDDLE, BOTTOM) for the scrollVIew
    public ScrollPosition currentPosition = ScrollPosition.MIDDLE;

    //A fifth of the screen height
    private int segmentWidth;

    /**
     * Set through setTimelineEmpty; while true, the touch listener toggles between MIDDLE and
     * BOTTOM instead of doing tap or snap handling.
     */
    private boolean timelineEmpty = false;

    /**
     * Set when a press or release moves the view from BOTTOM to MIDDLE, so the next release seen
     * in MIDDLE is ignored rather than sending the view straight back to BOTTOM.
     */
    private boolean skipNextRelease = false;

    //Touch actions (down and move) recorded during the current gesture
    private ArrayList<Integer> touchActions;

    /**
     * Left margin of the arrival view read in setupScrollHandling; it is the widest margin
     * updateHeaderAlpha allows and the value moveToPosition restores for BOTTOM, so both rely on
     * setupScrollHandling having run first.
     */
    private int startMargin;

    //Position of the finger on ACTION_DOWN and on ACTION_UP
    private float downY, upY;

    /**
     * The view's own Y at the previous touch event, not the finger position; it is compared with
     * the current Y to detect a jump upward.
     */
    private float lastY = 0;

    public NestedScrollViewStep(Context context) {
        super(context);
        initialize(context);
    }

    public NestedScrollViewStep(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public NestedScrollViewStep(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    /***
     * Initialize some values
     */
    private void initialize(Context context) {
        this.hostContext = context;
        this.segmentWidth = BaseActivity.getScreenHeight(context) / 5;
        // Enabled so scrolls can be dispatched to a nested-scrolling parent; the touch listener
        // ends such scrolls with stopNestedScroll in several states.
        this.setNestedScrollingEnabled(true);
        this.touchActions = new ArrayList<>();
    }

    /***
     * Entry point for all functions related to scrollView touch handling
     */
    public void setupScrollHandling(final Toolbar pToolbar, final LinearLayout pArrivalView, final TextView pToolbarTitle,
                                    final AppBarLayout appBarLayout, final CoordinatorLayout pContainerLayout, final LinearLayout cardmapLayout, final MapFragment pMapFragment,
                                    TextView departView, TextSwitcher departSwitcherView, TextView departHourView, TextView arrivalHourView, TextView arrivalTextView) {

        // The cast requires the arrival view to sit in a FrameLayout; the margin is captured here,
        // before any updateHeaderAlpha call narrows it.
        this.startMargin = ((FrameLayout.LayoutParams) pArrivalView.getLayoutParams()).leftMargin;
        int timelineHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.timeline_header);
        int cardViewHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.cardview_header);
        final CoordinatorLayout.LayoutParams layoutParamsScrollview = (CoordinatorLayout.LayoutParams) cardmapLayout.getLayoutParams();
        // The toolbar's params are read as FrameLayout params here and as CollapsingToolbarLayout
        // params elsewhere; the latter is a FrameLayout.LayoutParams subclass, so both casts hold
        // when the toolbar sits in a CollapsingToolbarLayout. The header offset used below is
        // topMargin + bottomMargin + height.
        final FrameLayout.LayoutParams layoutParamsToolbar = (FrameLayout.LayoutParams) pToolbar.getLayoutParams();

        //Init layout visibility to manage hide and show while scrollview grows & shrink.
        addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> updateLayoutVisibility(layoutParamsToolbar, pToolbar, pArrivalView, layoutParamsToolbar.bottomMargin + layoutParamsToolbar.topMargin + layoutParamsToolbar.height, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView));

        // Each event takes one of two paths: if the view has moved more than 100 pixels up since
        // the previous event, the app bar is collapsed and TOP is emitted; otherwise the header is
        // refreshed and the event goes through the gesture logic below.
        setOnTouchListener((v, event) -> {
            float lastYLimit = v.getY();
            // Example: lastY 900 and getY 750 gives 900 > 850, so this event only collapses the
            // app bar; the action is not recorded in touchActions and currentPosition is left
            // unchanged, since moveToPosition is not called.
            if ((lastY) > lastYLimit + 100) {
                lastY = v.getY();
                appBarLayout.setExpanded(false, true);
                positionSubject.onNext(ScrollPosition.TOP);
            } else {
                lastY = v.getY();
                int offset = layoutParamsToolbar.bottomMargin + layoutParamsToolbar.topMargin + layoutParamsToolbar.height;
                // Keeps the parent from intercepting the rest of this gesture, so the drag stays
                // with this view.
                v.getParent().requestDisallowInterceptTouchEvent(true);
                updateLayoutVisibility(layoutParamsToolbar, pToolbar, pArrivalView, offset, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);

                //Actions starting on "down"
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    //A new gesture starts with an empty list, then always record the touch action down
                    touchActions.clear();
                    touchActions.add(event.getAction());
                }

                //Actions starting on "move"
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // Any drag clears the map's selected station and hides the card snippet;
                    // getContext() must be a HomeActivity here.
                    pMapFragment.resetSelectedStation();
                    ((HomeActivity) getContext()).setCardSnippetVisibility(View.GONE);
                    //Always record the touch action move
                    touchActions.add(event.getAction());
                }

                // With an empty timeline in MIDDLE, every event ends nested scrolling, so drags do
                // not pass scroll to the parent.
                if (timelineEmpty && currentPosition.equals(ScrollPosition.MIDDLE)) {
                    stopNestedScroll();
                }

                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        // Finger Y at press, compared with upY on release to learn the drag
                        // direction.
                        downY = event.getY();

                        if (timelineEmpty && currentPosition.equals(ScrollPosition.MIDDLE)) {
                            stopNestedScroll();
                        } else if (timelineEmpty && currentPosition.equals(ScrollPosition.BOTTOM)) {
                            // Pressing while the empty timeline sits at BOTTOM moves it to MIDDLE
                            // at once; the flag makes the matching release a no-op.
                            skipNextRelease = true;
                            moveToPosition(ScrollPosition.MIDDLE, appBarLayout, pContainerLayout, pArrivalView, pToolbar, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        if (timelineEmpty && currentPosition.equals(ScrollPosition.MIDDLE)) {
                            stopNestedScroll();
                            // This is the release of a press that just moved the view up from
                            // BOTTOM: clear the flag and stop here.
                            if (skipNextRelease) {
                                skipNextRelease = false;
                                break;
                            }
                            upY = event.getY();
                            // A negative difference means the finger ended lower than it started:
                            // downY 300 and upY 420 gives -120, so a downward drag sends the empty
                            // timeline to BOTTOM, while an upward one leaves it in MIDDLE.
                            if (((downY - upY) < 0) && timelineEmpty) {
                                moveToPosition(ScrollPosition.BOTTOM, appBarLayout, pContainerLayout, pArrivalView, pToolbar, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
                            }
                        } else if (timelineEmpty && currentPosition.equals(ScrollPosition.BOTTOM)) {
                            // Releasing at BOTTOM with an empty timeline also moves to MIDDLE and
                            // sets the flag, so the next release seen in MIDDLE is ignored.
                            skipNextRelease = true;
                            moveToPosition(ScrollPosition.MIDDLE, appBarLayout, pContainerLayout, pArrivalView, pToolbar, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
                        } else {
                            // Reached when the timeline is not empty, or when the position is TOP
                            // or LOAD.
                            stopNestedScroll();
                            // Fewer than two recorded MOVE actions counts as a tap; two or more
                            // count as a drag.
                            if(!hasMultipleMoves()) {
                                //A tap moves the timeline to its next position
                                ((BaseActivity) hostContext).trackEvent(AnalyticsEvent.HOME_MES_TRAJETS);
                                ((HomeActivity) hostContext).advanceTimelinePosition();
                            } else {
                                //Snap to the position matching the current scroll
                                updatePositionFromScroll(appBarLayout, pContainerLayout, pArrivalView, pToolbar, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
                            }
                            // The list is also cleared at the start of every gesture, so moves
                            // from earlier gestures never count toward this check.
                            touchActions.clear();
                        }
                        break;

                }
            }
            // Not consuming the event leaves NestedScrollView's own scrolling in place beneath
            // this handling.
            return false;
        });
    }

    /***
     * Update layout visibility according to y value
     */
    private void updateLayoutVisibility(FrameLayout.LayoutParams layoutParamsToolbar, Toolbar pToolbar, LinearLayout pArrivalView, int offset, TextView pToolbarTitle, TextView departView, TextSwitcher departSwitcherView, TextView departHourView, TextView arrivalHourView, TextView arrivalTextView) {
        // distance = screenHeight - arrivalY / 0.8 - offset is compared with topMargin +
        // bottomMargin / 2, where only bottomMargin is halved. Example: screen 2000, offset 200
        // and margins 40 and 20 give a threshold of 50, reached once arrivalY is 1400 or more;
        // then the header hides and the full toolbar shows.
        if (BaseActivity.getScreenHeight(hostContext) - (pArrivalView.getY()/0.8) - offset <= (layoutParamsToolbar.topMargin + layoutParamsToolbar.bottomMargin / 2)) {
            updateHeaderAlpha(false, pArrivalView, pToolbar, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
            updateToolbarState(true, pToolbar, pToolbarTitle);
            // updateHeaderAlpha(false) set GONE; this leaves the view INVISIBLE instead, keeping
            // its layout space.
            pArrivalView.setVisibility(View.INVISIBLE);

        } else {
            updateHeaderAlpha(true, pArrivalView, pToolbar, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
            updateToolbarState(false, pToolbar, pToolbarTitle);
            pArrivalView.setVisibility(View.VISIBLE);
        }
    }

    /***
     * Update Header title views according to given visibility
     */
    public void updateToolbarState(boolean visible, Toolbar pToolbar, TextView pToolbarTitle) {
        // Requires the toolbar to sit in a CollapsingToolbarLayout; the width is changed on the
        // existing params object.
        CollapsingToolbarLayout.LayoutParams layoutParams1 = (CollapsingToolbarLayout.LayoutParams) pToolbar.getLayoutParams();

        if (visible) {
            pToolbarTitle.setVisibility(View.VISIBLE);
            pToolbar.setBackground(getResources().getDrawable(R.color.colorGhostWhite));
            layoutParams1.width = LinearLayout.LayoutParams.MATCH_PARENT;
        } else {
            pToolbar.setBackground(getResources().getDrawable(R.drawable.rounded_layout_toolbar));
            // The collapsed toolbar becomes a square of its own height with a rounded background.
            layoutParams1.width = layoutParams1.height;
            pToolbarTitle.setVisibility(View.GONE);
        }
    }

    /***
     * Update view according to parented NestedScrollView position
     */
    public void updateHeaderAlpha(boolean visible, LinearLayout pArrivalView, Toolbar pToolbar, TextView pDepartText, TextSwitcher pDepartSwitcher, TextView pDepartHour, TextView pArrivalHour, TextView pArrivalText) {

        CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) pToolbar.getLayoutParams();
        // Same toolbar offset that updateLayoutVisibility uses, so both measure the same distance.
        int offset = layoutParams.bottomMargin + layoutParams.topMargin + layoutParams.height;

        if (visible) {
            FrameLayout.LayoutParams layoutParamsFl = (FrameLayout.LayoutParams) pArrivalView.getLayoutParams();
            CollapsingToolbarLayout.LayoutParams layoutParams3 = (CollapsingToolbarLayout.LayoutParams) pToolbar.getLayoutParams();
            int cardViewHeaderHeight = getResources().getDimensionPixelOffset(R.dimen.cardview_header);
            // marginStep = startMargin - (cardViewHeader - distance), with distance computed as in
            // updateLayoutVisibility. Example: startMargin 48, header 300 and distance 276 give 48
            // - 24 = 24.
            int marginStep = (int) (startMargin - (cardViewHeaderHeight - (BaseActivity.getScreenHeight(hostContext) - (pArrivalView.getY()/0.8) - offset)));

            // Clamp to [0, startMargin]: a distance of 350 in the example would give 98, cut to
            // 48.
            if (marginStep > startMargin) {
                marginStep = startMargin;
            } else if (marginStep <= 0) {
                marginStep = 0;
            }

            layoutParamsFl.setMargins(marginStep, layoutParamsFl.topMargin, marginStep, layoutParamsFl.bottomMargin);
            pArrivalView.setLayoutParams(layoutParamsFl);

            // Fraction of the full margin, from 0 to 1; marginStep 24 of 48 gives 0.5.
            float leftMargin = (float) marginStep / (float) startMargin;

            pArrivalHour.setAlpha(leftMargin);
            pDepartSwitcher.setAlpha(leftMargin);
            pDepartHour.setAlpha(leftMargin);
            pDepartText.setAlpha(leftMargin);

            // The arrival text fades in as the other views fade out: at ratio 1 it is hidden, at 0
            // it is fully shown.
            pArrivalText.setAlpha(1 - leftMargin);

            pArrivalView.setVisibility(View.VISIBLE);

        } else {
            // Only hides the view; margins and alphas keep their last values.
            pArrivalView.setVisibility(View.GONE);
        }
    }

    /***
     * Called after release touch event, update position only after moving to a new position
     */
    public void updatePositionFromScroll(AppBarLayout appBarLayout, CoordinatorLayout pContainerLayout, LinearLayout pArrivalView, Toolbar pToolbar, TextView pToolbarTitle, TextView departView, TextSwitcher departSwitcherView, TextView departHourView, TextView arrivalHourView, TextView arrivalTextView) {

        // Thresholds use the view's own Y: a screen of 1920 gives TOP below 640, BOTTOM above
        // 1536, and MIDDLE in between, including exactly 640 or 1536.
        int screenHeight = BaseActivity.getScreenHeight(hostContext);
        if (this.getY() < screenHeight / 3) {
            //TOP PART OF SCREEN
            moveToPosition(ScrollPosition.TOP, appBarLayout, pContainerLayout, pArrivalView, pToolbar, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
        } else if (this.getY() > screenHeight - screenHeight / 5) {
            //BOTTOM PART OF SCREEN
            moveToPosition(ScrollPosition.BOTTOM, appBarLayout, pContainerLayout, pArrivalView, pToolbar, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
        } else {
            //MIDDLE OF SCREEN
            moveToPosition(ScrollPosition.MIDDLE, appBarLayout, pContainerLayout, pArrivalView, pToolbar, pToolbarTitle, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
        }
    }

    /***
     * Move to the given position, update the views and notify observers
     */
    public void moveToPosition(ScrollPosition newPosition, AppBarLayout appBarLayout, CoordinatorLayout pContainerLayout, LinearLayout pArrivalView, Toolbar pToolbar, TextView pToolbarTitle, TextView departView, TextSwitcher departSwitcherView, TextView departHourView, TextView arrivalHourView, TextView arrivalTextView) {
        switch (newPosition) {
            case MIDDLE:
                // MIDDLE only notifies; no header or toolbar views change.
                positionSubject.onNext(ScrollPosition.MIDDLE);
                break;

            case TOP:
                // Show the full-width toolbar with its title, then collapse the app bar with
                // animation.
                updateToolbarState(true, pToolbar, pToolbarTitle);
                appBarLayout.setExpanded(false, true);
                positionSubject.onNext(ScrollPosition.TOP);
                break;

            case BOTTOM:
                // Expand the app bar, then put the header back to its full-margin, fully opaque
                // state.
                appBarLayout.setExpanded(true, true);
                updateHeaderAlpha(true, pArrivalView, pToolbar, departView, departSwitcherView, departHourView, arrivalHourView, arrivalTextView);
                updateToolbarState(false, pToolbar, pToolbarTitle);
                FrameLayout.LayoutParams layoutParamsFl;
                layoutParamsFl = (FrameLayout.LayoutParams) pArrivalView.getLayoutParams();
                // These margins are written after updateHeaderAlpha, so BOTTOM ends at startMargin
                // whatever marginStep that method computed.
                layoutParamsFl.leftMargin = startMargin;
                layoutParamsFl.rightMargin = startMargin;
                positionSubject.onNext(ScrollPosition.BOTTOM);
                // Resets alpha for the departure and arrival-hour views; the arrival text keeps
                // the alpha updateHeaderAlpha gave it.
                departHourView.setAlpha(1);
                departSwitcherView.setAlpha(1);
                departView.setAlpha(1);
                arrivalHourView.setAlpha(1);
                break;
        }

        // The position is stored after the subject has emitted, so a subscriber called
        // synchronously from onNext still reads the previous value through getCurrentPosition.
        // LOAD matches no case, so it is only stored.
        setCurrentPosition(newPosition);
    }

    public ScrollPosition getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(ScrollPosition currentPosition) {
        this.currentPosition = currentPosition;
    }

    /**
     * Returns the subject itself, so holders can both subscribe and push values into it.
     */
    public Subject<ScrollPosition> getTimelinePositionObservable() {
        return positionSubject;
    }

    //Return true is the scroll has scrolled two times or more
    public boolean hasMultipleMoves() {
        // A missing list is treated as empty, which gives false.
        if (touchActions == null) {
            touchActions = new ArrayList<>();
        }
        int actionMoveCount = 0;
        for (Integer touchAction : touchActions) {
            actionMoveCount = touchAction == MotionEvent.ACTION_MOVE ? actionMoveCount + 1 : actionMoveCount;
        }
        // Example: DOWN, MOVE gives a count of 1 and false (a tap); DOWN, MOVE, MOVE gives 2 and
        // true.
        return actionMoveCount >= 2 ? true : false;
    }

    /**
     * Switches the touch listener between toggle mode and tap-or-snap mode.
     */
    public void setTimelineEmpty(boolean timelineEmpty) {
        this.timelineEmpty = timelineEmpty;
    }

    public enum ScrollPosition {
        /**
         * LOAD has no case in moveToPosition and is never set by the touch handling here.
         */
        TOP, MIDDLE, BOTTOM, LOAD
    }
}
