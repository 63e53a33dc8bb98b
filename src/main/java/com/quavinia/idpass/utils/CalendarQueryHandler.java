/*
 * Wraps Android's AsyncQueryHandler so that the results of asynchronous inserts, deletes and
 * queries on a ContentResolver reach a QueryResultListener. CalendarHelper creates one handler
 * with a listener for each event insert, and one without a listener for each delete. The framework
 * delivers each completion callback on the thread whose Looper created the handler.
 */
package com.quavinia.idpass.utils;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.quavinia.idpass.model.event.Event;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * AsyncQueryHandler présentant un callback pour agir sur un QueryResultListener
 * <p>
 */
public class CalendarQueryHandler extends AsyncQueryHandler {

    /**
     * Stays null when the one-argument constructor is used; every callback checks for null first,
     * so results are then dropped.
     */
    private QueryResultListener listener;

    /**
     * Constructor
     * @param cr
     */
    public CalendarQueryHandler(ContentResolver cr, QueryResultListener listener) {
        super(cr);
        this.listener = listener;
    }

    public CalendarQueryHandler(ContentResolver cr) {
        super(cr);
    }

    @Override
    protected void onInsertComplete(int token, Object cookie, Uri uri) {
        super.onInsertComplete(token, cookie, uri);
        if (listener != null) {
            // The new row's Uri ends in its id, so a Uri ending in "/42" reports event id 42.
            listener.onInserted(Long.parseLong(uri.getLastPathSegment()));
        }
    }

    @Override
    protected void onDeleteComplete(int token, Object cookie, int result) {
        super.onDeleteComplete(token, cookie, result);
        if (listener != null) {
            listener.onDeleted(result);
        }
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        super.onQueryComplete(token, cookie, cursor);
        // Both the cursor and the listener must be present; the cursor is closed here only in that
        // case.
        if (null != listener && null != cursor) {
            List<Event> events = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The indexes assume the projection order title, description, start, end, id (as
                // in CalendarHelper.EVENT_PROJECTION), so index 4 is the event id.
                Event event = new Event(cursor.getLong(4), cursor.getString(0), cursor.getString(1), new DateTime(cursor.getLong(2)), new DateTime(cursor.getLong(3)));
                events.add(event);
            }
            cursor.close();
            listener.onQueried(events);
        }
    }

    /**
     * Interface gérée pour recupérer la liste des évements pour la requete
     * Communication entre la classe appelante (CalendarHelper) et CalendarQueryHandler
     */
    public interface QueryResultListener {
        void onInserted(Long eventId);

        void onQueried(List<Event> events);

        void onDeleted(int result);
    }
}
