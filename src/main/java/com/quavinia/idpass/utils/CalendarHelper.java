package com.quavinia.idpass.utils;

import android.annotation.SuppressLint;
import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.util.Log;

import com.quavinia.idpass.R;
import com.quavinia.idpass.model.event.Event;
import com.quavinia.idpass.ui.adapters.timeline.TimelineType;
import com.quavinia.idpass.ws.model.EctorOrder;
import com.quavinia.idpass.ws.model.IdcabAddress;
import com.quavinia.idpass.ws.model.IdcabOrder;
import com.quavinia.idpass.ws.model.MeetingInformations;
import com.quavinia.idpass.ws.model.Station;
import com.quavinia.idpass.ws.model.TimelineReservation;
import com.quavinia.idpass.ws.model.TimelineTravel;
import com.quavinia.idpass.ws.model.inoutput.TimelineOutput;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.joda.time.DateTime;

/**
 * Classe permettant de rechercher et gérer les evenements
 * Communiquaion entre le calendrier et l'app (ajout evenement, recherche, delete.
 * <p>
 */
public class CalendarHelper {

    public static final String logTag = CalendarHelper.class.getSimpleName();
    /**
     * id du calendrier par défaut
     */
    private static long calendarId = -1;
    // Colonnes demandées
    private static final String[] CALENDAR_PROJECTION = new String[]
            {
                    CalendarContract.Calendars._ID,
                    CalendarContract.Calendars.ACCOUNT_NAME,
                    CalendarContract.Calendars.CALENDAR_DISPLAY_NAME,
                    CalendarContract.Calendars.OWNER_ACCOUNT
            };
    /**
     * Order matters: getEvents and CalendarQueryHandler read these columns by index 0 to 4, so
     * reordering or inserting a column breaks both.
     */
    private static final String[] EVENT_PROJECTION = new String[]
            {
                    CalendarContract.Events.TITLE,
                    CalendarContract.Events.DESCRIPTION,
                    CalendarContract.Events.DTSTART,
                    CalendarContract.Events.DTEND,
                    CalendarContract.Events._ID,
            };
    /**
     * Set only by init. getEvents, deleteEventById and the event builders use it without a check,
     * so init must run first or they throw NullPointerException.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context context;

    /**
     * Methode appelée lors des initialisation générale pour récupérer l'ID du calendrier.
     * @param context
     */
    public static void init(Context context) {
        CalendarHelper.context = context;
        // Must come after the context assignment, since the query reads context.
        CalendarHelper.calendarId = queryDefaultCalendarId();

    }

    public static boolean isCalendarReady() {
        // Needs both an initialised context and a found calendar. An id of -1 means no calendar
        // row or no permission.
        return context != null && CalendarHelper.calendarId != -1;
    }

    private static long queryDefaultCalendarId() throws SecurityException {
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = CalendarContract.Calendars.CONTENT_URI;
        try {
            // No selection or sort order: the first row the provider returns is taken as the
            // default calendar.
            Cursor cursor = contentResolver.query(uri, CALENDAR_PROJECTION, null, null, null);
            if (cursor != null) {
                if (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    cursor.close();
                    return id;
                }
                // No calendar rows: falls through to -1.
                cursor.close();
            }
        } catch (SecurityException e) {
            // Without calendar permission the id stays -1, so every later insert reports null
            // instead of writing.
            Log.e(logTag, "Absence des permissions suffisantes pour accéder au calendrier");
        }
        return -1;
    }

    /**
     * Ajoute un event avec les informations de l'IdcabOrder
     * @param idcabOrder IdcabOrder à ajouter
     * @param listener   lisener appelé par la méthode onInserted de AsyncQueryHandler
     */
    public static void addIdcabOrderEvent(IdcabOrder idcabOrder, CalendarQueryHandler.QueryResultListener listener) {
        // Only orders whose departure plus one day is still ahead are written: a departure 23
        // hours ago is still added, one 25 hours ago is not. The listener is also called with null
        // below in every case, so after a real insert it is called twice: once with null and once
        // with the row id from the insert callback.
        if (idcabOrder.getPickUp().getTime().plusDays(1).isAfterNow()) {
            String title = context.getString(R.string.idcab_calendar_event_title);
            String reference = idcabOrder.getRefOrder();
            String departure = idcabOrder.getPickUp().getDisplayName();
            String arrival = idcabOrder.getDropOff().getDisplayName();
            String deeplink = DeeplinkUtils.withDeeplinkBase(idcabOrder.getRefOrder());
            String description = context.getString(R.string.idcab_calendar_event_description, reference, departure, arrival, deeplink);
            addEvent(title, description, idcabOrder.getPickUp().getTime(), idcabOrder.getDropOff().getTime(), idcabOrder.getPickUp().getAddress().getLabelAddress(), listener);
        }
        // Le listener est toujours notifié sans identifiant d'évènement
        listener.onInserted(null);
    }

