/*
 * A compound view showing a label above two text lines, a description and a more detailed
 * description, which init inflates from label_text and binds. The label may come from XML
 * attributes. The two description lines are filled either by plain setters or by methods that read
 * a MeetingInformations and choose text by which of station name, address, airport or station
 * information is present. Several of those methods write both lines, so the order of calls decides
 * what is shown: setAdditionalInformation reads the detailed line's current text and folds it into
 * its new text.
 */
package com.quavinia.idpass.ui.components.view.detail;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.StyleRes;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quavinia.idpass.AppStyleables;
import com.quavinia.idpass.R;
import com.quavinia.idpass.utils.CommaSplitUtils;
import com.quavinia.idpass.utils.DateFormatEnum;
import com.quavinia.idpass.ws.model.MeetingInformations;

import org.joda.time.DateTime;

public class LabelTextView extends LinearLayout {

    private static final String TAG = LabelTextView.class.getSimpleName();

    /**
     * Filled by ButterKnife.bind in init, so every setter below relies on the constructor having
     * run init first.
     */
    @BindView(R.id.label) protected TextView labelText;
    @BindView(R.id.description_text) protected TextView descriptionText;
    @BindView(R.id.description_detailled_text) protected TextView descriptionDetailledText;

    /**
     * Each constructor ends in init; only the XML constructors pass attributes, so a view built in
     * code has no label until setLabelText is called.
     */
    public LabelTextView(Context context) {
        super(context);
        init(null);
    }

    public LabelTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public LabelTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public void setLabelText(String labelText) {
        this.labelText.setText(labelText);
    }

    public void setDescriptionText(String descriptionText) {
        this.descriptionText.setText(descriptionText);
    }

    public void setDescriptionDetailledText(String descriptionText) {
        this.descriptionDetailledText.setText(descriptionText);
    }

    /**
     * Order matters: the layout must be inflated into this view before binding can find the three
     * ids, and binding must come before applyAttributes because that calls setLabelText on a bound
     * field.
     */
    private void init(AttributeSet attrs) {
        inflate(getContext(), R.layout.label_text, this);

        ButterKnife.bind(this);

        applyAttributes(attrs);
    }

    /**
     * Reads index 0 of the styleable array as the label text; a null AttributeSet, as from the
     * code-only constructor, skips this. The TypedArray is recycled once read, as the Android API
     * requires.
     */
    private void applyAttributes(AttributeSet attrs){
        if (attrs != null) {
            TypedArray attributes = getContext().getTheme().obtainStyledAttributes(attrs, AppStyleables.FloatingButtonDigitStyleable.LabelTextView, 0, 0);
            this.setLabelText(attributes.getString(0));
            attributes.recycle();
        }
    }

    /**
     * With no station name, the address, airport or station text goes into the main description
     * line; with a station name, the name takes the main line and that same text moves down to the
     * detailed line.
     */
    public void setFavoriteNameTextFromMeetingInformations(MeetingInformations meetingInformations) {
        if (meetingInformations.getStationName() == null) {
            setDescriptionFromInformations(this.descriptionText, meetingInformations);
        } else {
            this.descriptionText.setText(meetingInformations.getStationName());
            setDescriptionFromInformations(this.descriptionDetailledText, meetingInformations);
        }
    }

    /**
     * Writes to the TextView passed in, which is not always the field of the same name. A present
     * address is split by CommaSplitUtils into two parts and put through text_end_line_text;
     * airport information, if present, then replaces that with its label, otherwise station
     * information replaces it with a reservation_from_station line. With none of the three, the
     * TextView is left as it was.
     */
    public void setDescriptionFromInformations(TextView descriptionText, MeetingInformations meetingInformations) {
        if (meetingInformations.getAddress() != null) {
            descriptionText.setText(getContext().getResources().getString(R.string.text_end_line_text,
                    CommaSplitUtils.getFirstPart(meetingInformations.getAddress().getCompleteAddress()),
                    CommaSplitUtils.getSecondPart(meetingInformations.getAddress().getCompleteAddress())));
        }
        if (meetingInformations.getAirportInformation() != null) {
            descriptionText.setText(meetingInformations.getAirportInformation().getLabel());
        } else if (meetingInformations.getStationInformation() != null) {
            String message = meetingInformations.getStationInformation().getLabel();
            if (meetingInformations.getStationInformation() != null) {

                // The two resource strings are removed wherever they occur, with no trimming: for
                // example, if the STATION string were "Station" and the display name "North
                // Station", stationLabel would be "North " with its trailing space.
                String stationLabel = meetingInformations.getDisplayName()
                        .replace(getContext().getResources().getString(R.string.SNCF), "")
                        .replace(getContext().getResources().getString(R.string.STATION), "");
                message = getContext().getResources().getString(R.string.reservation_from_station, stationLabel);
            }
            descriptionText.setText(message);
        }
    }