    /**
     * Ajoute un event avec les informations de l'EctorOrder
     * @param ectorOrder EctorOrder à ajouter
     * @param listener   lisener appelé par la méthode onInserted de AsyncQueryHandler
     */
    public static void addEctorOrderEvents(EctorOrder ectorOrder, CalendarQueryHandler.QueryResultListener listener) {
        String title = context.getString(R.string.ector_calendar_event_title);
        // Built even when both dates are null; getDepartureZone() must not be null or this throws before
        // any date check.
        String description = context.getString(R.string.ector_calendar_event_description, ectorOrder.getRefOrder(), ectorOrder.getDepartureZone().getName(), DeeplinkUtils.withDeeplinkBase(ectorOrder.getRefOrder()));

        DateTime start = ectorOrder.getDepartureDate();
        String location = ectorOrder.getDepartureZone().getName();
        if (start != null) {
            // Start and end are the same instant, so each date gives a zero-length event. An order
            // with both dates yields two events with the same title and description, and one with
            // neither yields none.
            addEvent(title, description, start, start, location, listener);
        }

        DateTime end = ectorOrder.getArrivalDate();
        if (end != null) {
            addEvent(title, description, end, end, location, listener);
        }
        // Le listener est toujours notifié sans identifiant d'évènement
        listener.onInserted(null);
    }

    /**
     * Ajoute un evenement en renseignant ses paramètres.
     * @param title       titre evenement
     * @param description description de l'event
     * @param start       DateTime depart
     * @param end         DateTime arrivée
     * @param location    lieu de l'event
     * @param listener    listener appelé dans la méthode onInserted de AsyncQueryHandler
     */
    public static void addEvent(String title, String description, DateTime start, DateTime end, String location, CalendarQueryHandler.QueryResultListener listener) {
        // Always targets the calendar id found by init.
        CalendarHelper.insertEvent(CalendarHelper.calendarId, title, description, start, end, location, listener);
    }

    /**
     * Fonction privée d'ajout d'event.
     * @param calendarId  id calendar
     * @param title       titre de l'evenement
     * @param description description de l'event
     * @param start       DateTime de debut
     * @param end         DateTimer de fin
     * @param location    lieu de l'event
     * @param listener    listener appelé dans la méthode onInserted de AsyncQueryHandler
     */
    private static void insertEvent(long calendarId, String title, String description, DateTime start, DateTime end, String location, CalendarQueryHandler.QueryResultListener listener) {
        // Not ready: the listener gets null synchronously and nothing is inserted.
        if (!isCalendarReady()) {
            listener.onInserted(null);
        } else if (title == null || description == null || start == null || end == null) {
            Log.e(logTag, "Ajout de l'event impossible, paramètre(s) null");
            listener.onInserted(null);
        } else {
            // A new handler per insert carries this listener, so its onInserted later receives the
            // new row id.
            AsyncQueryHandler asyncQueryHandler = new CalendarQueryHandler(context.getContentResolver(), listener);
            long startMillis = start.getMillis();
            long endMillis = end.getMillis();
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Events.DTSTART, startMillis);
            values.put(CalendarContract.Events.DTEND, endMillis);
            values.put(CalendarContract.Events.TITLE, title);
            values.put(CalendarContract.Events.DESCRIPTION, description);
            values.put(CalendarContract.Events.CALENDAR_ID, calendarId);
            values.put(CalendarContract.Events.EVENT_LOCATION, location);
            // The calendar provider requires a time zone on inserted events. The device default is
            // used, while start and end stay absolute millis.
            values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
            // Token 1 marks inserts and 2 deletes; CalendarQueryHandler ignores both tokens and
            // the null cookie.
            asyncQueryHandler.startInsert(1, null, CalendarContract.Events.CONTENT_URI, values);
        }
    }

    /**
     * Ajoute au calendrier les voyages de la liste en fonction de leur type.
     * @param travels List de TimelineTravel
     */
    public static void syncTravels(List<TimelineTravel> travels) {
        for (TimelineTravel travel : travels) {
            // The type comes from the first reservation only, so an empty reservation list throws.
            // Any type other than ECTOR, null included, is written as Idcab.
            if (TimelineType.ECTOR.name().equals(travel.getReservations().get(0).getType())) {
                //Ector
                addTravelAsEctor(travel);
            } else {
                //Idcab
                addTravelAsIdcab(travel);
            }
        }
    }

    /**
     * Ajoute les information a l'IdcabOrder et l'ajoute au calendar.
     * @param travel TimelineTravel permettant de rentrer les information idcabOrder & listener
     */
    public static void addTravelAsIdcab(TimelineTravel travel) {
        // Only the first reservation of the travel becomes an Idcab event; later ones are dropped.
        IdcabOrder idcabOrder = new IdcabOrder();
        MeetingInformations departureInfo = new MeetingInformations();
        MeetingInformations arrivalInfo = new MeetingInformations();
        IdcabAddress addressDeparture = new IdcabAddress();
        IdcabAddress addressArrival = new IdcabAddress();
        departureInfo.setTime(travel.getReservations().get(0).getDeparture().getDepartureDate());
        addressDeparture.setLabelAddress(travel.getReservations().get(0).getDeparture().getLabel());
        departureInfo.setAddress(addressDeparture);
        idcabOrder.setPickUp(departureInfo);
        arrivalInfo.setTime(travel.getReservations().get(0).getArrival().getArrivalDate());
        addressArrival.setLabelAddress(travel.getReservations().get(0).getArrival().getLabel());
        arrivalInfo.setAddress(addressArrival);
        idcabOrder.setDropOff(arrivalInfo);
        idcabOrder.setRefOrder(travel.getReservations().get(0).getRefOrder());
        CalendarHelper.addIdcabOrderToCalendar(idcabOrder);
    }

    /**
     * Ajoute les information a l'EctorOrder et l'ajoute au calendar.
     * @param travel TimelineTravel permettant de rentrer les information ectorOrder & listener
     */
    public static void addTravelAsEctor(TimelineTravel travel) {
        List<TimelineReservation> timelineReservations = travel.getReservations();
        // Ector travels give one order, and so up to two events, per reservation.
        for (TimelineReservation timelineReservation : timelineReservations) {
            EctorOrder ectorOrder = new EctorOrder();
            Station station = new Station();
            ectorOrder.setDepartureDate(timelineReservation.getDeparture().getDepartureDate());
            ectorOrder.setArrivalDate(timelineReservation.getArrival().getArrivalDate());
            station.setName(timelineReservation.getDeparture().getLabel());
            ectorOrder.setDepartureZone(station);
            ectorOrder.setRefOrder(timelineReservation.getRefOrder());
            CalendarHelper.addEctorOrderToCalendar(ectorOrder);
        }
    }

    /**
     * ***** IDCAB *****
     * Methode appelée pour ajouter un IdcabOrder
     * @param idcabOrder object contenant les informations.
     */
    public static void addIdcabOrderToCalendar(final IdcabOrder idcabOrder) {
        // The listener only stores the event id on the order, and that id may be null; the query
        // and delete callbacks are unused.
        addIdcabOrderEvent(idcabOrder, new CalendarQueryHandler.QueryResultListener() {
            @Override
            public void onInserted(Long eventId) {
                idcabOrder.setOrderId(eventId);
            }

            @Override
            public void onQueried(List<Event> events) {
                // Pas de requête à exécuter
            }

            @Override
            public void onDeleted(int result) {
                // Pas de delete à exécuter
            }
        });
    }

    /**
     * ***** ECTOR *****
     * Methode appelée pour ajouter un EctorOrder
     * @param ectorOrder object contenant les informations.
     */
    public static void addEctorOrderToCalendar(final EctorOrder ectorOrder) {
        addEctorOrderEvents(ectorOrder, new CalendarQueryHandler.QueryResultListener() {
            @Override
            public void onInserted(Long eventId) {
                ectorOrder.setOrderId(eventId);
            }

            @Override
            public void onQueried(List<Event> events) {
                // Pas de recherche à faire
            }

            @Override
            public void onDeleted(int result) {
                // Pas de delete à faire
            }
        });
    }

    /**
     * Lance la synchronisation pour les voyages du TimelineOutput.
     * @param timelineOutput TimelineOutput contenant les voyages à ajouter / maj.
     */
    public static void synchronize(TimelineOutput timelineOutput) {
        // Does nothing until init has found a calendar.
        if (isCalendarReady()) {
            List<Event> eventListFromCalendar = getEvents();
            // Copied so the removeAll below leaves the list held by timelineOutput untouched.
            List<TimelineTravel> travelsList = new ArrayList<>(timelineOutput.getTravels());
            List<Event> toRemove = new ArrayList<>();
            List<TimelineTravel> listTravelToDelete = new ArrayList<>();
            // With no travels and no events, none of the branches runs.
            if (eventListFromCalendar.isEmpty() && !travelsList.isEmpty()) {
                // Si pas d'evenement mais des TimelineTravel
                // On ajoute les travels.
                syncTravels(timelineOutput.getTravels());
            } else if (!travelsList.isEmpty()) {
                // Si des travels & des evenement
                // On compare les 2 listes
                CalendarHelper.matchEvents(travelsList, eventListFromCalendar, listTravelToDelete, toRemove);
                // On supprime les evenements similaire d'une liste à l'autre
                travelsList.removeAll(listTravelToDelete);
                // Both removals rely on equals of TimelineTravel and Event. What remains is
                // travels with no matching event, to be written, and events with no matching
                // travel, to be deleted.
                eventListFromCalendar.removeAll(toRemove);
                // On sync le reste des information.
                CalendarHelper.syncTravels(travelsList);
                // Puis on supprime du calendrier les events restants, sans voyage correspondant.
                CalendarHelper.deleteEvents(eventListFromCalendar);
            } else if (travelsList.isEmpty() && !eventListFromCalendar.isEmpty()) {
                // Aucun travel mais des Event dans le calendar, on supprime les events.
                CalendarHelper.deleteEvents(eventListFromCalendar);
            }
        }
    }

    /**
     * Compare 2 liste : l'identifiant est extrait de la description de l'event.
     * Si l'identifiant et la date de départ sont identiques, le travel et l'event sont ajoutés
     * aux listes de correspondances.
     * @param travels      travels de l'app
     * @param events       events du calendrier
     * @param travelsToDel Travel déjà présents dans le calendrier
     * @param eventsToDel  events correspondant à un travel
     */
    public static void matchEvents(List<TimelineTravel> travels, List<Event> events, List<TimelineTravel> travelsToDel, List<Event> eventsToDel) {

        // je viens comparer mes 2 liste, voyage par voyage :
        for (TimelineTravel travel : travels) {
            // Comparaison par voyage avec mes event.
            for (Event event : events) {
                // Récupération de l'identifiant de l'event du calendar
                String eventRef = StringFormatUtils.extractNumber(event.getDescription());
                // Récupération de l'identifiant du travel de mon API.
                String travelRef = travel.getReservations().get(0).getRefOrder();
                // Ainsi que ma date de départ.
                final DateTime dateEnd = travel.getDate();
                // Si la les identifiant sont identique et les dates identiques
                if (eventRef != null && travelRef != null && eventRef.equals(travelRef) && event.getStartDate().compareTo(dateEnd) == 0) {
                    // J'ajoute a ma liste à supprimer;
                    eventsToDel.add(event);
                    // A match needs the number extracted from the description to equal the first
                    // reservation's reference, and the event start to equal the travel's departure
                    // to the millisecond.
                    travelsToDel.add(travel);
                    // Each travel claims its first matching event; an Ector travel also claims, for
                    // each reservation, the first event at its departure and at its arrival. A
                    // duplicate event stays in events and is later deleted by synchronize, while one
                    // event can still be claimed by several travels.
                    if (TimelineType.ECTOR.name().equals(travel.getReservations().get(0).getType())) {
                        for (TimelineReservation reservation : travel.getReservations()) {
                            claimEvent(events, eventsToDel, reservation.getRefOrder(), reservation.getDeparture().getDepartureDate());
                            claimEvent(events, eventsToDel, reservation.getRefOrder(), reservation.getArrival().getArrivalDate());
                        }
                    }
                    break;
                }
            }
        }
    }

    private static void claimEvent(List<Event> events, List<Event> eventsToDel, String ref, DateTime date) {
        for (Event event : events) {
            String eventRef = StringFormatUtils.extractNumber(event.getDescription());
            if (ref != null && date != null && ref.equals(eventRef) && event.getStartDate().compareTo(date) == 0) {
                if (!eventsToDel.contains(event)) {
                    eventsToDel.add(event);
                }
                return;
            }
        }
    }

    /**
     * Methode qui va comparer la donnée passé en paramètre (ie id) à la liste des évennements du calendar
     * @param id identifiant commande recherché
     * @return boolean si trouvé
     */
    public static boolean hasEventWithDescription(String id) {
        // Runs a synchronous provider query on every call, limited to the time window of
        // getEvents.
        for (Event event : getEvents()) {
            String eventRef = StringFormatUtils.extractNumber(event.getDescription());
            // Matches on the reference alone; dates are ignored here, unlike in matchEvents.
            if (eventRef != null && id != null && eventRef.equals(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Suppression de l'event de l'objet Event.
     * @param event l'evenement com'il est en provenance du calendrier
     */
    public static void deleteEvent(Event event) {
        if (event == null) {
            Log.e(logTag, "Impossible de delete l'event, event Null");
        } else if (event.getId() == -1) {
            Log.e(logTag, "Impossible de delete l'event, id incorrect");
        } else {
            deleteEventById(event.getId());
        }
    }

    /**
     * Supression l'event du calendar par son identifiant.
     * @param id identifant de l'event au niveau du contenu  du calendar soit event.getId()
     */
    public static void deleteEventById(long id) {
        // No listener, so the delete result is never reported. The readiness check is skipped;
        // only context is required.
        AsyncQueryHandler asyncQueryHandler = new CalendarQueryHandler(context.getContentResolver());
        Uri eventItem = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, id);
        // Token 2 for deletes; the row is selected by the id appended to the uri, so no where
        // clause is needed.
        asyncQueryHandler.startDelete(2, null, eventItem, null, null);
    }

    /**
     * Supression d'un liste d'evenement.
     * @param events
     */
    public static void deleteEvents(List<Event> events) {
        // Each delete is queued asynchronously, so this returns before any row is removed.
        for (int i = 0; i < events.size(); i++) {
            deleteEvent(events.get(i));
        }
    }

    /**
     * Requete direct dans le calendar pour recupérer les events filtrés du calendar
     * Requete synchrone. Filtre les events dont le titre contient le titre Idcab ou Ector
     * @return Liste d'event.
     */
    public static final List<Event> getEvents() throws SecurityException {

        // Runs synchronously on the calling thread. A missing calendar permission propagates as
        // SecurityException rather than being caught as in queryDefaultCalendarId.
        List<Event> events = new ArrayList<>();

        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = CalendarContract.Events.CONTENT_URI;

        // Strict bounds: only events starting after now minus one day (the window in which
        // addIdcabOrderEvent still writes an order) and ending before now plus six months are
        // returned. An event outside this window is never seen, so synchronize neither matches
        // nor deletes it.
        String timerangeCondition = "((" + CalendarContract.Events.DTSTART + " > ?) AND (" + CalendarContract.Events.DTEND + " < ?))";
        String[] timerangeParams = new String[]{String.valueOf(DateTime.now().minusDays(1).getMillis()), String.valueOf(DateTime.now().plusMonths(6).getMillis())};
        Cursor eventCursor = contentResolver.query(uri, EVENT_PROJECTION, timerangeCondition, timerangeParams, null);
        if (eventCursor != null) {
            while (eventCursor.moveToNext()) {
                // Indexes follow EVENT_PROJECTION.
                Long id = eventCursor.getLong(4);
                String title = eventCursor.getString(0);
                String description = eventCursor.getString(1);
                DateTime start = new DateTime(eventCursor.getLong(2));
                DateTime end = new DateTime(eventCursor.getLong(3));
                // On ajoute que si  contient les string respectifs définis dans les ressources
                if (title != null && (title.contains(context.getString(R.string.idcab_calendar_event_title)) || title.contains(context.getString(R.string.ector_calendar_event_title)))) {
                    events.add(new Event(id, title, description, start, end));
                }
            }
            eventCursor.close();
        }
        return events;
    }
}