    public void setAdditionalInformation(MeetingInformations meetingInformations) {

        // Captured before the detailed line is overwritten, so whatever an earlier call left
        // there, such as the address line from setFavoriteNameTextFromMeetingInformations, becomes
        // the second argument of text_end_line_text.
        String initialDescription = descriptionDetailledText.getText().toString();
        String detailsText = null;
        // Airport case: the detailed line becomes text_end_line_text(airport label, previous
        // detail), then a newline, then arrival_plane_info with the flight number and the arrival
        // date in DAY_MONTH_HOUR_MIN. The main line is replaced by the additional information.
        if (meetingInformations.getAirportInformation() != null) {
            detailsText = getContext().getResources().getString(R.string.text_end_line_text,
                    meetingInformations.getAirportInformation().getLabel(),
                    initialDescription)+"\n" + getContext().getString(R.string.arrival_plane_info,
                    meetingInformations.getAirportInformation().getNumber(),
                    DateFormatEnum.DAY_MONTH_HOUR_MIN.
                            getDateTimeStringFromFormat(meetingInformations.getAirportInformation().getPlaneArrivalDate()));
            this.descriptionText.setText(meetingInformations.getAdditionalInformations());
            descriptionDetailledText.setText(detailsText);
        } else if (meetingInformations.getStationInformation() != null) {
            // Station case nests differently from the airport case: the reservation line plus the
            // arrival_train_info line form the first argument of text_end_line_text, so the
            // arrival info comes before the previous detail rather than after it. With neither
            // airport nor station information, neither line changes.
            String message = meetingInformations.getStationInformation().getLabel();
            if (meetingInformations.getStationInformation() != null) {
                String stationLabel = meetingInformations.getDisplayName()
                        .replace(getContext().getResources().getString(R.string.SNCF), "")
                        .replace(getContext().getResources().getString(R.string.STATION), "");
                message = getContext().getResources().getString(R.string.reservation_from_station, stationLabel)+"\n"+ getContext().getString(R.string.arrival_train_info,
                        meetingInformations.getStationInformation().getNumber(),
                        DateFormatEnum.DAY_MONTH_HOUR_MIN.
                                getDateTimeStringFromFormat(meetingInformations.getStationInformation().getTrainArrivalDate()));
            }
            this.descriptionText.setText(meetingInformations.getAdditionalInformations());
            descriptionDetailledText.setText(getContext().getResources().getString(R.string.text_end_line_text, message, initialDescription));
        }
    }

    /**
     * Builds the same arrival line as setDescriptionTextTrainAirportInfo but dated with the
     * caller's time. Only the detailed line is replaced, and airport information takes precedence
     * over station information.
     */
    public void setDetailFromTime(MeetingInformations meetingInformations, DateTime dateTime) {
        if (meetingInformations.getAirportInformation() != null) {
            this.descriptionDetailledText.setText(getContext().getString(R.string.arrival_plane_info,
                    meetingInformations.getAirportInformation().getNumber(),
                    DateFormatEnum.DAY_MONTH_HOUR_MIN.
                            getDateTimeStringFromFormat(dateTime)));
        } else if (meetingInformations.getStationInformation() != null) {
            this.descriptionDetailledText.setText(getContext().getString(R.string.arrival_train_info,
                    meetingInformations.getStationInformation().getNumber(),
                    DateFormatEnum.DAY_MONTH_HOUR_MIN.
                            getDateTimeStringFromFormat(dateTime)));
        }
    }

    /**
     * Replaces the detailed line with the flight or train arrival line dated by the meeting's
     * getTime(). Does nothing when neither is set.
     */
    public void setDescriptionTextTrainAirportInfo(MeetingInformations meetingInformations) {
        if (meetingInformations.getAirportInformation() != null) {
            descriptionDetailledText.setText(getContext().getString(R.string.arrival_plane_info,
                    meetingInformations.getAirportInformation().getNumber(),
                    DateFormatEnum.DAY_MONTH_HOUR_MIN.
                            getDateTimeStringFromFormat(meetingInformations.getTime())));
        } else if (meetingInformations.getStationInformation() != null) {
            descriptionDetailledText.setText(getContext().getString(R.string.arrival_train_info,
                    meetingInformations.getStationInformation().getNumber(),
                    DateFormatEnum.DAY_MONTH_HOUR_MIN.
                            getDateTimeStringFromFormat(meetingInformations.getTime())));
        }
    }

    /**
     * Appends rather than replaces, so repeated calls stack after the existing description; call
     * setDescriptionText first to start from a known text.
     */
    public void setSpannableDescriptionText(Spannable spannableText) {
        descriptionText.append(spannableText);
    }

    /**
     * API 23 added the single-argument setTextAppearance. Older versions use the Context overload,
     * whose deprecation warning is suppressed here.
     */
    @SuppressWarnings("deprecation")
    public void setLabelTextAppearance(@StyleRes int resourceId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            labelText.setTextAppearance(resourceId);
        } else {
            labelText.setTextAppearance(getContext(), resourceId);
        }
    }

    @SuppressWarnings("deprecation")
    public void setDescriptionTextAppearance(@StyleRes int resourceId) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            descriptionText.setTextAppearance(resourceId);
        } else {
            descriptionText.setTextAppearance(getContext(), resourceId);
        }
    }

    /**
     * Appends like setSpannableDescriptionText but accepts any CharSequence.
     */
    public void appendDescriptionText(CharSequence charSequence) {
        descriptionText.append(charSequence);
    }
}
